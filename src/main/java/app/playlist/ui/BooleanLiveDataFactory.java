/*
 * Supplies a new, empty MutableLiveData<Boolean> on each invoke. The shared INSTANCE holds no
 * state, so each lazy built from it, such as PlaylistViewModel's booleanLiveData, gets a separate
 * holder.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
	public static final BooleanLiveDataFactory INSTANCE;

	@Override
	public final MutableLiveData<Boolean> invoke() {
		return new MutableLiveData<>();
	}

	public BooleanLiveDataFactory() {
		super(0);
	}

	static {
		BooleanLiveDataFactory instance = new BooleanLiveDataFactory();
		INSTANCE = instance;
	}
}
