/*
 * Carries a code and a mobile number between Android components as a Parcelable, writing both
 * strings in a fixed order that the Parcel constructor reads back in the same order.
 */
package com.utilities.godmusic.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class ForgotData(
    val code: String,
    val mobile: String
) : Parcelable {
    /**
     * A null string in the parcel makes either !! throw NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForgotData> {
        override fun createFromParcel(parcel: Parcel): ForgotData {
            return ForgotData(parcel)
        }

        override fun newArray(size: Int): Array<ForgotData?> {
            return arrayOfNulls(size)
        }
    }
}
