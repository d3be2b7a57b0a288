package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.compose.runtime.Composable

/**
 * Fixed sample gender and age text for previews.
 */
private object PreviewGenderAndAge : @Composable () -> String {
    @Composable
    override fun invoke() = "Female - 26"
}
