/*
 * Compose helpers that find the hosting AppCompatActivity by unwrapping Context wrappers, and
 * modifiers that center content and cap its width on large screens.
 */
package org.valnoria.ldstools.core.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Walks the baseContext chain recursively until an AppCompatActivity turns up, and returns null
 * once it reaches a context that is not a ContextWrapper.
 */
fun Context.getActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> this.baseContext.getActivity()
        else -> null
    }
}

/**
 * Same walk as getActivity, but error() throws IllegalStateException instead of returning null.
 */
fun Context.requireActivity(): AppCompatActivity {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> this.baseContext.requireActivity()
        else -> {
            error("No Activity Found")
        }
    }
}

/**
 * Fills the width, centers horizontally, then caps at maxWidth; on a 900dp screen the 680dp
 * default leaves 110dp each side.
 */
fun sizeBottomSheetForLarge(maxWidth: Dp = ForLargeConst.maxBottomSheetWidth): Modifier {
    return Modifier
        .fillMaxWidth(1f)
        .wrapContentWidth(Alignment.CenterHorizontally)
        .widthIn(max = maxWidth)
}

/**
 * Like sizeBottomSheetForLarge, but chained onto this, filling height too, with a 456dp default
 * cap.
 */
fun Modifier.sizeForLarge(maxWidth: Dp = ForLargeConst.maxWidth): Modifier {
    return this
        .fillMaxSize(1f)
        .wrapContentWidth(Alignment.CenterHorizontally)
        .widthIn(max = maxWidth)
}

fun Modifier.sizeWidthForLarge(maxWidth: Dp = ForLargeConst.maxWidth): Modifier {
    return this
        .fillMaxWidth(1f)
        .wrapContentWidth(Alignment.CenterHorizontally)
        .widthIn(max = maxWidth)
}
