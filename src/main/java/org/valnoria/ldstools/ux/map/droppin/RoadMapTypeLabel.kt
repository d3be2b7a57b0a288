/*
 * Looks up the localized road map-type label; private, so only usable within this file.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
private fun RoadMapTypeLabel() =
    stringResource(R.string.menu_map_types_road)
