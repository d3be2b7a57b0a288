/*
 * Returns the localized email label, readable only within composable code.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun emailLabel() = stringResource(id = R.string.email)
