/*
 * Reads a float resource into a fresh TypedValue, resolving references first.
 */
@file:JvmName("ResourcesExt")

package org.valnoria.ldstools.ui.ext

import android.content.res.Resources
import android.util.TypedValue

fun Resources.getFloat(resId: Int): Float = with(TypedValue()) {
    getValue(resId, this, true)
    float
}
