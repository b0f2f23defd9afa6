package app.binding.callback;

import android.view.View;

/**
 * Click listener of the data-binding layouts: forwards a click to the binding with the id of the
 * view it was set on.
 */
public final class ClickListener implements View.OnClickListener {
    final BindingCallbacks mListener;
    final int mSourceId;

    public ClickListener(BindingCallbacks listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface BindingCallbacks {
        void onClick(int sourceId, View callbackArg_0);
    }
}
