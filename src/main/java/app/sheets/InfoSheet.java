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

import k.j_2;
import k.o.b.l_2;
import k.o.c.h_2;
import k.o.c.i_2;

public final class InfoSheet extends BaseSheetFragment {

    public HashMap viewCache;

    @Override
    public void Q() {
        // The cache is cleared so that action is looked up again from the current root.
        super.Q();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void e0(View view, Bundle bundle) {
        h_2.f(view, "view");

        // This is the same cache-then-lookup logic as findCachedView in the other sheets, written
        // out for a single id.
        int actionId = ViewIds.action;

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View actionView = (View) this.viewCache.get(actionId);

        if (actionView == null) {
            // While J is null, actionView stays null and nothing is cached.
            View root = this.J;
            if (root == null) {
                actionView = null;
            } else {
                actionView = root.findViewById(actionId);
                // The result is cached, even if it is null. A cached null counts as a miss on the
                // next lookup.
                this.viewCache.put(actionId, actionView);
            }
        }

        MaterialButton button = (MaterialButton) actionView;
        h_2.b(button, "action");
        // The action button only calls G0 on the sheet.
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
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        h_2.f(inflater, "inflater");
        return inflater.inflate(R.layout.sheet_info, container, false);
    }

    final class InfoActionClickListener extends i_2 implements l_2<View, j_2> {
        InfoActionClickListener() {
            super(1);
        }

        @Override
        public Object c(Object it) {
            h_2.f((View) it, "it");
            InfoSheet.this.G0();
            return j_2.a;
        }
    }
}
