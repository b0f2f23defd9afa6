/*
 * Lazy initializer for OtpViewModel that returns an existing String LiveData, chosen by classId,
 * rather than creating one. Case 0 reads messageLazy, so validationMessageLazy shares that
 * instance with the view model. Case 1 forwards the repository's message state. viewModel must be
 * an OtpViewModel.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpMessageProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public final int classId;
    public final Object viewModel;

    // 0: the view model's own message, 1: the repository's message state
    public final MutableLiveData<String> invoke() {
        MutableLiveData<String> obj;
        switch (this.classId) {
            case 0:
                obj = (MutableLiveData<String>) ((OtpViewModel) this.viewModel).messageLazy.getValue();
                break;
            case 1:
                obj = ((OtpViewModel) this.viewModel).getContext().getMessageState();
                break;
            default:
                // Any other id throws a NullPointerException.
                throw null;
        }

        return obj;
    }

    public OtpMessageProvider(int i, Object obj) {
        super(0);
        this.classId = i;
        this.viewModel = obj;
    }
}
