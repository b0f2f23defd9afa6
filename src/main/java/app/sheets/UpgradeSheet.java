/*
 * Explains why a given feature needs an upgrade and offers to upgrade or cancel. The type string
 * from the constructor is compared with localized feature names to choose the alert text. Two
 * UpgradeClickListener instances wired in onViewCreated handle the buttons, index 0 for upgrading
 * and 1 for cancelling. onCreate applies a dialog style before the view is built. Views come from
 * an id cache that onDestroyView and onSheetStart clear.
 */
package app.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.ui.binding.BindingUtils;
import databinding.ViewIds;
import app.ui.base.BaseSheetFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeSheet extends BaseSheetFragment {

    /**
     * Compared against localized resource strings, so it must be in the same language as those
     * resources to match any of them.
     */
    public final String type;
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

    public UpgradeSheet(String type) {
        super();
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
    }

    @Override
    public void onSheetStart() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Style 0 keeps the normal dialog style and only replaces the theme; it has to be set in
        // onCreate, before the dialog is created.
        this.setStyle(0, R.style.inputDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.sheet_upgrade, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The alert text depends on which feature asked for the upgrade.
        String feature = this.type;
        String alertText;
        if (Intrinsics.areEqual(feature, this.getString(R.string.minusone_track))) {
            alertText = this.getString(R.string.alert_my_voice);
        } else if (!Intrinsics.areEqual(feature, this.getString(R.string.chord_sheet)) && !Intrinsics.areEqual(feature, this.getString(R.string.keyboard)) && !Intrinsics.areEqual(feature, this.getString(R.string.guitar))) {
            alertText = UserProfileData.INSTANCE.getSubscriptionInfoData().getAlertInfo();
        } else {
            alertText = this.getString(R.string.alert_chords);
        }

        // A null alertInfo from the subscription data fails this check before any text is set.
        Intrinsics.checkExpressionValueIsNotNull(alertText, "when (type) {\n          \u2026oData.alertInfo\n        }");
        MaterialTextView alertInfo = (MaterialTextView) this.findCachedView(ViewIds.alertInfo);
        Intrinsics.checkExpressionValueIsNotNull(alertInfo, "alertInfo");
        TextViewBindingAdapter.setText(alertInfo, alertText);
        MaterialButton button = (MaterialButton) this.findCachedView(ViewIds.upgradePlan);
        Intrinsics.checkExpressionValueIsNotNull(button, "upgradePlan");
        // Both listeners hold this sheet as owner and dismiss it before acting.
        BindingUtils.setDebouncedClickListener(button, new UpgradeClickListener(0, this));
        button = (MaterialButton) this.findCachedView(ViewIds.cancel);
        Intrinsics.checkExpressionValueIsNotNull(button, "cancel");
        BindingUtils.setDebouncedClickListener(button, new UpgradeClickListener(1, this));
    }
}
