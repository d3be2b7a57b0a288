package org.valnoria.ldstools.ux.customlist.view

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

/**
 * App bar navigation icon that calls navigateUp when pressed.
 */
internal class CustomListNavIconContent(
    private val navigateUp: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NavUpIcon(navigateUp)
    }
}
