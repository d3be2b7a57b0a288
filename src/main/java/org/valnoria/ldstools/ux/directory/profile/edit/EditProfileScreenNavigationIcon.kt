/*
 * Composable callable object that draws NavCloseIcon, handing it the stored navigateUp callback
 * unchanged.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon

private class EditProfileScreenNavigationIcon(private val navigateUp: () -> Unit) {
    @Composable
    operator fun invoke() {
        NavCloseIcon(navigateUp)
    }
}
