/*
 * Composable label provider that always returns the fixed text "Select All".
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.runtime.Composable

internal val PreviewFilterLabel: @Composable () -> String = { "Select All" }
