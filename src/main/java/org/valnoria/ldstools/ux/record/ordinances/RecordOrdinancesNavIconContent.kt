/*
 * Fills the screen's navigation slot with a close icon and hands the given onNavigateUp callback
 * to it.
 */
package org.valnoria.ldstools.ux.record.ordinances

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon

/**
 * Navigation icon element for RecordOrdinancesScreen
 */
internal class RecordOrdinancesNavIconContent(
    private val onNavigateUp: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        NavCloseIcon(onNavigateUp)
    }
}
