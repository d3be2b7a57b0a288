/*
 * Reads the localized help menu label from string resources during composition.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun menuHelpLabel() = stringResource(R.string.menu_help)
