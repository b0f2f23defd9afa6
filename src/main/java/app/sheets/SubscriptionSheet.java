package app.sheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import databinding.ViewIds;
import app.ui.base.BaseSheetFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;
import com.utilities.godmusic.ui.activity.HomeActivity;

import java.util.HashMap;

import k.o.c.h_2;

public final class SubscriptionSheet extends BaseSheetFragment {

    public final String expiryDate;
    public final String plan;
    public HashMap viewCache;

    // Looks a view up in the sheet's root once and caches it by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.J;
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void Q() {
        // The cache is cleared so that views from an earlier root are not reused.
        super.Q();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void e0(View view, Bundle bundle) {
        h_2.f(view, "view");

        TextView textView = (MaterialTextView) this.findCachedView(ViewIds.expiryDate);
        h_2.b(textView, "expiryDate");
        // expiryDate is used as the format argument of the expiration string, so that string must
        // take one argument.
        Object[] args = new Object[]{this.expiryDate};
        textView.setText(this.u().getString(R.string.expiration, args));

        textView = (MaterialTextView) this.findCachedView(ViewIds.subscriptionInfo);
        h_2.b(textView, "subscriptionInfo");
        // plan is the single format argument of subscription_status.
        args = new Object[]{this.plan};
        textView.setText(this.u().getString(R.string.subscription_status, args));

        ((MaterialButton) this.findCachedView(ViewIds.done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // y0 runs before HomeActivity is started.
                SubscriptionSheet.this.y0();
                // 0x10000000 | 0x00008000 = 268468224, so HomeActivity starts a fresh task and the
                // activities that were on it are cleared.
                Intent intent = new Intent(SubscriptionSheet.this.m(), HomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                SubscriptionSheet.this.v0(intent);
            }
        });
    }

    public SubscriptionSheet(String expiryDate, String plan) {
        super();
        // The null check reports the name "expiryDateMessage", not "expiryDate".
        h_2.f(expiryDate, "expiryDateMessage");
        h_2.f(plan, "plan");
        this.expiryDate = expiryDate;
        this.plan = plan;
    }

    @Override
    public void onSheetStart() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        h_2.f(inflater, "inflater");
        return inflater.inflate(R.layout.sheet_subscription, container, false);
    }
}
