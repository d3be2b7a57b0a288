/*
 * Builds a composable tab title that shows a string resource as text with 8dp of vertical padding.
 */
package org.valnoria.ldstools.ux.organization

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * titleRes is resolved by stringResource only when the returned lambda is composed, not when this
 * function is called.
 */
private fun DetailTabsTitle(titleRes: Int): @Composable () -> Unit = {
        Text(text = stringResource(titleRes), modifier = Modifier.padding(vertical = 8.dp))
}
