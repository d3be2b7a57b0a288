/*
 * Draws a line chart of GraphDataPoint values on a Spacer's canvas, with a label under each point
 * and formatted value text above each dot. Labels are measured and drawn first, and their tallest
 * height shrinks the plotting area. The path and the dots then use identical scaling, so the dots
 * land on the line's vertices.
 */
package org.valnoria.ldstools.ui.graph

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun LineGraph(
    modifier: Modifier,
    data: List<GraphDataPoint>,
    getPercentageText: (Int) -> String,
    horizontalPadding: Dp = 48.dp,
    colors: LineGraphColors = LineGraphColors(
        lineColor = MaterialTheme.colorScheme.primary,
        pointColor = MaterialTheme.colorScheme.onBackground,
        pointTextColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.85f),
        labelColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.85f),
    ),
) {
    val textMeasurer = rememberTextMeasurer()
    val textStyle = MaterialTheme.typography.bodySmall

    Spacer(modifier = modifier
        .padding(top = 16.dp)
        .drawWithCache {
            val horizontalPaddingPx = horizontalPadding.toPx()
            // Label positions depend only on data, size and padding, so they are built in the
            // cache block rather than on every draw.
            val textYOffset = generateLabelText(data, size, horizontalPaddingPx)

            // This holds the tallest label height seen so far and only grows. It must be set
            // before generatePath and generatePoints run, because they reserve 1.5 times this
            // height at the bottom.
            var textHeight = 0f
            onDrawWithContent {

                textYOffset.forEach {
                    val textLayoutResult = textMeasurer.measure(AnnotatedString(it.label))
                    if (textLayoutResult.size.height > textHeight) {
                        textHeight = textLayoutResult.size.height.toFloat()
                    }
                    // The two half-height subtractions lift the text by its full height, so its
                    // bottom edge sits at the canvas bottom.
                    drawText(
                        textMeasurer = textMeasurer,
                        topLeft = Offset(
                            x = it.labelOffset.x - (textLayoutResult.size.width / 2),
                            y = it.labelOffset.y - (textLayoutResult.size.height / 2) - (textLayoutResult.size.height / 2)
                        ),
                        text = it.label,
                        style = textStyle.copy(color = colors.labelColor)
                    )
                }

                val path = generatePath(data, size, textHeight, horizontalPaddingPx)
                val points = generatePoints(data, size, textHeight, horizontalPaddingPx)
                val lineStroke = Stroke(1.dp.toPx())

                drawPath(
                    path = path,
                    color = colors.lineColor,
                    style = lineStroke
                )

                points.forEach {
                    val textLayoutResult = textMeasurer.measure(AnnotatedString(it.percentage.toString()))
                    // The text is centred on the dot, and its bottom edge sits half its height
                    // above the dot.
                    drawText(
                        textMeasurer = textMeasurer,
                        topLeft = Offset(
                            x = it.pointOffset.x - (textLayoutResult.size.width / 2),
                            y = it.pointOffset.y - (textLayoutResult.size.height / 2) - textLayoutResult.size.height
                        ),
                        text = getPercentageText(it.percentage),
                        style = TextStyle(color = colors.pointTextColor)
                    )
                    // The radius is in pixels, not dp.
                    drawCircle(
                        color = colors.pointColor,
                        radius = 10f,
                        center = it.pointOffset
                    )
                }
            }
        }
    )
}

/**
 * This uses the same scaling as generatePoints, and the two must change together. An empty list
 * throws from maxBy.
 */
private fun generatePath(
    data: List<GraphDataPoint>,
    size: Size,
    textHeight: Float,
    horizontalPadding: Float
): Path {
    val path = Path()

    // For example, width 400, padding 48 and five points give 352 / 4 = 88 px between points, so
    // index 2 sits at 176 + 24 = 200. A single point divides by 1 and sits at padding / 2.
    val widthFactor = (size.width - horizontalPadding) / (data.size - 1).coerceAtLeast(1)

    val height = size.height - textHeight * 1.5f
    val maxPoint = data.maxBy { it.value }
    val minPoint = data.minBy { it.value }
    val dataRange = maxPoint.value - minPoint.value
    // If all values are equal, every offset is zero, so the points lie on the bottom edge and no
    // division by zero occurs.
    val heightFactor = if (dataRange != 0) height / dataRange else height

    data.forEachIndexed { index, graphDataPoint ->
        val xPos = (widthFactor * index) + (horizontalPadding / 2)
        // Canvas y grows downward, so the minimum maps to height and the maximum to 0. For
        // example, height 240 and values 10 to 50 give a factor of 6, so 30 maps to 240 − 120 =
        // 120.
        val yPos = height - ((graphDataPoint.value - minPoint.value) * heightFactor)
        if (index == 0) {
            path.moveTo(xPos, yPos)
        }
        path.lineTo(xPos, yPos)
    }

    return path
}

private fun generatePoints(
    data: List<GraphDataPoint>,
    size: Size,
    textHeight: Float,
    horizontalPadding: Float
): List<DataPoint> {
    val widthFactor = (size.width - horizontalPadding) / (data.size - 1).coerceAtLeast(1)

    val height = size.height - (textHeight * 1.5f)
    val maxPoint = data.maxBy { it.value }
    val minPoint = data.minBy { it.value }
    val dataRange = maxPoint.value - minPoint.value
    val heightFactor = if (dataRange != 0) height / dataRange else height

    return data.mapIndexed { index, graphDataPoint ->
        val xPos = (widthFactor * index) + (horizontalPadding / 2)
        val yPos = height - ((graphDataPoint.value - minPoint.value) * heightFactor)
        DataPoint(Offset(xPos, yPos), graphDataPoint.value)
    }
}

/**
 * Each label gets its point's x, and its y is the canvas bottom.
 */
private fun generateLabelText(
    data: List<GraphDataPoint>,
    size: Size,
    horizontalPadding: Float
): List<LabelText> {
    val widthFactor = (size.width - horizontalPadding) / (data.size - 1).coerceAtLeast(1)

    return data.mapIndexed { index, graphDataPoint ->
        val xPos = (widthFactor * index) + (horizontalPadding / 2)
        val yPos = size.height
        LabelText(Offset(xPos, yPos), graphDataPoint.label)
    }
}
