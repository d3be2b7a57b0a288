/*
 * Holds a composable lambda that reads the localized returning-member removal description from
 * string resources.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val RemoveFromReturningMemberDescription = @Composable { ->
    stringResource(R.string.remove_from_retruning_member_description)
}
