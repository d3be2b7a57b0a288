/*
 * Holds one composable lambda that draws the HandlerCompat.getHelpOutline() icon, labelled for
 * accessibility with the menu_help string.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.os.HandlerCompat
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$TempleCardKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        2090232450,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // Only modifier and tint use defaults here. The description is looked up again on
            // every run that is not skipped.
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
