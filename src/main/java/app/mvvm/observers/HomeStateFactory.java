/*
 * Supplies a new, empty MutableLiveData<HomeData> on each invoke, as a zero-argument Kotlin
 * function. The single shared instance keeps no state.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.HomeData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeStateFactory extends Lambda<MutableLiveData<HomeData>> implements Function0<MutableLiveData<HomeData>> {
    public static final HomeStateFactory instance = new HomeStateFactory();

    @Override
    public MutableLiveData<HomeData> invoke() {
        return new MutableLiveData<>();
    }

    public HomeStateFactory() {
        super(0);
    }
}
