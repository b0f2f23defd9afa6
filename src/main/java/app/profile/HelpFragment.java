/*
 * Shows the support contact screen: it inflates the help layout, fills the e-mail and phone views
 * from AppConfig, and makes each one clickable through HelpContactClickListener, phone with id 0
 * and e-mail with id 1. Views are found through findViewCached, which keeps findViewById results
 * in viewCache keyed by id. The cache is emptied in onDestroyView, so a recreated view never gets
 * views from the old hierarchy.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;

import app.home.AppConfig;
import app.ui.base.BaseFragment;
import databinding.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class HelpFragment extends BaseFragment {
    /**
     * Created on the first lookup and null until then; both clearing methods allow for that.
     */
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        MaterialTextView materialTextView = (MaterialTextView) findViewCached(ViewIds.contactEmail);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView, "contactEmail");
        materialTextView.setText(AppConfig.supportEmail);
        MaterialTextView materialTextView2 = (MaterialTextView) findViewCached(ViewIds.contactPhone);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView2, "contactPhone");
        materialTextView2.setText(AppConfig.supportPhone);
        // The phone view is looked up again; this hits the cache and returns the same instance
        // whose text was just set.
        MaterialTextView materialTextView3 = (MaterialTextView) findViewCached(ViewIds.contactPhone);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView3, "contactPhone");
        app.common.ui.binding.BindingUtils.setDebouncedClickListener(materialTextView3, new HelpContactClickListener(0, this));
        MaterialTextView materialTextView4 = (MaterialTextView) findViewCached(ViewIds.contactEmail);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView4, "contactEmail");
        app.common.ui.binding.BindingUtils.setDebouncedClickListener(materialTextView4, new HelpContactClickListener(1, this));
    }

    @Override
    public View findViewCached(int id) {
        // With no view yet, or after it is gone, this returns null and caches nothing; a null from
        // findViewById is cached but still counts as a miss, so that id is searched again on the
        // next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // container only supplies layout parameters.
        return layoutInflater.inflate(R.layout.fragment_help, viewGroup, false);
    }
}
