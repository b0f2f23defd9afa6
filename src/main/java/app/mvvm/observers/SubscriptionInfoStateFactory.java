package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SubscriptionInfoData;

/**
 * Index 0 backs subscriptionInfoState and index 1 backs subscriptionState. Both return a new empty
 * holder, and any other index throws NullPointerException.
 */
public final class SubscriptionInfoStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<SubscriptionInfoData>> {
    public static final SubscriptionInfoStateFactory subscriptionInfo = new SubscriptionInfoStateFactory(0);
    public static final SubscriptionInfoStateFactory subscription = new SubscriptionInfoStateFactory(1);
    public final int index;

    @Override
    public final h.r.q<SubscriptionInfoData> invoke() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                return new h.r.q<>();
            }
            throw null;
        }
        return new h.r.q<>();
    }

    public SubscriptionInfoStateFactory(int i) {
        super(0);
        this.index = i;
    }
}
