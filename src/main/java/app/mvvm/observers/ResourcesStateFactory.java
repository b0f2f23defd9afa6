/*
 * Supplies a new, empty MutableLiveData for a list of resources on each invoke, as a zero-argument
 * Kotlin function for a lazy property. The single shared instance keeps no state.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.ResourceData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ResourcesStateFactory extends Lambda<MutableLiveData<List<? extends ResourceData>>> implements Function0<MutableLiveData<List<? extends ResourceData>>> {
    public static final ResourcesStateFactory instance = new ResourcesStateFactory();

    @Override
    public MutableLiveData<List<? extends ResourceData>> invoke() {
        return new MutableLiveData<>();
    }

    public ResourcesStateFactory() {
        super(0);
    }
}
