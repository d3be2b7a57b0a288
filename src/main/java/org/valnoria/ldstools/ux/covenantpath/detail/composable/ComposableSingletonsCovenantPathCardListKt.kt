/*
 * Holds ten composable lambdas, each built once in a static field and passed around as ready-made
 * slot content: text labels read from string resources, plus icons. Most icons come from
 * BiometricPrompt.getError() with no description, and one pending icon comes from
 * DBUtil.getCloudSync() with a spoken label. Every lambda runs its body unless its change flags
 * say nothing changed while the composer is skipping. In that case skipToGroupEnd keeps what the
 * previous pass emitted, so nothing is redrawn.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$CovenantPathCardListKt` {
    /**
     * lambda_1 takes a RowScope argument that it never reads. Its check masks the flags with
     * 0b10001, so only bits 0 and 4 decide skipping. For example, flags 16 with a skipping
     * composer skip the body, while flags 17 run it.
     */
    @JvmField
    var lambda_1: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(
        -301525734,
        false,
    ) { RowScope: RowScope, composer: ComposerImpl, it: Int ->
        if ((it and 0b10001) != 0b10000 || !composer.skipping) {
            // The same value is passed for horizontal and vertical padding, so the label gets 8 dp
            // on every side.
            val padding = 8f
            // The mask 131068 clears bits 0 and 1, matching the two arguments supplied: the text
            // and the padding modifier. Every later argument takes its default.
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.opted_out, composer),
                OffsetKt.padding_VpY3zN4(Modifier.Companion, padding, padding),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 131068,
            )
        } else {
            // Skipping here leaves the opted-out label from the last pass on screen, unchanged.
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_2 labels the baptism date. The key 2033474063 style first argument here, -388145405,
     * gives it a group of its own. The false flag marks it untracked, since the block captures no
     * values.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -388145405,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // The mask 131070 clears only bit 0, so the text is the sole argument supplied and
            // colour, size and style all fall back to defaults.
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.baptism_date, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_3 follows the same pattern for the next-appointment label, with its own key
     * 1981468282.
     */
    @JvmField
    var lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1981468282,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.next_appointment, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_4 draws an icon with no text around it.
     */
    @JvmField
    var lambda_4: Function2<Composer, Int, Any?> = composableLambdaInstance(
        554758688,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // A null content description marks the icon as decorative for accessibility services.
            // The mask 12 sets bits 2 and 3, leaving modifier and tint at their defaults.
            IconKt.Icon_ww6aTOc(BiometricPrompt.getError(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_5 shows the friends label. Like the other text lambdas, it reads the resource on each
     * run rather than caching the string.
     */
    @JvmField
    var lambda_5: Function2<Composer, Int, Any?> = composableLambdaInstance(
        439404356,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.friends, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_6 draws the same icon as lambda_4, but under key 1571583877, so each place it fills
     * keeps a separate group.
     */
    @JvmField
    var lambda_6: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1571583877,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(BiometricPrompt.getError(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_7 shows the help-needed label.
     */
    @JvmField
    var lambda_7: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1558332213,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.help_needed, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_8 is a third instance of the undescribed getError icon.
     */
    @JvmField
    var lambda_8: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1567091783,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            IconKt.Icon_ww6aTOc(BiometricPrompt.getError(), null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_9 shows the pending label as plain text.
     */
    @JvmField
    var lambda_9: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1905698814,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.pending, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * lambda_10 pairs the getCloudSync icon with the pending string as its description, so unlike
     * the getError icons it is announced by accessibility services.
     */
    @JvmField
    var lambda_10: Function2<Composer, Int, Any?> = composableLambdaInstance(
        641937278,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // Only modifier and tint are defaulted here (mask 12), and the change flags are 0.
            IconKt.Icon_ww6aTOc(
                DBUtil.getCloudSync(),
                DBUtil.stringResource(R.string.pending, composer),
                null, 0L, composer, 0, 12,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
