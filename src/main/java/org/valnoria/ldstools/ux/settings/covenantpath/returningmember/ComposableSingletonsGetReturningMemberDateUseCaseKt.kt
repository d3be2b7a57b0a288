/*
 * Holds one composable lambda in a shared JVM field, created once and reused. When it is invoked
 * with a Composer and change flags, it looks up the date string resource and returns Unit.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object `ComposableSingletons$GetReturningMemberDateUiStateUseCaseKt` {
    @JvmField
    var dateLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(
        102179693,
        false,
        @Composable {
            stringResource(id = R.string.date)
            Unit
        }
    )
}
