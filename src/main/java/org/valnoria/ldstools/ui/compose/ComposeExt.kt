/*
 * Compose helpers that turn a dimension resource into an sp text size, walk a Context's wrapper
 * chain to its AppCompatActivity, and cap content width on large screens using the limits in
 * ForLargeConst.
 */
package org.valnoria.ldstools.ui.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Converts the resource's pixel size back to density-independent units and reads that number as
 * sp; for example 48 px at density 3.0 gives 16.sp.
 */
@Composable
fun textSizeResource(@DimenRes id: Int): TextUnit =
    with(LocalContext.current.resources) {
        with(LocalDensity.current) {
            (getDimension(id) / density).sp
        }
    }

/**
 * AppCompatActivity is itself a ContextWrapper, so it must be tested first; other wrappers are
 * unwrapped through baseContext until a non-wrapper context ends the walk with null.
 */
fun Context.getActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

/**
 * Same walk as getActivity, but a chain without an AppCompatActivity throws IllegalStateException.
 */
fun Context.requireActivity(): AppCompatActivity {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.requireActivity()
        else -> error("No Activity Found")
    }
}

/**
 * Fills the space, lets the content measure narrower and places it by align, then caps it at
 * maxWidth; on an 800dp-wide screen the content is at most 456dp wide and centered.
 */
fun Modifier.sizeForLarge(
    maxWidth: Dp = ForLargeConst.maxWidth,
    align: Alignment.Horizontal = Alignment.CenterHorizontally
) = fillMaxSize()
    .wrapContentWidth(align)
    .widthIn(max = maxWidth)

/**
 * Same as sizeForLarge, but fills only the width.
 */
fun Modifier.sizeWidthForLarge(
    maxWidth: Dp = ForLargeConst.maxWidth,
    align: Alignment.Horizontal = Alignment.CenterHorizontally
) = fillMaxWidth()
    .wrapContentWidth(align)
    .widthIn(max = maxWidth)

fun Modifier.sizeBottomSheetForLarge(
    maxWidth: Dp = ForLargeConst.maxBottomSheetWidth,
    align: Alignment.Horizontal = Alignment.CenterHorizontally
) = fillMaxWidth()
    .wrapContentWidth(align)
    .widthIn(max = maxWidth)
