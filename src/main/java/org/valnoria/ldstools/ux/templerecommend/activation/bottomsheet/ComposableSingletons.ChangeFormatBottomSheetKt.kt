/*
 * Holds two shared composable lambdas for a row, each taking a RowScope, the composer and a change
 * mask, that draw a single Text whose string is looked up through DBUtil.stringResource with the
 * composer. One shows the change_format string and the other guide_to_mobile_recommends. Because
 * they are fields of an object, each lambda is built once and reused by every caller.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$ChangeFormatBottomSheetKt` {
    /**
     * Skip test: with changed = 0x10, 0x10 and 0x11 gives 16, so if the composer is also skipping,
     * the Text is not emitted and skipToGroupEnd keeps what was drawn before. A mask such as 0x01
     * gives 1, which forces the Text to be drawn again.
     */
    @JvmField
    var lambda_1: Function3<*, *, *, *> = ComposableLambdaImpl(-1812115711, { scope: RowScope, composer: ComposerImpl, changed: Int ->
        if (changed and 0x11 != 16 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    R.string.change_format,
                    composer
                ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.skipToGroupEnd()
    }, false)

    /**
     * This uses the same mask check as lambda_1; only the string resource differs.
     */
    @JvmField
    var lambda_2: Function3<*, *, *, *> = ComposableLambdaImpl(1450712027, { scope: RowScope, composer: ComposerImpl, changed: Int ->
        if (changed and 0x11 != 16 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    R.string.guide_to_mobile_recommends,
                    composer
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        } else composer.skipToGroupEnd()
    }, false)
}
