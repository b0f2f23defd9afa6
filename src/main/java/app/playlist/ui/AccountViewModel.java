package app.playlist.ui;

import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import e.e.d.w.h_2;
import kotlin.Lazy;

/**
 * Success and failure flags are the repository's playlist and toast states, chosen by FlagProvider
 * ids 0 and 1.
 */
public final class AccountViewModel extends BaseViewModel {

    public final Lazy messageLazy = h_2.M(StringLiveDataFactory.INSTANCE);
    public final Lazy successLazy = h_2.M(new FlagProvider(0, this));
    public final Lazy failureLazy = h_2.M(new FlagProvider(1, this));
    public final Lazy passwordLazy = h_2.M(PasswordProvider.INSTANCE);

    public final MutableLiveData<String> getMessage() {
        return (MutableLiveData) this.messageLazy.getValue();
    }

}
