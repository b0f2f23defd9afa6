package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.utilities.godmusic.mvvm.model.TypeData;

/**
 * Every call creates a new holder. The shared INSTANCE keeps no state, so it can be reused.
 * Creates the type LiveData for MusicViewModel. Observers see no value until something sets one.
 */
public final class TypeLiveDataFactory extends Lambda<MutableLiveData<TypeData>> implements Function0<MutableLiveData<TypeData>> {
	public static final TypeLiveDataFactory INSTANCE = new TypeLiveDataFactory();

	@Override
	public MutableLiveData<TypeData> invoke() {
		return new MutableLiveData<>();
	}

	public TypeLiveDataFactory() {
		super(0);
	}
}
