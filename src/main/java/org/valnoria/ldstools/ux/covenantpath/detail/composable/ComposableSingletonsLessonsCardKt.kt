/*
 * Holds two composable lambdas that draw the same HandlerCompat.getHelpOutline() icon. Each is
 * labelled for accessibility with the menu_help string, which is looked up on every run rather
 * than stored.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.os.HandlerCompat
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$LessonsCardKt` {
    /**
     * The mask 12 defaults only modifier and tint. Because the description is non-null, the icon
     * is not treated as decorative.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        540741985,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(
                HandlerCompat.getHelpOutline(),
                DBUtil.stringResource(R.string.menu_help, composer),
                null, 0L, composer, 0, 12,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_2 has the same body as lambda_1 but its own key, 2017216711, so the two keep separate
     * groups wherever both are used.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        2017216711,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(
                HandlerCompat.getHelpOutline(),
                DBUtil.stringResource(R.string.menu_help, composer),
                null, 0L, composer, 0, 12,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
