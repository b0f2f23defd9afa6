/*
 * LiveData observer that shows each emitted value as a short Snackbar on the view given at
 * construction. It raises the message text's line limit to five so that longer text can wrap.
 */
package app.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.utilities.godmusic.R;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarObserver<T> implements Observer {
    public final View view;

    @Override
    public void onChanged(Object value) {
        // Values must be strings; any other type throws ClassCastException here.
        String message = (String)value;
        Snackbar snackbar = Snackbar.make(this.view, (CharSequence)message, -1);
        Intrinsics.checkExpressionValueIsNotNull(snackbar, "Snackbar.make(view, it, Snackbar.LENGTH_SHORT)");
        TextView snackBarTextView = (TextView)snackbar.getView().findViewById(R.id.snackbar_text);
        Intrinsics.checkExpressionValueIsNotNull(snackBarTextView, "snackBarTextView");
        snackBarTextView.setMaxLines(5);
        snackbar.show();
    }

    public SnackbarObserver(View view) {
        this.view = view;
    }
}
