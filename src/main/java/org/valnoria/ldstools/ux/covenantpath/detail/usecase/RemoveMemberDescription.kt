/*
 * Returns the localized remove-member description string from Compose resources, for use in
 * composable UI.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun RemoveMemberDescription(): String =
    stringResource(R.string.cpp_remove_member_description)
