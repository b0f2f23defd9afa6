// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase (com.google.firebase:firebase-common-ktx).
package com.google.firebase.ktx

object Firebase
