/*
 * Shows content in a popup card that fades in and out, and can dismiss itself after a timeout.
 * `Tooltip` keeps one `MutableTransitionState` whose target follows `expanded`, and
 * `TooltipContent` animates the card's alpha from that same object. The popup stays composed while
 * either the current or the target state is true, so the fade-out can finish after `expanded`
 * turns false. The timeout starts only once the transition is idle.
 */
package org.valnoria.ldstools.ui.compose3.tooltip

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import kotlinx.coroutines.delay

/**
 * Fade durations in milliseconds: showing is quick and hiding is slower.
 */
private const val InTransitionDuration = 64
private const val OutTransitionDuration = 240

private const val TooltipTimeout = 1760L // default auto-dismiss delay in ms

@Composable
fun Tooltip(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    timeoutMillis: Long? = TooltipTimeout,
    content: @Composable ColumnScope.() -> Unit
) {
    // Starts false, so the first show animates up from alpha 0.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = expanded

    // After `expanded` turns false, the target is false but the current state stays true until the
    // fade-out ends, which keeps the popup on screen.
    if (expandedStates.currentState || expandedStates.targetState) {
        if (expandedStates.isIdle) {
            // Runs only after the fade-in settles. A new `expanded` or timeout value restarts the
            // countdown, and a null timeout never auto-dismisses.
            LaunchedEffect(timeoutMillis, expanded) {
                if (timeoutMillis != null) {
                    delay(timeoutMillis)
                    onDismissRequest()
                }
            }
        }

        val density = LocalDensity.current
        Popup(
            popupPositionProvider = TooltipPositionProvider(DpOffset.Zero, density),
            onDismissRequest = onDismissRequest,
            content = {
                TooltipContent(expandedStates, modifier, content)
            }
        )
    }
}

@Composable
private fun TooltipContent(
    state: MutableTransitionState<Boolean>,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val transition = updateTransition(state, label = "Tooltip")
    val alpha by transition.animateFloat(
        label = "alpha",
        transitionSpec = {
            if (false isTransitioningTo true)
                tween(InTransitionDuration)
            else
                tween(OutTransitionDuration)
        }
    ) { expanded ->
        if (expanded) 1f else 0f
    }
    // The fade applies to the whole card, while the caller's modifier goes on the inner column.
    ElevatedCard(modifier = Modifier.alpha(alpha)) {
        Column(
            modifier = modifier
                .padding(horizontal = 8f.dp, vertical = 4f.dp)
                .width(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState())
        ) {
            content()
        }
    }
}
