/*
 * Process-wide store of the user's profile, kept in static fields so every caller sees the same
 * values; INSTANCE only offers methods over those statics and holds no state of its own.
 * updateUserProfile copies a UserData into the fields and passes a non-null subscription to
 * updateSubscriptionInfo. It also replaces five LibraryData lists, each only when the incoming
 * list is non-empty. The two update flags record that a profile or a subscription has been applied
 * at least once, and getSubscriptionInfoData throws until a subscription has been stored.
 */
package com.utilities.godmusic.mvvm.model;

import app.home.LibraryData;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * UserProfileData object is mainly used in local operation and storing the user data.
 * This is a singleton object for the whole application.
 */
public final class UserProfileData {
    // Mutable data for the whole application
    public static Integer userId;
    public static String userName;
    public static String userMobile;
    public static String userEmail;
    public static String userProfilePicture;
    public static String countryCode;
    /**
     * Set to true by updateUserProfile; only setUserProfileUpdated clears it.
     */
    public static boolean isUserProfileUpdated;
    public static boolean isNotificationEnabled;
    /**
     * Set by updateSubscriptionInfo but not by setSubscriptionInfoData.
     */
    public static boolean isSubscriptionUpdated;

    // Complex objects for our subscription
    public static SubscriptionInfoData subscriptionInfoData;

    /**
     * Shared instance through which MessagingService reads userMobile; its methods write the
     * static fields, so any other instance would see the same data.
     */
    public static final UserProfileData INSTANCE = new UserProfileData();

    // Method to update our user profile
    public final void updateUserProfile(UserData userData) {
        // The flag is raised before the copy, so it stays set even if a later getter on userData
        // throws.
        isUserProfileUpdated = true;
        // Scalar fields are overwritten unconditionally, so a null in userData clears the stored
        // value.
        userId = userData.getUserId();
        userName = userData.getName();
        userMobile = userData.getMobile();
        countryCode = userData.getCode();
        userEmail = userData.getEmail();
        userProfilePicture = userData.getProfilePicture();
        isNotificationEnabled = userData.isNotificationEnabled();
        SubscriptionInfoData subscriptionInfoData = userData.getSubscriptionInfoData();
        // A null subscription leaves both the previously stored subscription and
        // isSubscriptionUpdated as they were.
        if (subscriptionInfoData != null) {
            INSTANCE.updateSubscriptionInfo(subscriptionInfoData);
        }
        Collection playlistData = userData.getPlaylistData();
        // A null or empty list keeps the old LibraryData contents: for example, an update with
        // zero playlists leaves the earlier playlists in place rather than emptying them.
        if (playlistData != null && !playlistData.isEmpty()) {
            // Clearing first means the list ends up holding exactly the incoming items, with none
            // of the earlier ones left over.
            LibraryData.playlists.clear();
            LibraryData.playlists.addAll(userData.getPlaylistData());
        }
        Collection artistData = userData.getArtistData();
        if (artistData != null && !artistData.isEmpty()) {
            LibraryData.artists.clear();
            LibraryData.artists.addAll(userData.getArtistData());
        }
        Collection favourites = userData.getFavourites();
        if (favourites != null && !favourites.isEmpty()) {
            // Favourites are stored in LibraryData.songs.
            LibraryData.songs.clear();
            LibraryData.songs.addAll(userData.getFavourites());
        }
        Collection recentlyPlayed = userData.getRecentlyPlayed();
        if (recentlyPlayed != null && !recentlyPlayed.isEmpty()) {
            // Recently played songs go to selectedSongs, and recently added ones, below, go to
            // cachedSongs.
            LibraryData.selectedSongs.clear();
            LibraryData.selectedSongs.addAll(userData.getRecentlyPlayed());
        }
        Collection recentlyAdded = userData.getRecentlyAdded();
        if (recentlyAdded != null && !recentlyAdded.isEmpty()) {
            LibraryData.cachedSongs.clear();
            LibraryData.cachedSongs.addAll(userData.getRecentlyAdded());
        }
    }

    // Method to update our user subscription info
    public final void updateSubscriptionInfo(SubscriptionInfoData subscriptionInfoData) {
        isSubscriptionUpdated = true;
        UserProfileData.subscriptionInfoData = subscriptionInfoData;
    }

    // Getters
    public final Integer getUserId() {
        return userId;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getUserMobile() {
        return userMobile;
    }

    public final String getUserEmail() {
        return userEmail;
    }

    public final String getUserProfilePicture() {
        return userProfilePicture;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final SubscriptionInfoData getSubscriptionInfoData() {
        // Copied to a local so the null check and the return see the same value.
        SubscriptionInfoData subscriptionInfoData = UserProfileData.subscriptionInfoData;
        if (subscriptionInfoData == null) {
            // Throws UninitializedPropertyAccessException when no subscription is stored; the
            // throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfoData");
            throw null;
        }
        return subscriptionInfoData;
    }

    public final boolean isUserProfileUpdated() {
        return isUserProfileUpdated;
    }

    public final boolean isNotificationEnabled() {
        return isNotificationEnabled;
    }

    public final boolean isSubscriptionUpdated() {
        return isSubscriptionUpdated;
    }

    // Setters
    public final void setUserId(Integer userId) {
        UserProfileData.userId = userId;
    }

    public final void setUserName(String userName) {
        UserProfileData.userName = userName;
    }

    public final void setUserMobile(String userMobile) {
        UserProfileData.userMobile = userMobile;
    }

    public final void setUserEmail(String userEmail) {
        UserProfileData.userEmail = userEmail;
    }

    public final void setUserProfilePicture(String userProfilePicture) {
        UserProfileData.userProfilePicture = userProfilePicture;
    }

    public final void setCountryCode(String countryCode) {
        UserProfileData.countryCode = countryCode;
    }

    public final void setUserProfileUpdated(boolean userProfileUpdated) {
        UserProfileData.isUserProfileUpdated = userProfileUpdated;
    }

    public final void setNotificationEnabled(boolean notificationEnabled) {
        UserProfileData.isNotificationEnabled = notificationEnabled;
    }

    public final void setSubscriptionInfoData(SubscriptionInfoData subscriptionInfoData) {
        // Unlike updateSubscriptionInfo, this leaves isSubscriptionUpdated unchanged, and passing
        // null here makes getSubscriptionInfoData throw again.
        UserProfileData.subscriptionInfoData = subscriptionInfoData;
    }

    public final void setSubscriptionUpdated(boolean subscriptionUpdated) {
        isSubscriptionUpdated = subscriptionUpdated;
    }

}
