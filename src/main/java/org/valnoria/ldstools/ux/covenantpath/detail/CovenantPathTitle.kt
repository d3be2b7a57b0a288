/*
 * Holds three composable lambdas, so each text is produced during composition rather than when the
 * object is built.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.runtime.Composable

data class CovenantPathTitle(
    val title: @Composable () -> String,
    val subtitle: @Composable () -> String,
    val additionalInfo: @Composable () -> String,
)
