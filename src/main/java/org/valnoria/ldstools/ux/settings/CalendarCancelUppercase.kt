package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import org.valnoria.ldstools.R

/**
 * Resolves the uppercase "Cancel" button label for the months-to-show dialog.
 */
@Composable
fun calendarCancelUppercase(): String = stringResource(R.string.cancel).toUpperCase(Locale.current)
