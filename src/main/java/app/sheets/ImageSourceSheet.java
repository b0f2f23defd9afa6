/*
 * Lets the user pick an image source from two rows, camera and gallery, and passes the choice as a
 * string to the callback given at construction. onViewCreated attaches a debounced
 * ImageSourceClickListener to each row, with index 0 for camera and 1 for gallery. The listener
 * dismisses this sheet and then invokes the callback. Views come from an id cache that
 * onDestroyView and onSheetStart clear.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSourceSheet extends BaseSheetFragment {

    /**
     * Called once per click with the chosen source; it is non-null because the constructor checks
     * it.
     */
    public final Function1<String, Unit> listener;
    public HashMap viewCache;

    // Looks a view up in the sheet's root once and caches it by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // No root yet or any more: return null without caching, so a later call looks again.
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

    public ImageSourceSheet(Function1<? super String, Unit> listener) {
        super();
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // The unchecked cast narrows ? super String to String; handing it a String stays valid
        // either way.
        this.listener = (Function1<String, Unit>) listener;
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
        return inflater.inflate(R.layout.sheet_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.findCachedView(ViewIds.camera);

        // Throws if the layout has no camera view, before any listener is attached.
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "camera");
        BindingUtils.setDebouncedClickListener(appCompatTextView, new ImageSourceClickListener(0, this));

        appCompatTextView = (AppCompatTextView) this.findCachedView(ViewIds.gallery);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "gallery");
        BindingUtils.setDebouncedClickListener(appCompatTextView, new ImageSourceClickListener(1, this));
    }
}
