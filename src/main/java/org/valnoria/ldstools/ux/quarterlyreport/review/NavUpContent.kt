/*
 * Wraps the up-navigation icon, bound to the given callback, as composable content.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon

internal fun NavUpContent(
    onNavUp: () -> Unit,
): @Composable () -> Unit = { NavUpIcon(onNavUp) }
