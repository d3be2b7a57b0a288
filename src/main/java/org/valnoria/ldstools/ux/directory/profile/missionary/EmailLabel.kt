/*
 * Gives the label for the email menu item as a lambda that reads a string resource inside
 * composition.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

private val EmailLabel: @Composable () -> String = { stringResource(R.string.email) }
