/*
 * Holds two composable lambdas that work as a pair. lambda_1 is a ColumnScope block that shows the
 * shared-with-missionaries text, and lambda_2 wraps it in a Card with an outline-coloured border
 * and the surface colour as container. Both colours are read from LocalColorScheme each time
 * lambda_2 runs, so they follow theme changes.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$SharedWithMissionariesItemKt` {
    @JvmField
    var lambda_1: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(
        -1432117639,
        false,
    ) { ColumnScope: ColumnScope, composer: ComposerImpl, it: Int ->
        if ((it and 0b10001) != 0b10000 || !composer.skipping) {
            // 8 dp of padding surrounds the text on every side. The mask 131068 clears bits 0 and
            // 1 for the supplied text and modifier.
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.shared_with_missionaries, composer),
                OffsetKt.padding_3ABfNKs(Modifier.Companion, 8f),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 131068,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_2 builds the card.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1112738773,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // The border stroke is 1 dp wide.
            val width = 1f
            val localColorScheme = ColorSchemeKt.LocalColorScheme
            // The outline colour is taken from the same scheme that supplies the container colour
            // below.
            val border: BorderStroke = ImageKt.BorderStroke_cXLIe8U(
                width,
                (composer.consume(localColorScheme) as ColorScheme).outline,
            )
            val colors: CardColors = CardKt.cardColors_ro_MJ88(
                (composer.consume(localColorScheme) as ColorScheme).surface,
                0L,
                composer,
                14,
            )
            // The mask 11 (0b1011) leaves bits 2 and 4 clear, matching the supplied colors and
            // border, while modifier, shape and elevation use defaults. lambda_1 is read from its
            // field at each run, so because it is a var, reassigning it changes the card's
            // content.
            CardKt.Card(null, null, colors, null, border, lambda_1, composer, 196608, 11)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
