/*
 * Holds three composable lambdas. Two take part in the skip check but emit nothing when they run,
 * and the third draws the BiometricPrompt.getError() icon with no description.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.biometric.BiometricPrompt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SimpleInfoCardKt` {
    /**
     * Running lambda_1 emits no nodes, so any slot it fills renders empty while still forming a
     * group keyed 64226651.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        64226651,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // Emits no content
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_2 behaves the same as lambda_1, but under its own key, -801518119.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -801518119,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // Emits no content
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The mask 12 defaults modifier and tint, and the null description makes the icon decorative.
     */
    @JvmField
    var lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1454853564,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(BiometricPrompt.getError(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
