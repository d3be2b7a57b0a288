/*
 * Draws a horizontal bar split into equal segments with gaps between them, filled from the left in
 * proportion to progress over max. The composable clamps that ratio, converts the dp sizes to
 * pixels, then calls drawSegments twice on one Canvas. The first pass draws every segment in the
 * background color, and the second draws the filled part in the progress color on top of it.
 */
package org.valnoria.ldstools.ui.graph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SegmentedProgressIndicator(
    progress: Float,
    numberOfSegments: Int,
    modifier: Modifier = Modifier,
    max: Float = 1f,
    progressHeight: Dp = 8.dp,
    segmentGap: Dp = 2.dp,
    colors: SegmentedProgressIndicatorColors = SegmentedProgressIndicatorColors(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
    ),
) {
    // The ratio is clamped to 0..1, so progress 3 with max 2 fills the whole bar.
    val progressPercent = (progress / max).coerceIn(0f, 1f)
    val density = LocalDensity.current
    val segmentGapPx = with(density) { segmentGap.toPx() }
    val progressHeightPx = with(density) { progressHeight.toPx() }

    // Progress semantics report the clamped ratio to accessibility services, and the clip rounds
    // the outer corners of the whole bar.
    Canvas(
        modifier = modifier
            .progressSemantics(progressPercent)
            .height(progressHeight)
            .clip(RoundedCornerShape(4.dp))
    ) {
        // Draw background
        drawSegments(
            progress = 1.0f,
            color = colors.backgroundColor,
            segmentHeight = progressHeightPx,
            segments = numberOfSegments,
            segmentGap = segmentGapPx,
        )
        // Draw progress over background
        drawSegments(
            progress = progressPercent,
            color = colors.progressColor,
            segmentHeight = progressHeightPx,
            segments = numberOfSegments,
            segmentGap = segmentGapPx,
        )
    }
}

private fun DrawScope.drawSegments(
    progress: Float,
    color: Color,
    segmentHeight: Float,
    segments: Int,
    segmentGap: Float,
) {
    val totalPixels = size.width
    val totalGapWidth = segmentGap * (segments - 1)
    val segmentWidth = (totalPixels - totalGapWidth) / segments.toFloat()
    // The filled width counts the share of segment width plus one gap for each whole segment
    // passed. For example, with width 100, 4 segments and gap 2, each segment is 23.5 wide.
    // Progress 0.6 gives 56.4 plus 2 gaps, which is 60.4.
    val progressPixelWidth = segmentWidth * segments.toFloat() * progress + ((segments * progress).toInt() * segmentGap)

    for (i in 0 until segments) {
        val xStartPos = (segmentWidth + segmentGap) * i.toFloat()
        if (xStartPos < progressPixelWidth) {
            // A segment that starts before the filled width but runs past it is cut short. In the
            // example above, segment 2 starts at 51 and ends at 60.4.
            val xEndPos = (xStartPos + segmentWidth).coerceAtMost(progressPixelWidth)
            drawRect(
                color = color,
                topLeft = Offset(
                    x = xStartPos,
                    y = 0f,
                ),
                size = Size(
                    width = xEndPos - xStartPos,
                    height = segmentHeight,
                )
            )
        }
    }
}
