/*
 * Lays out children in a grid with a fixed number of columns, where a child may span several
 * columns and rows through Modifier.span. The span is stored as parent data. GridMeasurePolicy
 * reads it, packs the spans into rows with toGridInfo, then measures each child at an exact
 * multiple of one cell. It places the children row by row, left to right.
 */
package org.valnoria.ldstools.ux.search.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

@Composable
fun Grid(
    columns: Int,
    cellSize: Int,
    cellPadding: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val measurePolicy = remember(columns, cellSize, cellPadding) {
        GridMeasurePolicy(columns = columns, cellSize = cellSize, cellPadding = cellPadding)
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

private class GridMeasurePolicy(
    private val columns: Int,
    private val cellSize: Int,
    private val cellPadding: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Calculate grid info
        val spans = measurables.map { it.gridData() ?: GridData(1, 1) }
        // Children without a span count as one cell; each row records how many consecutive
        // children it holds and its largest row span.
        val gridInfo = spans.toGridInfo(columns = columns)

        // Calculate height of grid
        val totalRowSpan = gridInfo.sumOf { it.rowSpan }
        // Flooring at one keeps the division below from dividing by zero, so empty content gets a
        // height of 1.
        val rows = totalRowSpan.coerceAtLeast(1)
        // Each row unit gets cellSize plus padding above and below: total row span 3, cellSize 40
        // and cellPadding 4 give 120 + 24 = 144, so one cell is 144/3 = 48 high.
        val height =
            (totalRowSpan * cellSize + cellPadding * rows * 2).coerceAtLeast(1)
        // Width is an even share of the maximum, e.g. 300/3 = 100, with the remainder dropped.
        val cellConstraints =
            Constraints.fixed(constraints.maxWidth / columns, height / rows)

        // measure the children
        val childConstraints = measurables.map {
            // Fixed constraints force a 2x1 child in that example to exactly 200 by 48.
            Constraints.fixed(
                cellConstraints.maxWidth * it.columnSpan(),
                cellConstraints.maxHeight * it.rowSpan(),
            )
        }
        val placeables =
            measurables.mapIndexed { index, measurable -> measurable.measure(childConstraints[index]) }

        // place the children
        return layout(constraints.maxWidth, height) {
            // index follows the same order in which toGridInfo consumed the spans, so the
            // numChildren counts must add up to the number of children.
            var y = 0
            var index = 0
            gridInfo.forEach { info ->
                var x = 0
                repeat(info.numChildren) {
                    val placeable = placeables[index++]
                    placeable.placeRelative(x, y)
                    x += placeable.width
                }
                // The next row starts below this row's largest row span, so shorter children leave
                // a gap beneath them.
                y += info.rowSpan * cellConstraints.maxHeight
            }
        }
    }
}

private fun Measurable.gridData() = parentData as? GridData

private fun Measurable.columnSpan() = gridData()?.columnSpan ?: 1

private fun Measurable.rowSpan() = gridData()?.rowSpan ?: 1

// Groups the cells into rows that fit within the given number of columns
private fun List<GridData>.toGridInfo(columns: Int): List<GridInfo> {
    val gridInfos = mutableListOf<GridInfo>()
    var rowNumChildren = 0
    var rowNumColumns = 0
    var rowSpan = 0

    fun addInfo() {
        gridInfos.add(
            element = GridInfo(
                numChildren = rowNumChildren,
                columnSpan = rowNumColumns,
                rowSpan = rowSpan,
            )
        )
        rowNumChildren = 0
        rowNumColumns = 0
        rowSpan = 0
    }

    // Greedy and in order: a cell joins the current row if its columns fit; otherwise the row is
    // closed. With columns 3, spans 2x1, 2x2 and 1x1 give a row of one child with span 1, then a
    // row of two children with span 2.
    for (data in this) {
        // Clamping lets an over-wide cell fill a row alone, since an empty row always fits it.
        val columnSpan = data.columnSpan.coerceAtMost(columns)
        val thisRowSpan = data.rowSpan
        if ((rowNumColumns + columnSpan) <= columns) {
            rowSpan = max(rowSpan, thisRowSpan)
            rowNumChildren++
            rowNumColumns += columnSpan
        } else {
            addInfo()
            rowSpan = thisRowSpan
            rowNumChildren = 1
            rowNumColumns = columnSpan
        }
    }
    // Closes the last row; with no cells this adds one empty row with rowSpan 0.
    addInfo()
    return gridInfos
}

fun Modifier.span(columns: Int = 1, rows: Int = 1): Modifier =
    this.then(GridData(columnSpan = columns, rowSpan = rows))

/**
 * How many columns and rows a cell spans; Grid reads it from each child's parent data.
 */
private data class GridData(val columnSpan: Int, val rowSpan: Int) : ParentDataModifier {
    // Returns itself as the child's parent data, which gridData() reads back by a type check.
    override fun Density.modifyParentData(parentData: Any?): Any = this@GridData
}
