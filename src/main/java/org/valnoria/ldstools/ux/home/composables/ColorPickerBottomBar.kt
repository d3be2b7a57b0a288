/*
 * Defines button-row content that shows one text label, resolved from string resources each time
 * it is composed, for use inside a row such as a button's content slot.
 */
package org.valnoria.ldstools.ux.home.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.recordmemberinfo.data.R

private val applyToAllButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.apply_to_all))
}
