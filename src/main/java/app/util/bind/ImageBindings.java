/*
 * Static helpers that load a URL into an ImageView through Glide, tied to the view's context;
 * loadCircleImage also crops the result to a circle.
 */
package app.util.bind;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading for the data-binding layouts.
 */
public final class ImageBindings {
    private ImageBindings() {
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void loadCircleImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
