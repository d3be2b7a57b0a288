// Stand-in for com.google.firebase:firebase-analytics-ktx (Firebase.analytics), which the Maven
// registry does not serve; firebase-analytics itself is in the build.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
