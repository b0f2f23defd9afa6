/*
 * Declares a profile screen binding: one UserProfileData variable and sixteen views, which a
 * concrete subclass finds in the inflated layout and passes to the constructor in a fixed order.
 * The base makes the variable readable through getUserProfile and leaves setUserProfile, and so
 * how the profile reaches the views, to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.UserProfileData;

public abstract class UserProfileBinding extends ViewDataBinding {
    // Data Fields
    public UserProfileData mUserProfile;
    // views
    public final View backgroundView;
    public final MaterialTextView nameText;
    public final AppCompatImageView avatarImage;
    public final MaterialTextView bioText;
    public final ConstraintLayout headerLayout;
    public final MaterialTextView followersText;
    public final AppCompatImageView badgeImage;
    public final MaterialTextView followingText;
    public final MaterialTextView postsText;
    public final MaterialTextView emailText;
    public final MaterialTextView phoneText;
    public final MaterialTextView websiteText;
    public final MaterialTextView locationText;
    public final View dividerView;
    public final View footerView;
    public final View actionView;

    /**
     * The subclass must pass its mapped views in this parameter order; two views of the same type
     * given in swapped order would compile and bind to the wrong fields.
     */
    public UserProfileBinding(Object bindingComponent, View root, int localFieldCount
        , View backgroundView
        , MaterialTextView nameText
        , AppCompatImageView avatarImage
        , MaterialTextView bioText
        , ConstraintLayout headerLayout
        , MaterialTextView followersText
        , AppCompatImageView badgeImage
        , MaterialTextView followingText
        , MaterialTextView postsText
        , MaterialTextView emailText
        , MaterialTextView phoneText
        , MaterialTextView websiteText
        , MaterialTextView locationText
        , View dividerView
        , View footerView
        , View actionView
    ) {
        // Only references are stored; the fields are final, so each stays tied to the same view
        // for the binding's life.
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.bioText = bioText;
        this.headerLayout = headerLayout;
        this.followersText = followersText;
        this.badgeImage = badgeImage;
        this.followingText = followingText;
        this.postsText = postsText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.websiteText = websiteText;
        this.locationText = locationText;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.actionView = actionView;
    }

    /**
     * Returns the field directly, without triggering or waiting for a binding pass.
     */
    public UserProfileData getUserProfile() {
        return mUserProfile;
    }

    public abstract void setUserProfile(UserProfileData UserProfile);
}
