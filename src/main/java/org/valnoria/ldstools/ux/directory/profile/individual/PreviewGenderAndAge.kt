/*
 * Supplies a composable lambda that always returns one fixed gender-and-age string.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.compose.runtime.Composable

private val PreviewGenderAndAge: @Composable () -> String = { "Female - 26" }
