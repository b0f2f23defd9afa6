/*
 * Supplies a new, empty MutableLiveData<PlanData> on each invoke, for a lazy property to call. The
 * single shared instance keeps no state between calls.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.PlanData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlanStateFactory extends Lambda<MutableLiveData<PlanData>> implements Function0<MutableLiveData<PlanData>> {
    public static final PlanStateFactory instance = new PlanStateFactory();

    @Override
    public MutableLiveData<PlanData> invoke() {
        return new MutableLiveData<>();
    }

    public PlanStateFactory() {
        super(0);
    }
}
