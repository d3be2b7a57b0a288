/*
 * Visible only inside this module, it discards both arguments and returns Unit.
 */
package org.valnoria.ldstools.ui.adapter

import android.view.View
import org.valnoria.ldstools.domain.templedetails.TempleDetails

internal val TempleAddressClick: (View, TempleDetails) -> Unit = { _, _ -> }
