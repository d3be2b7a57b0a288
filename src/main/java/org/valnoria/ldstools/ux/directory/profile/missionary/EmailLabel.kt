package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Composable so the label is read from resources at composition time and follows locale changes.
 */
private object EmailLabel : @Composable () -> String {
    @Composable
    override fun invoke() = stringResource(R.string.email)
}
