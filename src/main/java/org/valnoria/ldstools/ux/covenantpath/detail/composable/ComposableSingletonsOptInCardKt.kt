/*
 * Holds five composable lambdas for the opt-in card: an info icon from DBUtil.getInfo() without a
 * description, three labels that take an unused RowScope argument, and one plain text with the
 * leader-spoken confirmation message. The RowScope lambdas decide skipping from flag bits 0 and 4,
 * the others from bits 0 and 1. Each is created once and reused.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$OptInCardKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        330294762,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // The change flags are 48, and the mask 12 leaves modifier and tint at their defaults.
            // With no description, the icon is decorative.
            IconKt.Icon_ww6aTOc(DBUtil.getInfo(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_2 shows the progress-record opt-in label. The 0b10001 mask ignores bits 1 to 3, so
     * only bits 0 and 4 matter.
     */
    @JvmField
    var lambda_2: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(
        1332994606,
        false,
    ) { RowScope: RowScope, composer: ComposerImpl, it: Int ->
        if ((it and 0b10001) != 0b10000 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.progress_record_opt_in, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_3 shows the opt-out label. For example, flags 0b10000 with a skipping composer go
     * straight to skipToGroupEnd.
     */
    @JvmField
    var lambda_3: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(
        1390976879,
        false,
    ) { RowScope: RowScope, composer: ComposerImpl, it: Int ->
        if ((it and 0b10001) != 0b10000 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.opt_out, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_4 takes no scope and uses the two-bit check.
     */
    @JvmField
    var lambda_4: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1002674392,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // Only the message text is supplied, so every text option takes its default.
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(
                    R.string.progress_record_confirm_opt_in_message_leader_spoken,
                    composer,
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_5 shows the remove-me label, built the same way as lambda_2 and lambda_3 but with key
     * 1506941425.
     */
    @JvmField
    var lambda_5: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(
        1506941425,
        false,
    ) { RowScope: RowScope, composer: ComposerImpl, it: Int ->
        if ((it and 0b10001) != 0b10000 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.cpp_remove_me, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
