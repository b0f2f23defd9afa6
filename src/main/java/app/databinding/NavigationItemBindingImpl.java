/*
 * Binds a navigation row with dirty bits. Each setter marks a bit and requests a rebind, and
 * executeBindings takes and clears the bits and updates only the affected views. The premium flag
 * decides the label's color and whether the separator shows. The navigation item gives the icon's
 * resource id and the label's text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.NavigationData;

public class NavigationItemBindingImpl extends NavigationItemBinding  {

    /**
     * The flag mapping at the end names each bit. The constructor replaces the all-ones start
     * value with the initial bit 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout mboundView0;

    public NavigationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four slots hold the root layout at 0, then the icon, label and separator at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }
    private NavigationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.separator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 is part of both masks, 0x5 and 0x6, so the first pass writes every view.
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
    public void setPremium(java.lang.Boolean Premium) {
        // Bit 0x1 falls under mask 0x5, which recomputes the label color and the separator's
        // visibility.
        this.mPremium = Premium;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setNavigation(com.utilities.godmusic.mvvm.model.NavigationData Navigation) {
        // Bit 0x2 falls under mask 0x6, which rewrites the icon and the label text.
        this.mNavigation = Navigation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a change made during this pass
            // queued for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Premium = mPremium;
        int labelAndroidDatabindingViewsVISIBLEPremiumLabelAndroidDatabindingViewsGONE = 0;
        int iconAndroidNavigationId = 0;
        int labelAndroidColorColorPremiumLabelAndroidColorWhite = 0;
        boolean PremiumAndroidDatabindingViewsVISIBLEPremiumAndroidDatabindingViewsGONE = false;
        com.utilities.godmusic.mvvm.model.NavigationData navigation = mNavigation;
        java.lang.String navigationName = null;

        // safeUnbox maps a null Premium to false. For example, Premium true gives a GONE separator
        // and the label in colorPremium, while false or null gives a VISIBLE separator and white
        // text. The color is resolved from resources through the label view.
        if ((dirtyFlags & 0x5L) != 0) {

                // read Premium
                PremiumAndroidDatabindingViewsVISIBLEPremiumAndroidDatabindingViewsGONE = ViewDataBinding.safeUnbox(Premium);
            if((dirtyFlags & 0x5L) != 0) {
                if(PremiumAndroidDatabindingViewsVISIBLEPremiumAndroidDatabindingViewsGONE) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read Premium ? View.GONE : View.VISIBLE
                labelAndroidDatabindingViewsVISIBLEPremiumLabelAndroidDatabindingViewsGONE = ((PremiumAndroidDatabindingViewsVISIBLEPremiumAndroidDatabindingViewsGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Premium ? @color/colorPremium : @android:color/white
                labelAndroidColorColorPremiumLabelAndroidColorWhite = ViewDataBinding.getColorFromResource(label, PremiumAndroidDatabindingViewsVISIBLEPremiumAndroidDatabindingViewsGONE ? R.color.colorPremium : android.R.color.white);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // getId() is used directly as the icon's image resource id. With a null
                // navigation, the id stays 0 and the label text stays null, and both are passed on
                // as is.
                if (navigation != null) {
                    // read navigation.getId()
                    iconAndroidNavigationId = navigation.getId();
                    // read navigation.getName()
                    navigationName = navigation.getName();
                }
        }
        // The icon and the text are written in the same block, so they always come from the same
        // navigation item.
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setImageResource(iconAndroidNavigationId);
            TextViewBindingAdapter.setText(this.label, navigationName);
        }
        // The label color and the separator share mask 0x5, so one premium change updates both in
        // the same pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.label.setTextColor(labelAndroidColorColorPremiumLabelAndroidColorWhite);
            this.separator.setVisibility(labelAndroidDatabindingViewsVISIBLEPremiumLabelAndroidDatabindingViewsGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): premium
        flag 1 (0x2L): navigation
        flag 2 (0x4L): null
        flag 3 (0x8L): premium false
        flag 4 (0x10L): premium true
        flag 5 (0x20L): premium false
        flag 6 (0x40L): premium true
    flag mapping end*/
}
