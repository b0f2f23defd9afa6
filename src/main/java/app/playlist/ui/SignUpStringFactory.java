/*
 * Supplies a new, empty MutableLiveData<String> on each invoke. SignUpViewModel's stringSource
 * lazy uses the stateless shared INSTANCE, so its holder starts null and is created on first read.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpStringFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
	public static final SignUpStringFactory INSTANCE;

	@Override
	public final MutableLiveData<String> invoke() {
		return new MutableLiveData<>();
	}

	public SignUpStringFactory() {
		super(0);
	}

	static {
		SignUpStringFactory instance = new SignUpStringFactory();
		INSTANCE = instance;
	}
}
