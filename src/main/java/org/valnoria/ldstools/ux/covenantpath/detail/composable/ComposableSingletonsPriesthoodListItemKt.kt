/*
 * Holds two composable lambdas: one shows the text whose resource id is
 * PriesthoodEligibility.AARONIC.message, and one draws the BiometricPrompt.getError() icon with no
 * description. Both run their body unless flag bits 0 and 1 equal 0b10 while the composer is
 * skipping.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.biometric.BiometricPrompt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.room.util.DBUtil
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility

object `ComposableSingletons$PriesthoodListItemKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -570182289,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // The enum's message is read on each run and used as the string resource id. Changing
            // that value in PriesthoodEligibility therefore changes this label without touching
            // this code.
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    PriesthoodEligibility.AARONIC.message,
                    composer,
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_2 is an icon with a null description, so it is treated as decorative.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1817624341,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(BiometricPrompt.getError(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
