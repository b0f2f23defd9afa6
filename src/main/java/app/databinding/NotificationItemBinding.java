/*
 * Abstract holder for a notification row. It keeps final references to the icon, the title, detail
 * and time texts, and the unread dot. It also has fields for the unread flag and the notification,
 * which the subclass's setters store before binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.NotificationData;

public abstract class NotificationItemBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final MaterialTextView titleView;

    public final MaterialTextView detailView;

    public final MaterialTextView timeView;

    public final View unreadDot;

    /**
     * This flag is nullable. Null is handled as false when the dot's visibility is worked out.
     */
    public Boolean mUnread;

    /**
     * The notification supplies the image URL and the three texts shown in the row.
     */
    public NotificationData mNotification;

    public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , MaterialTextView titleView
        , MaterialTextView detailView
        , MaterialTextView timeView
        , View unreadDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.detailView = detailView;
        this.timeView = timeView;
        this.unreadDot = unreadDot;
    }

    public abstract void setUnread(Boolean unread);

    public abstract void setNotification(NotificationData notification);

}
