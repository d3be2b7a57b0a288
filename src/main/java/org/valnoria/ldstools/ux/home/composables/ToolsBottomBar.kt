package org.valnoria.ldstools.ux.home.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.recordmemberinfo.data.R

/**
 * Icon content kept top-level so callers reuse one lambda; the content description gives screen
 * readers the label.
 */
private val homeIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Home, contentDescription = stringResource(R.string.home_nav))
}

/**
 * Internal rather than private, so other composables in this module can share the search icon.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.Search, contentDescription = stringResource(R.string.search))
}
