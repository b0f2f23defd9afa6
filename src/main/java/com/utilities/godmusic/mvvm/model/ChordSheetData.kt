/*
 * Gson model for a chord sheet's title and PDF URL, made Parcelable by hand so it can be passed in
 * an Intent or Bundle.
 */
package com.utilities.godmusic.mvvm.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChordSheetData(
    @SerializedName("title")
    val title: String,
    @SerializedName("pdf_url")
    val url: String
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, and a null string fails
     * the !! check.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChordSheetData> {
        override fun createFromParcel(parcel: Parcel) = ChordSheetData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ChordSheetData?>(size)
    }
}
