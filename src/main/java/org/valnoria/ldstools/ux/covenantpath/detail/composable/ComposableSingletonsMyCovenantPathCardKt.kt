/*
 * Holds one composable lambda, run with a ColumnScope it does not read, that lays out a full-width
 * box with a title-and-subtitle column on the start side and an illustration on the end side. The
 * box and column nodes are emitted by hand: each starts a reusable node, creates or reuses it,
 * then applies measure policy, composition locals, key hash and modifier in that order. The nodes
 * are closed by composer.end(true) in reverse order of opening. Text styles come from
 * LocalTypography and the picture from the my_covenant_path drawable.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.collection.`IntListKt$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.room.util.DBUtil
import kotlin.math.MathKt
import org.valnoria.ldstools.R

object `ComposableSingletons$MyCovenantPathCardKt` {
    @JvmField
    var lambda_1: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(
        4379414,
        false,
    ) { ColumnScope: ColumnScope, composer: ComposerImpl, it: Int ->
        if ((it and 0b10001) != 0b10000 || !composer.skipping) {
            val companion = Modifier.Companion

            // Outer box filling the card width
            val boxModifier = SizeKt.fillMaxWidth(companion, 1.0f)
            // TopStart is the default child alignment. false means the box's minimum constraints
            // are not passed down to its children.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            // The key hash, locals and materialized modifier are all read before
            // startReusableNode, so they reflect the enclosing group rather than the node about to
            // open.
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalScope()
            val boxMaterialized = Actual_jvmKt.materializeModifier(composer, boxModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            // createNode runs only when this group is first inserted. On later passes useNode
            // moves onto the existing node, so the steps below update it in place.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The call below runs only for a new node or when the remembered value differs from
            // boxKeyHash. An unchanged recomposition skips it.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                `IntListKt$$ExternalSyntheticOutline0`.m(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            AnchoredGroupPath.set_impl(composer, boxMaterialized, setModifier)

            // Text column on the start side
            val boxScope = BoxScopeInstance
            // Padding of 16 is applied before the 0.75 width fraction, so the fraction is taken
            // from the width left after padding. For a 400 dp box: 400 − 32 = 368, and 368 × 0.75
            // = 276 dp of content, or 308 dp including padding.
            val columnModifier = boxScope.align(
                SizeKt.fillMaxWidth(OffsetKt.padding_3ABfNKs(companion, 16f), 0.75f),
                Alignment.CenterStart,
            )
            // Arrangement.Center groups the two texts in the vertical middle of the column, and
            // Alignment.Start lines them up on the start edge.
            val columnPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalScope()
            val columnMaterialized = Actual_jvmKt.materializeModifier(composer, columnModifier)
            composer.startReusableNode()
            // This is the same create-or-reuse step as for the box, reusing the box's constructor.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, columnLocals, setLocals)
            // The column uses the same guard as the box, compared against columnKeyHash this time.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                `IntListKt$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, columnMaterialized, setModifier)
            val title = DBUtil.stringResource(R.string.my_covenant_path, composer)
            // The composition local is held once, but it is consumed separately for each text, so
            // title and subtitle both follow the current theme.
            val localTypography = TypographyKt.LocalTypography
            // The mask 65534 clears bits 0 and 16, matching the supplied title and its titleLarge
            // style.
            TextKt.Text__4IGK_g(
                title,
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(localTypography) as Typography).titleLarge,
                composer, 0, 0, 65534,
            )
            // The subtitle uses bodySmall and the same mask as the title.
            TextKt.Text__4IGK_g(
                DBUtil.stringResource(R.string.learn_more_in_gospel_library, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(localTypography) as Typography).bodySmall,
                composer, 0, 0, 65534,
            )
            // This closes the column node opened at 414. It must come before the image so the
            // image becomes a child of the box, not of the column. The image is 0.25 of the box
            // width with aspect ratio 0.7722. For a 400 dp box that gives 100 dp wide and about
            // 129.5 dp tall, scaled with FillHeight and aligned CenterEnd.
            composer.end(true)

            // Illustration on the end side
            ImageKt.Image(
                MathKt.painterResource(R.drawable.my_covenant_path, composer),
                null,
                boxScope.align(
                    OffsetKt.aspectRatio(SizeKt.fillMaxWidth(companion, 0.25f), 0.7722f, false),
                    Alignment.CenterEnd,
                ),
                null,
                ContentScale.FillHeight,
                0.0f,
                null,
                composer,
                24624,
                104,
            )
            // This closes the box node opened at 387. Dropping either end(true) would leave the
            // node nesting unbalanced for whatever composes next.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
