/*
 * Holds two fixed composable row contents, each showing one localized string, kept as single
 * shared lambda values.
 */
package org.valnoria.ldstools.ux.digitalrecommend.sign

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object `ComposableSingletons$SignRecommendScreenKt` {
    /**
     * Row-scoped label that reads the dismiss string resource.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.dismiss_digital_recommend)) }

    /**
     * Same shape, reading the sign string resource.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.sign_digital_recommend)) }
}
