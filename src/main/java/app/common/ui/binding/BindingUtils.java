package app.common.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.home.ActionHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindingUtils {
    private BindingUtils() {
    }

    // Clicks within a second of the last one on the same view are dropped (DebouncedClickListener).
    public static void setDebouncedClickListener(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(new ActionHolder(onClick));
    }

    public static void setInfoText(TextView view, String html) {
        view.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
