/*
 * Binds the profile and settings layout as a subclass of UserProfileBinding. It locates sixteen
 * views: slots 0 to 4 by binding tags, and slots 5 to 15 by the ids in VIEW_INDEXES. A single user
 * profile value drives it. setUserProfile stores the profile, marks a bit and requests a rebind,
 * and executeBindings reads the profile and its nested subscription data into four views. Views
 * found only by id are handed to the base class but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.SubscriptionInfoData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import app.util.TextHelpers;
import app.util.bind.ImageBindings;

public class ProfileSettingsBinding extends UserProfileBinding  {

    /**
     * These are the ids of views that carry no binding tag, with the slot each one fills in
     * mapBindings.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    static {
        VIEW_INDEXES.put(R.id.adContainer, 5);
        VIEW_INDEXES.put(R.id.textView11, 6);
        VIEW_INDEXES.put(R.id.changePassword, 7);
        VIEW_INDEXES.put(R.id.view3, 8);
        VIEW_INDEXES.put(R.id.subscription, 9);
        VIEW_INDEXES.put(R.id.view4, 10);
        VIEW_INDEXES.put(R.id.notification, 11);
        VIEW_INDEXES.put(R.id.view5, 12);
        VIEW_INDEXES.put(R.id.textView15, 13);
        VIEW_INDEXES.put(R.id.textView12, 14);
        VIEW_INDEXES.put(R.id.imageView6, 15);
    }

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The sixteen slots cover the root at 0, the four tagged views at 1 to 4, and the eleven
        // id-matched views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, VIEW_INDEXES));
    }
    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (MaterialTextView) bindings[7]
            , (AppCompatImageView) bindings[15]
            , (MaterialTextView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[13]
            , (MaterialTextView) bindings[2]
            , (View) bindings[8]
            , (View) bindings[10]
            , (View) bindings[12]
            );
        // Only the root and the four tagged views have their tags cleared. The id-matched views
        // keep whatever tags they had.
        this.headerLayout.setTag(null);
        this.followersText.setTag(null);
        this.badgeImage.setTag(null);
        this.postsText.setTag(null);
        this.locationText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // The mDirtyFlags field is declared at the end of the class, but its initializer still
            // runs before this block, so this 0x2 is not overwritten. 0x2 lies in mask 0x3, so the
            // first pass writes all four bound views.
            mDirtyFlags = 0x2L;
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
    public void setUserProfile(UserProfileData data) {
        // Bit 0x1 falls under mask 0x3, which rebinds all four views from the new profile.
        this.mUserProfile = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a profile set during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planInfoUserProfileUserMobile = null;
        java.lang.String userProfileUserProfilePicture = null;
        SubscriptionInfoData subscriptionInfoDataUserProfileGetSubscriptionInfoData = null;
        UserProfileData userProfile = mUserProfile;
        java.lang.String countryCodeUserMobileUserProfileUserMobile = null;
        java.lang.String countryCodeUserProfileGetCountryCode = null;
        java.lang.String userMobileUserProfileUserMobile = null;
        java.lang.String userProfileUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // If userProfile is null, every read is skipped and the string locals stay null.
                if (userProfile != null) {
                    // read userProfile.userProfilePicture
                    userProfileUserProfilePicture = userProfile.getUserProfilePicture();
                    // read userProfile.subscriptionInfoData
                    subscriptionInfoDataUserProfileGetSubscriptionInfoData = userProfile.getSubscriptionInfoData();
                    // read userProfile.userName
                    userProfileUserName = userProfile.getUserName();
                    // read userProfile.countryCode
                    countryCodeUserProfileGetCountryCode = userProfile.getCountryCode();
                    // read userProfile.userMobile
                    userMobileUserProfileUserMobile = userProfile.getUserMobile();
                }

                // The plan info is read only when the profile has subscription data. Otherwise it
                // stays null, even if the profile itself is present.
                if (subscriptionInfoDataUserProfileGetSubscriptionInfoData != null) {
                    // read userProfile.subscriptionInfoData.planInfo
                    planInfoUserProfileUserMobile = subscriptionInfoDataUserProfileGetSubscriptionInfoData.getPlanInfo();
                }

                // read (userProfile.countryCode) + (" ")
                countryCodeUserProfileGetCountryCode = TextHelpers.concatTwo(countryCodeUserProfileGetCountryCode, " ");

                // read ((userProfile.countryCode) + (" ")) + (userProfile.userMobile)
                countryCodeUserMobileUserProfileUserMobile = TextHelpers.concatTwo(countryCodeUserProfileGetCountryCode, userMobileUserProfileUserMobile);
        }
        // The views are filled as follows: followersText gets the plan info, badgeImage loads the
        // picture, postsText gets the combined country code and mobile, and locationText gets the
        // user name. The combined text comes from two concatTwo calls, first with the country code
        // and a space, then with that result and the mobile number.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.followersText, planInfoUserProfileUserMobile);
            ImageBindings.loadImage(this.badgeImage, userProfileUserProfilePicture);
            TextViewBindingAdapter.setText(this.postsText, countryCodeUserMobileUserProfileUserMobile);
            TextViewBindingAdapter.setText(this.locationText, userProfileUserName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
