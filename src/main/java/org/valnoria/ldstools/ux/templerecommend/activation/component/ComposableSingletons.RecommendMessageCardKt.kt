/*
 * Collects seven reusable composable lambdas. Three are RowScope lambdas that draw text from
 * string resources: two show check_photo_status and one shows add_photo. Four are scope-free
 * lambdas that draw an Icon. Each Icon's image comes from a static getter: Util.getPerson,
 * UriKt.getPhone, Room.getMessage or Util.getEmail. All seven share one rule: read the change
 * mask, then either emit their single Text or Icon or call skipToGroupEnd. Every string is fetched
 * through DBUtil.stringResource with the current composer.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.core.net.UriKt
import androidx.room.Room
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R
import org.slf4j.helpers.Util

object `ComposableSingletons$RecommendMessageCardKt` {
    /**
     * The mask test is the same as in lambda_2 and lambda_3: the result 16 plus a skipping
     * composer reuses the earlier output, and any other result draws the check_photo_status text.
     */
    @JvmField
    var lambda_1: Function3<*, *, *, *> = ComposableLambdaImpl(395308796, { scope: RowScope, composer: ComposerImpl, changed: Int ->
        if (changed and 0x11 != 16 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    R.string.check_photo_status,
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

    /**
     * This draws the same check_photo_status string as lambda_1 but under a different key, so each
     * of the two callers keeps its own group.
     */
    @JvmField
    var lambda_2: Function3<*, *, *, *> = ComposableLambdaImpl(-659705712, { scope: RowScope, composer: ComposerImpl, changed: Int ->
        if (changed and 0x11 != 16 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    R.string.check_photo_status,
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

    /**
     * The add_photo label follows the same rule: with changed = 0x11 the test gives 17, not 16, so
     * the Text is emitted even when the composer could skip.
     */
    @JvmField
    var lambda_3: Function3<*, *, *, *> = ComposableLambdaImpl(1439505285, { scope: RowScope, composer: ComposerImpl, changed: Int ->
        if (changed and 0x11 != 16 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    R.string.add_photo,
                    composer
                ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else composer.skipToGroupEnd()
    }, false)

    /**
     * This Icon is passed null where lambda_5 to lambda_7 pass a resource string, so it has no
     * content description. In the scope-free mask, changed = 2 with a skipping composer means the
     * Icon is skipped.
     */
    @JvmField
    var lambda_4: Function2<*, *, *> = ComposableLambdaImpl(-1780370101, { composer: ComposerImpl, changed: Int ->
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(
                Util.getPerson(),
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
     * The second argument is the call string, read through the composer each time the lambda runs
     * rather than once when the field is built.
     */
    @JvmField
    var lambda_5: Function2<*, *, *> = ComposableLambdaImpl(-2097472806, { composer: ComposerImpl, changed: Int ->
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(
                UriKt.getPhone(),
                DBUtil.stringResource(
                    R.string.call,
                    composer
                ),
                null,
                0L,
                composer,
                0,
                12
            )
        } else composer.skipToGroupEnd()
    }, false)

    /**
     * The message Icon is built like the phone one; only the image getter and the send_message
     * description change, so the mask handling stays identical.
     */
    @JvmField
    var lambda_6: Function2<*, *, *> = ComposableLambdaImpl(540386233, { composer: ComposerImpl, changed: Int ->
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(
                Room.getMessage(),
                DBUtil.stringResource(
                    R.string.send_message,
                    composer
                ),
                null,
                0L,
                composer,
                0,
                12
            )
        } else composer.skipToGroupEnd()
    }, false)

    /**
     * The email Icon closes the set. Its send_an_email description is fetched only on the drawing
     * branch, so a skipped group does no resource lookup.
     */
    @JvmField
    var lambda_7: Function2<*, *, *> = ComposableLambdaImpl(-1573273981, { composer: ComposerImpl, changed: Int ->
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(
                Util.getEmail(),
                DBUtil.stringResource(
                    R.string.send_an_email,
                    composer
                ),
                null,
                0L,
                composer,
                0,
                12
            )
        } else composer.skipToGroupEnd()
    }, false)
}
