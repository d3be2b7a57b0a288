/*
 * Provides two reusable composable lambdas. The first has no RowScope and draws an Icon from
 * Navigation.getError() with no content description. The second is a RowScope lambda that draws
 * the retry string as Text. The first checks two change bits and the second checks the RowScope
 * mask, so each is skipped only when its mask reports no change and the composer is skipping.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.Navigation
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$RecommendActionErrorKt` {
    /**
     * With no scope parameter only the low bits 0x3 are checked. changed = 2 means no change, so
     * with a skipping composer the Icon is left as it was, while 0 or 3 redraws it.
     */
    @JvmField
    var lambda_1: Function2<*, *, *> = ComposableLambdaImpl(-2076793192, { composer: ComposerImpl, changed: Int ->
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(
                Navigation.getError(),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
        } else composer.skipToGroupEnd()
    }, false)

    /**
     * This is the row variant: 0x11 covers the scope bits and the changed-flag bits, and only the
     * result 16 together with a skipping composer leaves the retry label untouched.
     */
    @JvmField
    var lambda_2: Function3<*, *, *, *> = ComposableLambdaImpl(1179694329, { scope: RowScope, composer: ComposerImpl, changed: Int ->
        if (changed and 0x11 != 16 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    R.string.retry,
                    composer
                ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.skipToGroupEnd()
    }, false)
}
