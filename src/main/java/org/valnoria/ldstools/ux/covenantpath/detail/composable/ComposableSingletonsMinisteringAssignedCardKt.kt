/*
 * Holds one composable lambda drawing the BiometricPrompt.getError() icon without a description.
 * When the low two flag bits equal 0b10 and the composer is skipping, it jumps to the group end
 * instead.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.biometric.BiometricPrompt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$MinisteringAssignedCardKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -826512682,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(BiometricPrompt.getError(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
