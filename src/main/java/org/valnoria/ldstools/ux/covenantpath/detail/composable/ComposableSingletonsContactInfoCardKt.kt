/*
 * Holds one reusable composable lambda that draws the contact-information heading, styled with the
 * theme's headlineMedium read from LocalTypography each time it runs.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.room.util.DBUtil
import org.valnoria.ldstools.R

object `ComposableSingletons$ContactInfoCardKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        2033474063,
        false,
    ) { composer: ComposerImpl, it: Int ->
        if ((it and 0b11) != 0b10 || !composer.skipping) {
            // The final mask 65534 leaves only bits 0 and 16 clear, matching the two arguments
            // given here: the text first and the style at the seventeenth position.
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.contact_information, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(TypographyKt.LocalTypography) as Typography).headlineMedium,
                composer, 0, 0, 65534,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
