/*
 * Holds three composable lambdas: an undescribed BiometricPrompt.getError() icon and two labels
 * that both show the companion string with default text styling. Each is created once in its
 * static field and reused as slot content on every composition, so no new lambda object is
 * allocated per pass.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.biometric.BiometricPrompt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$MinisteringAssignmentCardKt` {
    /**
     * A worked check: flags 2 with a skipping composer skip the icon, while flags 3 have bit 0 set
     * and run the body even when the composer is skipping.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1054150056,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(BiometricPrompt.getError(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_2 shows the companion label.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1856772342,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // The mask 131070 has every bit from 1 to 16 set, so only the text is supplied and
            // style, colour and layout options use defaults.
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.companion, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_3 draws exactly what lambda_2 draws. The distinct keys, 1856772342 and 1373377716,
     * keep their groups apart so each slot recomposes on its own.
     */
    @JvmField
    var lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1373377716,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.companion, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
