/*
 * Holds the edit-visibility button's content as one shared composable lambda showing the localized
 * edit-visibility string; being var, reassigning it changes what later readers render.
 */
package org.valnoria.ldstools.ux.onboarding.visibility.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object ComposableSingletonsVisibilityPage {
    @JvmField
    var editVisibilityButtonLabel: @Composable() (RowScope.() -> Unit) = {
        Text(stringResource(R.string.edit_visibility))
    }
}
