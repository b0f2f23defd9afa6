/*
 * Abstract holder for a navigation row. It keeps final references to the icon, label and
 * separator, and fields for the premium flag and navigation item that the subclass's setters store
 * and bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.NavigationData;

public abstract class NavigationItemBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final MaterialTextView label;

    public final View separator;

    /**
     * This flag is nullable. Null is treated as not premium: white label text and a visible
     * separator.
     */
    public Boolean mPremium;

    public NavigationData mNavigation;

    public NavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , MaterialTextView label
        , View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.separator = separator;
    }

    public abstract void setPremium(Boolean premium);

    public abstract void setNavigation(NavigationData navigation);

}
