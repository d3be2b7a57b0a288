/*
 * Composable wrapper rendering NavUpIcon with the navigateUp callback supplied at construction.
 */
package org.valnoria.ldstools.ux.customlist.edit

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

class CustomListEditScreenNavIcon(
    private val navigateUp: () -> Unit
) {

    @Composable
    operator fun invoke() {
        NavUpIcon(
            navigateUp
        )
    }
}
