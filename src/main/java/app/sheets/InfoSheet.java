/*
 * Shows an informational sheet whose one action button closes it. onViewCreated looks the button
 * up through the id cache inline and attaches a debounced listener that calls
 * dismissAllowingStateLoss. The cache is cleared in onDestroyView and onSheetStart.
 */
package app.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.ui.binding.BindingUtils;
import databinding.ViewIds;
import app.ui.base.BaseSheetFragment;

import com.google.android.material.button.MaterialButton;
import com.utilities.godmusic.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfoSheet extends BaseSheetFragment {

    public HashMap viewCache;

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

        // The lookup is written out inline here, and ViewIds.action is the only view this sheet
        // reads.
        int actionId = ViewIds.action;

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached hit is reused; a miss searches the current root and stores the result, even
        // when it is null.
        View actionView = (View) this.viewCache.get(actionId);

        if (actionView == null) {
            View root = this.getView();
            if (root == null) {
                // With no root the button stays null and the not-null check below throws.
                actionView = null;
            } else {
                actionView = root.findViewById(actionId);
                this.viewCache.put(actionId, actionView);
            }
        }

        MaterialButton button = (MaterialButton) actionView;
        Intrinsics.checkExpressionValueIsNotNull(button, "action");
        // The action button only closes the sheet.
        BindingUtils.setDebouncedClickListener(button, new InfoActionClickListener());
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
        return inflater.inflate(R.layout.sheet_info, container, false);
    }

    final class InfoActionClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        InfoActionClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // dismissAllowingStateLoss closes the sheet even after the host has saved its state,
            // where a plain dismiss would throw.
            InfoSheet.this.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }
    }
}
