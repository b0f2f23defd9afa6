/*
 * Displays NotificationData entries in rows built from notification_item through data binding. The
 * unread flag is true only for the final position. The rows have no click handling, so the adapter
 * is display-only. The list passed to the constructor is read on every count and bind.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NotificationItemBinding;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.NotificationData;

import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public final List<NotificationData> notifications;

    public NotificationAdapter(List<NotificationData> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.notification_item, parent, false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // With two notifications, position 1 is bound with unread true and position 0 with false.
        if (position == notifications.size() - 1) {
            holder.bind(notifications.get(position), true);
        } else {
            holder.bind(notifications.get(position));
        }
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Non-last rows always get unread false, so a recycled row that was last earlier has the
         * flag cleared.
         */
        public final void bind(NotificationData notificationData) {
            bind(notificationData, false);
        }

        public final void bind(NotificationData notificationData, boolean last) {
            binding.setNotification(notificationData);
            binding.setUnread(last);
            // Applied immediately so a recycled row never shows the previous notification.
            binding.executePendingBindings();
        }
    }
}
