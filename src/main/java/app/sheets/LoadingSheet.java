/*
 * Shows a fixed message, given at construction, on the button of a loading sheet. onViewCreated
 * finds the message button through the id cache and sets its text; no click listener is attached
 * to it here.
 */
package app.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import databinding.ViewIds;
import app.ui.base.BaseSheetFragment;

import com.google.android.material.button.MaterialButton;
import com.utilities.godmusic.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingSheet extends BaseSheetFragment {

    /**
     * Non-null: the constructor rejects null before storing it.
     */
    public final String message;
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

        int messageId = ViewIds.messageButton;

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View messageView = (View) this.viewCache.get(messageId);

        if (messageView == null) {
            View root = this.getView();
            if (root == null) {
                // Without a root the lookup yields null, and the not-null check below throws
                // rather than setting text on nothing.
                messageView = null;
            } else {
                messageView = root.findViewById(messageId);
                this.viewCache.put(messageId, messageView);
            }
        }

        Button button = (MaterialButton) messageView;
        Intrinsics.checkExpressionValueIsNotNull(button, "messageButton");
        // The text is set on each view creation, so a recreated view shows the same message.
        button.setText(this.message);
    }

    public LoadingSheet(String message) {
        super();
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.message = message;
    }

    @Override
    public void onSheetStart() {
        // Cleared so the next lookup finds the views of the current root.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.sheet_loading, container, false);
    }
}
