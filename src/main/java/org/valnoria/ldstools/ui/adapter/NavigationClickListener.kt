/*
 * Discards both the view and the temple details and returns Unit.
 */
package org.valnoria.ldstools.ui.adapter

import android.view.View
import org.valnoria.ldstools.domain.templedetails.TempleDetails

val NavigationClickListener: (View, TempleDetails) -> Unit = { _, _ -> }
