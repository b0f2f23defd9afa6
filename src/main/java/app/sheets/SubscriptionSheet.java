/*
 * Shows a subscription summary from two strings given at construction, an expiry value and a plan
 * name, each formatted into a string resource. The done button dismisses the sheet and starts
 * HomeActivity as the only activity of a new task. Views come from an id cache that onDestroyView
 * and onSheetStart clear.
 */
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

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionSheet extends BaseSheetFragment {

    /**
     * Used as the single format argument of R.string.expiration; the constructor checks it under
     * the name expiryDateMessage.
     */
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
            View root = this.getView();
            if (root == null) {
                // Before a root exists or after it is gone, return null without caching.
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        TextView textView = (MaterialTextView) this.findCachedView(ViewIds.expiryDate);
        Intrinsics.checkExpressionValueIsNotNull(textView, "expiryDate");
        Object[] args = new Object[]{this.expiryDate};
        // getResources needs the fragment to be attached, which holds inside onViewCreated.
        textView.setText(this.getResources().getString(R.string.expiration, args));

        textView = (MaterialTextView) this.findCachedView(ViewIds.subscriptionInfo);
        Intrinsics.checkExpressionValueIsNotNull(textView, "subscriptionInfo");
        args = new Object[]{this.plan};
        textView.setText(this.getResources().getString(R.string.subscription_status, args));

        ((MaterialButton) this.findCachedView(ViewIds.done)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SubscriptionSheet.this.dismiss();
                // Combined with the flags below, HomeActivity starts in a fresh task and the
                // task's existing activities are cleared.
                Intent intent = new Intent(SubscriptionSheet.this.getContext(), HomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                SubscriptionSheet.this.startActivity(intent);
            }
        });
    }

    /**
     * Both values must be non-null; each check throws before any field is assigned.
     */
    public SubscriptionSheet(String expiryDate, String plan) {
        super();
        Intrinsics.checkParameterIsNotNull(expiryDate, "expiryDateMessage");
        Intrinsics.checkParameterIsNotNull(plan, "plan");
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.sheet_subscription, container, false);
    }
}
