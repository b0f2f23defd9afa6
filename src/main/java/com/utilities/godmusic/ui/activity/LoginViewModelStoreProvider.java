/*
 * Supplies ViewModelLazy in LoginActivity with that activity's ViewModelStore, which scopes the
 * created view model to the activity.
 */
package com.utilities.godmusic.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore>
{
	public final ComponentActivity activity;

	public LoginViewModelStoreProvider(ComponentActivity activity) {
		// Arity 0 matches Function0.
		super(0);
		this.activity = activity;
	}


	@Override
	public ViewModelStore invoke() {
		ViewModelStore getViewModelStore = this.activity.getViewModelStore();

		return getViewModelStore;
	}

}
