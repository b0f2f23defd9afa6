package app.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.utilities.godmusic.R;

import app.common.ui.binding.BindingUtils;
import databinding.ViewIds;
import app.ui.base.BaseSheetFragment;

import java.util.HashMap;

import k.j_2;
import k.o.b.l_2;
import k.o.c.h_2;

public final class ImageSourceSheet extends BaseSheetFragment {

    public final l_2<String, j_2> listener;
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
        // The cache is cleared so that views from a previous root are never returned after the
        // layout is built again.
        super.Q();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public ImageSourceSheet(l_2<? super String, j_2> listener) {
        super();
        h_2.f(listener, "listener");
        // Because the parameter accepts ? super String, a listener for a wider input type can be
        // passed. It is only ever called with "camera" or "gallery".
        this.listener = (l_2<String, j_2>) listener;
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
        return inflater.inflate(R.layout.sheet_image, container, false);
    }

    @Override
    public void e0(View view, Bundle bundle) {
        h_2.f(view, "view");
        // Both rows are looked up after O has inflated sheet_image. Before that, findCachedView
        // gives null.
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.findCachedView(ViewIds.camera);

        h_2.b(appCompatTextView, "camera");
        // Index 0 is the camera row and index 1 the gallery row. These must match the cases in
        // ImageSourceClickListener.
        BindingUtils.setDebouncedClickListener(appCompatTextView, new ImageSourceClickListener(0, this));

        appCompatTextView = (AppCompatTextView) this.findCachedView(ViewIds.gallery);
        h_2.b(appCompatTextView, "gallery");
        BindingUtils.setDebouncedClickListener(appCompatTextView, new ImageSourceClickListener(1, this));
    }
}
