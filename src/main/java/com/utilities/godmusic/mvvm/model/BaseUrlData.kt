/*
 * Gson model for a configuration response: a base URL, version and action string, links for
 * update, privacy, terms and FAQ, contact details, share text, report reasons, ad entries, and
 * audio and video frequency values.
 */
package com.utilities.godmusic.mvvm.model

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key named in its SerializedName annotation, so the Kotlin name can
 * differ from the key, as update_url filling appUpdateUrl.
 */
data class BaseUrlData(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("update_url")
    var appUpdateUrl: String? = null,
    @SerializedName("privacy_policy")
    var privacyPolicyUrl: String? = null,
    @SerializedName("terms")
    var termsUrl: String? = null,
    @SerializedName("faq")
    var faqUrl: String? = null,
    @SerializedName("contact_email")
    var contactEmail: String? = null,
    @SerializedName("contact_phone")
    var contactPhone: String? = null,
    @SerializedName("share")
    var share: String? = null,
    @SerializedName("report")
    var reportProblems: List<String> = ArrayList(),
    @SerializedName("data")
    val adData: List<AdData>,
    @SerializedName("audio_frequency")
    var audioFrequency: Int = 0,
    @SerializedName("video_frequency")
    var videoFrequency: Long = 0L

)
