/*
 * Holds fixed composable lambdas for the add-returning-member screen as object fields, so each
 * lambda instance is created once and reused.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.tithing.declaration.list.Placeholder

internal object ComposableSingletons {
    internal object AddReturningMemberScreenKt {

        /**
         * A list-item slot with LazyItemScope as receiver that draws a placeholder spanning the
         * full width.
         */
        val lambda1: @Composable LazyItemScope.() -> Unit = { Placeholder(Modifier.fillMaxWidth()) }
        /**
         * Each of these shows a label read from a string resource; lambda4 takes RowScope as
         * receiver, so it fits a row-content slot.
         */
        val lambda2: @Composable () -> Unit = { Text(text = stringResource(R.string.cpp_add_returning_confirmation)) }
        val lambda3: @Composable () -> Unit = { Text(text = stringResource(R.string.cpp_share_pmg)) }
        val lambda4: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.add)) }
    }
}
