package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding_3ABfNKs
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.getValue
import androidx.compose.material3.tokens.ElevatedCardTokens
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`OpaqueKey$$ExternalSyntheticOutline0`
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.Navigation
import androidx.room.Room
import androidx.room.util.DBUtil
import org.valnoria.ldstools.core.ui.list.SwipeToDismissBackground
import org.valnoria.ldstools.R

internal class SwipeableActionMessageListItemContent(
    private val dismissState: SwipeToDismissBoxState,
    private val item: ActionMessageListItemUiModel,
) : Function3<RowScope, ComposerImpl, Int, Unit> {
    override fun invoke(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val dismissState2 = dismissState
            val modifier = Modifier.fillMaxSize(1f)
            val shape = ElevatedCardTokens.ContainerShape.getValue(composer)
            val lambda = rememberComposableLambda(
                1348461122,
                true,
                SwipeableActionMessageListItemIconContent(item),
                composer,
            )
            SwipeToDismissBackground(
                dismissState2,
                modifier,
                null,
                shape,
                lambda,
                `ComposableSingletons$ActionsMessagesListUiKt`.lambda_2,
                composer,
                221232,
            )
        }
    }
}

internal class SwipeableActionMessageListItemIconContent(
    private val item: ActionMessageListItemUiModel,
) : Function4<BoxScope, Modifier, ComposerImpl, Int, Unit> {
    override fun invoke(scope: BoxScope, localModifier: Modifier, composer: ComposerImpl, changed: Int) {
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(localModifier)) 32 else 16) else changed
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (item.unread) {
            composer.startReplaceGroup(-1999350950)
            // Icon is built once and cached
            var vector = Navigation._markEmailRead
            if (vector == null) {
                val builder = ImageVector.Builder("Rounded.MarkEmailRead", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                val color = SolidColor(Color.Black)
                val stack = `OpaqueKey$$ExternalSyntheticOutline0`.m(18.05f, 21.29f)
                stack.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                stack.lineToRelative(-2.12f, -2.12f)
                stack.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                stack.horizontalLineToRelative(0.0f)
                stack.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                stack.lineToRelative(1.41f, 1.41f)
                stack.lineToRelative(3.54f, -3.54f)
                stack.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                stack.lineToRelative(0.0f, 0.0f)
                stack.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                `OpaqueKey$$ExternalSyntheticOutline0`.`m$3`(stack, 18.05f, 21.29f, 12.08f, 20.0f)
                stack.horizontalLineTo(4.0f)
                stack.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                stack.verticalLineTo(6.0f)
                stack.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                stack.horizontalLineToRelative(16.0f)
                stack.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                stack.verticalLineToRelative(6.68f)
                stack.curveTo(21.09f, 12.25f, 20.08f, 12.0f, 19.0f, 12.0f)
                stack.curveToRelative(-3.87f, 0.0f, -7.0f, 3.13f, -7.0f, 7.0f)
                stack.curveTo(12.0f, 19.34f, 12.03f, 19.67f, 12.08f, 20.0f)
                stack.close()
                stack.moveTo(11.47f, 12.67f)
                stack.curveToRelative(0.32f, 0.2f, 0.74f, 0.2f, 1.06f, 0.0f)
                stack.lineToRelative(7.07f, -4.42f)
                stack.curveTo(19.85f, 8.09f, 20.0f, 7.82f, 20.0f, 7.53f)
                stack.curveToRelative(0.0f, -0.67f, -0.73f, -1.07f, -1.3f, -0.72f)
                stack.lineTo(12.0f, 11.0f)
                stack.lineTo(5.3f, 6.81f)
                stack.curveTo(4.73f, 6.46f, 4.0f, 6.86f, 4.0f, 7.53f)
                stack.curveToRelative(0.0f, 0.29f, 0.15f, 0.56f, 0.4f, 0.72f)
                stack.lineTo(11.47f, 12.67f)
                stack.close()
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, stack.backing, 0, color, null, 1f, 2, 1f)
                vector = builder.build()
                Navigation._markEmailRead = vector
            }
            Icon_ww6aTOc(
                vector,
                DBUtil.stringResource(R.string.mark_as_read, composer),
                padding_3ABfNKs(localModifier, 8f),
                0L,
                composer,
                0,
                8,
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1999041322)
            // Icon is built once and cached
            var vector = Room._markEmailUnread
            if (vector == null) {
                val builder = ImageVector.Builder("Rounded.MarkEmailUnread", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                val color = SolidColor(Color.Black)
                val stack = `OpaqueKey$$ExternalSyntheticOutline0`.m(19.0f, 10.0f)
                stack.curveToRelative(1.13f, 0.0f, 2.16f, -0.39f, 3.0f, -1.02f)
                stack.verticalLineTo(18.0f)
                stack.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                stack.horizontalLineTo(4.0f)
                stack.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                stack.verticalLineTo(6.0f)
                stack.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                stack.horizontalLineToRelative(10.1f)
                stack.curveTo(14.04f, 4.32f, 14.0f, 4.66f, 14.0f, 5.0f)
                stack.curveToRelative(0.0f, 1.48f, 0.65f, 2.79f, 1.67f, 3.71f)
                stack.lineTo(12.0f, 11.0f)
                stack.lineTo(5.3f, 6.81f)
                stack.curveTo(4.73f, 6.46f, 4.0f, 6.86f, 4.0f, 7.53f)
                stack.curveToRelative(0.0f, 0.29f, 0.15f, 0.56f, 0.4f, 0.72f)
                stack.lineToRelative(7.07f, 4.42f)
                stack.curveToRelative(0.32f, 0.2f, 0.74f, 0.2f, 1.06f, 0.0f)
                stack.lineToRelative(4.77f, -2.98f)
                stack.curveTo(17.84f, 9.88f, 18.4f, 10.0f, 19.0f, 10.0f)
                stack.close()
                stack.moveTo(16.0f, 5.0f)
                stack.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                stack.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                stack.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                stack.reflectiveCurveTo(16.0f, 3.34f, 16.0f, 5.0f)
                stack.close()
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, stack.backing, 0, color, null, 1f, 2, 1f)
                vector = builder.build()
                Room._markEmailUnread = vector
            }
            Icon_ww6aTOc(
                vector,
                DBUtil.stringResource(R.string.mark_as_unread, composer),
                padding_3ABfNKs(localModifier, 8f),
                0L,
                composer,
                0,
                8,
            )
            composer.end(false)
        }
    }
}
