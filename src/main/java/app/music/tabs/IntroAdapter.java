/*
 * Displays IntroData entries as rows of image, header and info text. IntroViewHolder inflates
 * intro_item itself, so onCreateViewHolder only passes the parent. onBindViewHolder looks each
 * view up by id and fills it from the item at that position. Rows have no click handling and
 * nothing else is kept besides the list.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewIds;
import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.IntroData;
import app.common.ui.binding.BindingUtils;

import java.util.List;

public final class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.IntroViewHolder> {
    public final List<IntroData> introData;

    @Override
    public int getItemCount() {
        return this.introData.size();
    }

    public IntroAdapter(List<IntroData> introData) {
        this.introData = introData;
    }

    @Override
    public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated inside IntroViewHolder's constructor, not here.
        return new IntroViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(IntroViewHolder holder, int position) {
        IntroData data = this.introData.get(position);
        ((AppCompatImageView) holder.itemView.findViewById(ViewIds.image)).setImageResource(data.getImage());
        TextView headerView = (MaterialTextView) holder.itemView.findViewById(ViewIds.header);
        headerView.setText(data.getHeader());
        MaterialTextView infoView = (MaterialTextView) holder.itemView.findViewById(ViewIds.info);
        // Info is passed to BindingUtils.setHtml instead of plain setText, unlike the header.
        BindingUtils.setHtml(infoView, data.getInfo());
    }

    public final class IntroViewHolder extends RecyclerView.ViewHolder {
        public IntroViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches item views itself, while parent
            // still supplies the layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.intro_item, parent, false));
        }
    }
}
