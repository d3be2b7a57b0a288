/*
 * Keeps one reusable composable row lambda that draws the change_status string as Text, read
 * through the composer. It uses the same change-mask skip as the change-format singletons, so the
 * Text is redrawn only when the mask or the composer asks for it.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$ChangeStatusBottomSheetKt` {
    /**
     * This is a public mutable field, so anything that reassigns it changes the content for every
     * later reader.
     */
    @JvmField
    var lambda_1: Function3<*, *, *, *> = ComposableLambdaImpl(-1124017612, { scope: RowScope, composer: ComposerImpl, changed: Int ->
        if (changed and 0x11 != 16 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    R.string.change_status,
                    composer
                ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.skipToGroupEnd()
    }, false)
}
