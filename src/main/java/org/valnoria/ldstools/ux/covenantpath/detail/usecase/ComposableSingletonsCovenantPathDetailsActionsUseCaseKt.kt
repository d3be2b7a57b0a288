/*
 * Holds two reusable composable lambdas, each rendering one Text from a string resource: the
 * opt-in label and the leader-obtained opt-in confirmation message.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R

object `ComposableSingletons$CovenantPathDetailsActionsUseCaseKt` {
    val lambda_1: @Composable () -> Unit = composableLambdaInstance(-627461368, false) {
        Text(stringResource(R.string.progress_record_opt_in))
    }

    val lambda_2: @Composable () -> Unit = composableLambdaInstance(-181924057, false) {
        Text(stringResource(R.string.progress_record_confirm_opt_in_message_leader_obtained))
    }
}
