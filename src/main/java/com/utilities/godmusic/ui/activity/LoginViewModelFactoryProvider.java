/*
 * Supplies ViewModelLazy in LoginActivity with the activity's default ViewModelProvider.Factory,
 * read from the activity each time the lambda is invoked.
 */
package com.utilities.godmusic.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory>
{
	public final ComponentActivity activity;

	public LoginViewModelFactoryProvider(ComponentActivity activity) {
		// Arity 0 matches Function0.
		super(0);
		this.activity = activity;
	}


	@Override
	public ViewModelProvider.Factory invoke() {
		ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();

		return defaultViewModelProviderFactory;
	}

}
