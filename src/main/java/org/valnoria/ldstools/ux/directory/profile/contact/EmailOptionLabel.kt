/*
 * Builds a composable label lambda that returns the email's address text.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable

internal fun EmailOptionLabel(email: EmailUiModel): @Composable () -> String = { email.address }
