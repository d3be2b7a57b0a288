/*
 * Holds one line of text and an optional subtext, each produced by a composable lambda.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
data class SummaryText(
    val text: @Composable () -> String,
    val subText: (@Composable () -> String)? = null,
)
