/*
 * Holds one user record and its related lists as read from a JSON response. Each property is tied
 * to its JSON key by a Gson SerializedName annotation, so a Kotlin name can differ from its key,
 * as code does for country_code and profile.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

/**
 * The five list fields and subscriptionInfoData are nullable, so readers must handle them being
 * absent. The default of true for isShowSubscription applies when Kotlin code builds the object
 * without that argument.
 */
data class UserData(@SerializedName("status_code") val statusCode: Int,
                    @SerializedName("user_id") val userId: Int,
                    @SerializedName("name") val name: String,
                    @SerializedName("email") val email: String,
                    @SerializedName("country_code") val code: String,
                    @SerializedName("mobile") val mobile: String,
                    @SerializedName("profile") val profilePicture: String,
                    @SerializedName("playlist_data") val playlistData: List<PlaylistData>?,
                    @SerializedName("favourites") val favourites: List<SongData>?,
                    @SerializedName("recently_played") val recentlyPlayed: List<SongData>?,
                    @SerializedName("recently_added") val recentlyAdded: List<SongData>?,
                    @SerializedName("artist") val artistData: List<ArtistData>?,
                    @SerializedName("is_notification_enabled") val isNotificationEnabled: Boolean,
                    @SerializedName("show_subscription") val isShowSubscription: Boolean = true,
                    @SerializedName("subscription_info") val subscriptionInfoData : SubscriptionInfoData?,
                    @SerializedName("message") val message: String)
