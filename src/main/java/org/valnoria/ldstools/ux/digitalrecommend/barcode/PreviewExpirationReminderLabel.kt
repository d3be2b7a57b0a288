/*
 * Holds a composable lambda that resolves the expiration reminder string only when invoked during
 * composition.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

private val PreviewExpirationReminderLabel: @Composable () -> String = { stringResource(R.string.expiration_reminder) }
