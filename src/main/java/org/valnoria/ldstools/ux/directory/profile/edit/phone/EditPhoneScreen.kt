package org.valnoria.ldstools.ux.directory.profile.edit.phone

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Held as top-level values so the same lambda instance is passed on every recomposition.
 */
private val deletePhoneButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.delete_phone))
}
private val addIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Add, contentDescription = null)
}
/**
 * Icons are decorative, so contentDescription is null and nearby text carries the meaning.
 */
private val errorIcon: @Composable () -> Unit = {
    Icon(Icons.Rounded.Error, contentDescription = null)
}
