/*
 * Binds a notification row with dirty bits. setUnread and setNotification store a value, mark one
 * bit and request a rebind. executeBindings then takes and clears the bits and updates only the
 * views that depend on them. The unread flag drives the dot's visibility. The notification
 * supplies the icon's image URL and the title, detail and time texts.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.NotificationData;

import app.util.bind.ImageBindings;

public class NotificationItemBindingImpl extends NotificationItemBinding  {

    /**
     * The flag mapping at the end names each bit. The constructor swaps the all-ones start value
     * for the initial bit 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout mboundView0;

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six slots hold the root layout at 0, then the icon, title, detail, time and dot at 1
        // to 5, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
    }
    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (View) bindings[5]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.timeView.setTag(null);
        this.unreadDot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 lies in both masks, 0x5 and 0x6, so the first pass writes the dot and every text
            // and image view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUnread(java.lang.Boolean Unread) {
        // Bit 0x1 falls under mask 0x5, which recomputes only the unread dot.
        this.mUnread = Unread;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setNotification(com.utilities.godmusic.mvvm.model.NotificationData Notification) {
        // Bit 0x2 falls under mask 0x6, which reloads the icon and all three texts together.
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during this pass
        // queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Unread = mUnread;
        int unreadDotAndroidDatabindingViewsVISIBLEUnreadUnreadDotAndroidDatabindingViewsGONE = 0;
        com.utilities.godmusic.mvvm.model.NotificationData Notification = mNotification;
        java.lang.String notificationDetail = null;
        boolean UnreadAndroidDatabindingViewsVISIBLEUnreadAndroidDatabindingViewsGONE = false;
        java.lang.String notificationTime = null;
        java.lang.String notificationTitle = null;
        java.lang.String notificationImageUrl = null;

        // safeUnbox maps a null Unread to false. For example, Unread true gives a GONE dot, while
        // false or null gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read Unread
                UnreadAndroidDatabindingViewsVISIBLEUnreadAndroidDatabindingViewsGONE = ViewDataBinding.safeUnbox(Unread);
            if((dirtyFlags & 0x5L) != 0) {
                if(UnreadAndroidDatabindingViewsVISIBLEUnreadAndroidDatabindingViewsGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read Unread ? View.GONE : View.VISIBLE
                unreadDotAndroidDatabindingViewsVISIBLEUnreadUnreadDotAndroidDatabindingViewsGONE = ((UnreadAndroidDatabindingViewsVISIBLEUnreadAndroidDatabindingViewsGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // If Notification is null, all four strings stay null and are passed on to the
                // views as null.
                if (Notification != null) {
                    // read Notification.getDetail()
                    notificationDetail = Notification.getDetail();
                    // read Notification.getTitle()
                    notificationTitle = Notification.getTitle();
                    // read Notification.getImageUrl()
                    notificationImageUrl = Notification.getImageUrl();
                    // read Notification.getTime()
                    notificationTime = Notification.getTime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The URL goes to ImageBindings.loadCircleImage unchanged, null included.
            ImageBindings.loadCircleImage(this.icon, notificationImageUrl);
            TextViewBindingAdapter.setText(this.titleView, notificationTitle);
            TextViewBindingAdapter.setText(this.detailView, notificationDetail);
            TextViewBindingAdapter.setText(this.timeView, notificationTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.unreadDot.setVisibility(unreadDotAndroidDatabindingViewsVISIBLEUnreadUnreadDotAndroidDatabindingViewsGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): unread
        flag 1 (0x2L): notification
        flag 2 (0x4L): null
        flag 3 (0x8L): Unread ? View.GONE : View.VISIBLE
        flag 4 (0x10L): Unread ? View.GONE : View.VISIBLE
    flag mapping end*/
}
