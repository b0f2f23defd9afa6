/*
 * Lazy initializer for AccountViewModel that returns one of two Boolean LiveData held by the
 * repository, so the view model and the repository observe the same instance; viewModel must be an
 * AccountViewModel.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagProvider extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public final int classId;
    public final Object viewModel;

    // classId picks which repository state is returned
    public final MutableLiveData<Boolean> invoke() {
        Object state;
        switch (this.classId) {
            case 0:
                state = ((AccountViewModel) this.viewModel).getContext().playlistState.getValue();
                break;
            case 1:
                state = ((AccountViewModel) this.viewModel).getContext().toastState.getValue();
                break;
            default:
                // Only ids 0 and 1 are valid; anything else throws a NullPointerException.
                throw null;
        }
        return (MutableLiveData) state;
    }

    public FlagProvider(int i, Object obj) {
        super(0);
        this.classId = i;
        this.viewModel = obj;
    }
}
