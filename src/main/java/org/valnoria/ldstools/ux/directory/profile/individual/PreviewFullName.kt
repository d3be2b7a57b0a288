/*
 * Supplies a composable lambda that always returns one fixed sample full name.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.compose.runtime.Composable

private val PreviewFullName: @Composable () -> String = { "Doe, Jane" }
