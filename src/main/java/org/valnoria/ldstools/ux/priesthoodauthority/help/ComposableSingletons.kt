/*
 * Holds the help screen's fixed text blocks as composable lambdas, each rendering one string
 * resource in a Text. Because they are properties of an object, each lambda is created once and
 * reused rather than rebuilt at every call site. @JvmField exposes each one as a plain static
 * field instead of through a getter.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object ComposableSingletons {
    @JvmField
    val infoConcerningPriesthoodLineBody: @Composable () -> Unit = {
        Text(stringResource(R.string.info_concerning_priesthood_line_body))
    }

    @JvmField
    val tracePriesthoodBody1: @Composable () -> Unit = {
        Text(stringResource(R.string.trace_priesthood_body_1))
    }

    @JvmField
    val tracePriesthoodBody2: @Composable () -> Unit = {
        Text(stringResource(R.string.trace_priesthood_body_2))
    }

    @JvmField
    val correctingPriesthoodLineBody: @Composable () -> Unit = {
        Text(stringResource(R.string.correcting_priesthood_line_body))
    }

    /**
     * Declared with a RowScope receiver so it fits a Row-based content slot, such as the content
     * of a Material3 button.
     */
    @JvmField
    val requestCorrectionButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.request_a_correction))
    }

    @JvmField
    val validatePriesthoodLineBody: @Composable () -> Unit = {
        Text(stringResource(R.string.validate_priesthood_line_body))
    }
}
