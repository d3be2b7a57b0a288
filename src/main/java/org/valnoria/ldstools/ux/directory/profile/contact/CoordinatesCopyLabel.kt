/*
 * Returns the localized copy label for coordinates; callable only from composable code.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun coordinatesCopyLabel() = stringResource(R.string.copy)
