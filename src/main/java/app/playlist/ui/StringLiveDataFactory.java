package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every call creates a new holder. The shared INSTANCE keeps no state.
 * Creates a fresh MutableLiveData on each invoke. Its value stays null until set.
 */
public final class StringLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
	public static final StringLiveDataFactory INSTANCE = new StringLiveDataFactory();

	@Override
	public MutableLiveData<String> invoke() {
		return new MutableLiveData<>();
	}

	public StringLiveDataFactory() {
		super(0);
	}
}
