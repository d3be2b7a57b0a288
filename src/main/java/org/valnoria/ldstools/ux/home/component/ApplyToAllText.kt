/*
 * Row-scoped composable that shows the apply to all string, read from a separate package's
 * resource class, as Material 3 text.
 */
package org.valnoria.ldstools.ux.home.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.ApplyToAllText() {
    Text(text = stringResource(org.valnoria.ldstools.core.recordmemberinfo.data.R.string.apply_to_all))
}
