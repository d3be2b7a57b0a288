/*
 * Composable that returns the localized missionary information string resource.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

private object MissionaryInformationLabel {
    @Composable
    operator fun invoke() = stringResource(R.string.missionary_information)
}
