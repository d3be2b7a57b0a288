/*
 * Visible only inside this module, it ignores both arguments and returns false.
 */
package org.valnoria.ldstools.ui.adapter

import android.view.View
import org.valnoria.ldstools.domain.templedetails.TempleDetails

internal val TempleAddressLongClick: (View, TempleDetails) -> Boolean = { _, _ -> false }
