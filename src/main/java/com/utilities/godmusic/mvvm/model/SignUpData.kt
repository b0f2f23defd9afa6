/*
 * Sign-up values passed between components as a Parcelable: five non-null strings, written and
 * read in the same order.
 */
package com.utilities.godmusic.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class SignUpData(
    val name: String,
    val code: String,
    val mobile: String,
    val email: String,
    val password: String
) : Parcelable {
    /**
     * Each read uses !!, so a parcel holding a null string throws; swapping any two writes would
     * quietly exchange fields such as mobile and email.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignUpData> {
        override fun createFromParcel(parcel: Parcel) = SignUpData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SignUpData?>(size)
    }
}
