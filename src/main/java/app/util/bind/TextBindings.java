/*
 * Sets a TextView's text through the data-binding library's TextViewBindingAdapter rather than
 * calling setText directly.
 */
package app.util.bind;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Plain text for the data-binding layouts.
 */
public final class TextBindings {
    private TextBindings() {
    }

    public static void bindText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
