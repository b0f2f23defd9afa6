// Stand-in for the data-binding adapters' TextViewBindingAdapter (androidx.databinding:databinding-adapters).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Spans count as content only for styled text; plain text is compared by its characters.
        if (text instanceof Spanned ? text.equals(old) : text != null && TextUtils.equals(text.toString(), old.toString())) {
            return;
        }
        view.setText(text);
    }
}
