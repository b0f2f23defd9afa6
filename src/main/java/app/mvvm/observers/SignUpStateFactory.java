/*
 * Supplies a new, empty MutableLiveData<SignUpData> on each invoke, for a lazy property to call.
 * The single shared instance keeps no state between calls.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SignUpData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpStateFactory extends Lambda<MutableLiveData<SignUpData>> implements Function0<MutableLiveData<SignUpData>> {
    public static final SignUpStateFactory instance = new SignUpStateFactory();

    @Override
    public MutableLiveData<SignUpData> invoke() {
        return new MutableLiveData<>();
    }

    public SignUpStateFactory() {
        super(0);
    }
}
