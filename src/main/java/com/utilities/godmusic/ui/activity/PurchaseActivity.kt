package com.utilities.godmusic.ui.activity

// The subscription screen under the name the profile screen starts it by.
typealias PurchaseActivity = SubscribeActivity
