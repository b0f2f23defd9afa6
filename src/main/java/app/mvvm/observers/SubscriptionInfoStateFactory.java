/*
 * Creates a new, empty MutableLiveData<SubscriptionInfoData> on each invoke, for a lazy property
 * to call. The two shared instances, index 0 and index 1, build identical holders and back two
 * separate repository fields.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SubscriptionInfoData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionInfoStateFactory extends Lambda<MutableLiveData<SubscriptionInfoData>> implements Function0<MutableLiveData<SubscriptionInfoData>> {
    public static final SubscriptionInfoStateFactory subscriptionInfo = new SubscriptionInfoStateFactory(0);
    public static final SubscriptionInfoStateFactory subscription = new SubscriptionInfoStateFactory(1);
    /**
     * Set once in the constructor. Any value other than 0 or 1 makes invoke throw a
     * NullPointerException through throw null.
     */
    public final int index;

    @Override
    public final MutableLiveData<SubscriptionInfoData> invoke() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                return new MutableLiveData<>();
            }
            throw null;
        }
        return new MutableLiveData<>();
    }

    public SubscriptionInfoStateFactory(int i) {
        super(0);
        this.index = i;
    }
}
