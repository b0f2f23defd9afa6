/*
 * Creates a new, empty MutableLiveData<String> on each invoke, for a lazy property to call. Both
 * shared instances, index 0 and index 1, build the same kind of holder, and any other index makes
 * invoke throw a NullPointerException.
 */
package app.mvvm.observers;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageStateFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final ErrorMessageStateFactory errorMessage = new ErrorMessageStateFactory(0);
    public static final ErrorMessageStateFactory messageText = new ErrorMessageStateFactory(1);
    public final int index;

    @Override
    public final MutableLiveData<String> invoke() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                return new MutableLiveData<>();
            }
            throw null;
        }
        return new MutableLiveData<>();
    }

    public ErrorMessageStateFactory(int i) {
        super(0);
        this.index = i;
    }
}
