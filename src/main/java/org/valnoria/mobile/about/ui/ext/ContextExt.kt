package org.valnoria.mobile.about.ui.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Walks the context wrappers down to the hosting activity; null when none is found.
 */
fun Context.getActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
