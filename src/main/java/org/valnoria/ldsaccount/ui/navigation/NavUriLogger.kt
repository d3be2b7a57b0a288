/*
 * Reads a typed Parcelable from a Bundle on any Android version.
 */
package org.valnoria.ldsaccount.ui.navigation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * API 33 and later uses the class-checked overload. Older versions cast with as?, so a mismatched
 * value yields null.
 */
private inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}
