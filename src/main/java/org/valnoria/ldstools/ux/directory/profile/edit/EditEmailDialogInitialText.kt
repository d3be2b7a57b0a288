/*
 * Wraps the given email in a composable lambda that returns it unchanged.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable

internal fun EditEmailDialogInitialText(
    emailAddress: String,
): @Composable () -> String = { emailAddress }
