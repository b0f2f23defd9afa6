/*
 * Lazy initializer for PurchaseViewModel that returns one of two repository LiveData holding
 * SubscriptionInfoData. Id 0 gives the repository's subscriptionState, and id 1 gives
 * subscriptionInfoState, which SubscriptionObserver2 updates on a 200 reply.
 */
package app.playlist.ui;

import com.utilities.godmusic.mvvm.model.SubscriptionInfoData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionInfoProvider extends Lambda<MutableLiveData<SubscriptionInfoData>> implements Function0<MutableLiveData<SubscriptionInfoData>> {
    public final int classId;
    public final Object viewModel;

    // classId picks which repository state is returned
    public final MutableLiveData<SubscriptionInfoData> invoke() {
        Object obj;
        switch (this.classId) {
            case 0:
                obj = ((PurchaseViewModel) this.viewModel).getContext().subscriptionState.getValue();
                break;
            case 1:
                obj = ((PurchaseViewModel) this.viewModel).getContext().subscriptionInfoState.getValue();
                break;
            default:
                // Other ids throw a NullPointerException, and viewModel must be a
                // PurchaseViewModel or the cast fails.
                throw null;
        }
        return (MutableLiveData) obj;
    }

    public SubscriptionInfoProvider(int i, Object obj) {
        super(0);
        this.classId = i;
        this.viewModel = obj;
    }
}
