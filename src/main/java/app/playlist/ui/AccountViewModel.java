/*
 * Exposes account-screen state through lazily built values: a message LiveData made by
 * StringLiveDataFactory, two Boolean LiveData taken from repository states through FlagProvider,
 * and the stored password, which PasswordProvider reads once.
 */
package app.playlist.ui;

import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class AccountViewModel extends BaseViewModel {

    public final Lazy messageLazy = LazyKt.lazy(StringLiveDataFactory.INSTANCE);
    public final Lazy successLazy = LazyKt.lazy(new FlagProvider(0, this));
    public final Lazy failureLazy = LazyKt.lazy(new FlagProvider(1, this));
    public final Lazy passwordLazy = LazyKt.lazy(PasswordProvider.INSTANCE);

    public final MutableLiveData<String> getMessage() {
        return (MutableLiveData) this.messageLazy.getValue();
    }

}
