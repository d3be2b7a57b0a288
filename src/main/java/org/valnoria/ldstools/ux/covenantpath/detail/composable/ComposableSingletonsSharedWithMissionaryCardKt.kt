/*
 * Holds one composable lambda that shows the cpp_share_pmg string as plain text with every styling
 * option at its default.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$SharedWithMissionaryCardKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1716159069,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // The resource is looked up on each run, and the mask 131070 marks only the text as
            // supplied.
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    R.string.cpp_share_pmg,
                    composer,
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
