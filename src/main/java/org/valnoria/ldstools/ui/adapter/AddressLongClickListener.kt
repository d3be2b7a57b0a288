/*
 * Ignores both its arguments and always returns false.
 */
package org.valnoria.ldstools.ui.adapter

import android.view.View
import org.valnoria.ldstools.domain.templedetails.TempleDetails

val AddressLongClickListener: (View, TempleDetails) -> Boolean = { _, _ -> false }
