/*
 * Abstract binding that holds one subtitle string, which the subclass's setSubtitle stores and
 * binds into a single text view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SubtitleBinding extends ViewDataBinding {

    public String mSubtitle;

    public SubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSubtitle(String subtitle);

}
