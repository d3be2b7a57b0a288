/*
 * Provides shared composable lambdas for the tithing declaration list screen and its summary. Each
 * is made once by composableLambdaInstance with a fixed key and tracked set to false, so every
 * caller reuses the same instance. They hold a plain tooltip around a saved-changes text, a
 * full-width Placeholder item, a rounded surfaceVariant bar, a 40dp PersonPhoto with a null image
 * request, an "all" label and a check-circle icon. Only lambda_2 depends on another field: it
 * reads lambda_1 when its body runs.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.core.os.HandlerCompat
import androidx.room.util.DBUtil
import coil.request.ImageRequest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.image.PersonPhotoKt

object `ComposableSingletons$TithingDeclarationListScreenKt` {

    // Tooltip showing the "changes saved" text from lambda_1
    @JvmField
    var lambda_2: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        key = -1135745218,
        tracked = false
    ) { it: TooltipScopeImpl, composer: ComposerImpl, changed: Int ->
        CardKt.PlainTooltip_7QI4Sbk(it, null, TooltipDefaults.caretSize, null, 0L, 0L, 0.0f, 0.0f, lambda_1, composer, changed and 0xe or 0x6000000, 125)
    }

    /**
     * lambda_2 reads this field only when its own body runs, not when it is built, so declaring it
     * after lambda_2 does not leave it unset at that point. If the low two bits of changed equal 2
     * and the composer is skipping, skipToGroupEnd keeps the earlier output; otherwise the text is
     * emitted again.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = 1313282993,
        tracked = false
    ) { composer: ComposerImpl, changed: Int ->
        if (changed and 3 != 2 || composer.skipping.not())
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.changes_saved_sent_soon, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        else
            composer.skipToGroupEnd()
    }

    /**
     * The LazyItemScope receiver gives this lambda the shape of lazy list item content. Its skip
     * test masks changed with 17 and compares the result to 16, unlike the 3 and 2 test in the
     * lambdas that take no receiver.
     */
    @JvmField
    var lambda_3: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(
        key = 1833632726,
        tracked = false
    ) { it: LazyItemScope, composer: ComposerImpl, changed: Int ->
        if (changed and 17 != 16 || composer.skipping.not())
            // The placeholder fills the whole row width, and the item scope itself is not used.
            Placeholder(Modifier.fillMaxWidth(1.0f), composer, 6)
        else
            composer.skipToGroupEnd()
    }

    @JvmField
    var lambda_4: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = 911336237,
        tracked = false
    ) { composer: ComposerImpl, changed: Int ->
        if (changed and 3 != 2 || composer.skipping.not())
            // Modifier order sets the result: the 12dp height includes the 2dp top padding, so the
            // fill is a 10dp strip across 33% of the width. Clipping to CircleShape before the
            // background rounds the ends even though the fill uses RectangleShape. The color is
            // consumed from LocalColorScheme, so it follows the current theme.
            BoxKt.Box(
                Modifier.fillMaxWidth(0.33f)
                    .height(12.dp)
                    .padding(top = 2.dp)
                    .clip(shape = CircleShape)
                    .background(color = (composer.consume(
                        ColorSchemeKt.LocalColorScheme
                    ) as ColorScheme).surfaceVariant, shape = RectangleShape),
                composer, 0
            )
        else
            composer.skipToGroupEnd()
    }

    @JvmField
    var lambda_5: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = 638899950,
        tracked = false
    ) { composer: ComposerImpl, changed: Int ->
        if (changed and 3 != 2 || composer.skipping.not())
            // Passes a null ImageRequest with a fixed 40dp size.
            PersonPhotoKt.PersonPhoto(
                null as ImageRequest?,
                Modifier.size(40.dp), composer, 438
            )
        else
            composer.skipToGroupEnd()
    }

    @JvmField
    var lambda_6: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = -1557318284,
        tracked = false
    ) { composer: ComposerImpl, changed: Int ->
        if (changed and 3 != 2 || composer.skipping.not())
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.all, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        else
            composer.skipToGroupEnd()
    }
}

/**
 * A separate holder for the summary's lambda, kept apart from the list screen's lambdas.
 */
object `ComposableSingletons$TithingDeclarationSummaryKt` {

    @JvmField
    var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = -964954555,
        tracked = false
    ) { composer: ComposerImpl, changed: Int ->
        if (changed and 3 != 2 || composer.skipping.not())
            // The content description is null, so accessibility services treat the icon as
            // decorative.
            IconKt.Icon_ww6aTOc(HandlerCompat.`getCheckCircle$1`(), null, null, 0L, composer, 48, 12)
        else
            composer.skipToGroupEnd()
    }
}
