/*
 * Wraps a Long unit number; Parcelize lets it travel in Android bundles.
 */
package org.valnoria.ldstools.core.data.unit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class UnitNumber(val value: Long) : Parcelable
