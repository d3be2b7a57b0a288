package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import org.valnoria.ldstools.R

/**
 * Resolves the uppercase "OK" button label for the proxy username dialog.
 */
@Composable
fun okUppercase(): String = stringResource(R.string.ok).toUpperCase(Locale.current)
