package e.b.a.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.util.List;

public final class b0 extends ResultReceiver {
    public final d e_4;

    public b0(d client, Handler handler) {
        super(handler);
        this.e_4 = client;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        k_2 listener = e_4.d_4.b.a;

        if (listener == null) {
            e.e.b.c.h.i.b.h("BillingClient", "PurchasesUpdatedListener is null - no way to return the response.");
            return;
        }
        List<h_2> purchases = e.e.b.c.h.i.b.d(bundle);
        g_2.a builder = g_2.a();

        builder.a = resultCode;
        builder.b = e.e.b.c.h.i.b.g(bundle, "BillingClient");

        listener.l(builder.a(), purchases);
    }
}
