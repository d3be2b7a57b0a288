/*
 * Resolves the localized text for the email former missionaries option, so it must be called from
 * a composable.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R

object EmailFormerMissionariesLabel {
    @Composable
    operator fun invoke() = stringResource(R.string.email_former_missionaries)
}
