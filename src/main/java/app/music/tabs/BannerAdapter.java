/*
 * Shows banner images in a RecyclerView and reports banner taps to a two-argument listener. The
 * adapter keeps the banner list and the listener it was constructed with. onCreateViewHolder
 * inflates one banner_item row per holder. onBindViewHolder loads that position's image and
 * attaches a debounced BannerClickFunction. The click function reaches the listener through the
 * holder's adapter field, so every tap ends up at the listener given here.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.binding.BindingUtils;
import app.ui.event.ScreenAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.BannerData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    /**
     * Stored as passed, so item count and positions follow this list directly; any change to it
     * needs a RecyclerView notify call to show up.
     */
    public final List<BannerData> banners;
    /**
     * Called with a ScreenAction and a payload chosen by BannerClickFunction from the tapped
     * banner's type.
     */
    public final Function2<ScreenAction, Object, Unit> listener;

    public int getItemCount() {
        return this.banners.size();
    }

    @NotNull
    public BannerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BannerViewHolder(parent);
    }

    public void onBindViewHolder(@NotNull BannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BannerData bannerData = this.banners.get(position);
        // The image view is looked up by id inside the inflated banner_item row on every bind.
        AppCompatImageView bannerImage = (AppCompatImageView)holder.itemView.findViewById(R.id.bannerImageView);
        Intrinsics.checkNotNullExpressionValue(bannerImage, "itemView.bannerImageView");
        String imageUrl = bannerData.getImageUrl();
        Intrinsics.checkNotNullParameter(bannerImage, "view");
        boolean isEmpty;
        // A null or empty URL skips the Glide request, leaving the image view as it was; for
        // example "" has length 0, so isEmpty becomes true.
        if (imageUrl != null && imageUrl.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            // Loads the URL as a bitmap with corners rounded to a 24-pixel radius, using the image
            // view's context for the request.
            Glide.with(bannerImage.getContext()).asBitmap().load(imageUrl).transform(new RoundedCorners(24)).into((ImageView)bannerImage);
        }

        Intrinsics.checkNotNullExpressionValue(holder.itemView, "itemView");
        // A new click function is built on each bind and captures this position's banner, so a
        // recycled holder reports the banner it now shows, not an earlier one.
        BindingUtils.setDebouncedClickListener(holder.itemView, new BannerClickFunction(holder, bannerData));
    }

    public BannerAdapter(@NotNull List<BannerData> bannerData, @NotNull Function2<? super ScreenAction, Object, Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(bannerData, "bannerData");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.banners = bannerData;
        this.listener = (Function2<ScreenAction, Object, Unit>)listener;
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click handler of the banner.
        final BannerAdapter adapter = BannerAdapter.this;

        public BannerViewHolder(@NotNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item, parent, false));
            Intrinsics.checkNotNullParameter(parent, "parent");

        }


    }
}
