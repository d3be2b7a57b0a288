/*
 * Gives the label for the copy menu item as a lambda that reads a string resource inside
 * composition.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

private val CopyLabel: @Composable () -> String = { stringResource(R.string.copy) }
