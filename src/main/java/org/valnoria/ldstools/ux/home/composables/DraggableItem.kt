/*
 * Wraps one lazy grid cell in DraggableGridItem so that the cell takes part in the grid's drag and
 * drop and uses the grid scope's item placement animation. DraggableGridItem reports whether this
 * index is being dragged and supplies a modifier that must be applied to the cell. The cell adds a
 * square shape to that modifier. Only while the cell is dragged does it add padding and a rounded
 * shadow.
 */
package org.valnoria.ldstools.ux.home.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A home grid cell whose content can be dragged (see DraggableGridItem): the cell is square, its
 * content centred, and while it is dragged it is raised with a shadow inside the tile padding.
 */
@Composable
fun LazyGridItemScope.DraggableItem(
    dragDropState: GridDragDropState,
    index: Int,
    padding: Dp,
    content: @Composable BoxScope.() -> Unit,
) {
    DraggableGridItem(
        gridDragDropState = dragDropState,
        index = index,
        animatedModifier = Modifier.animateItem(),
    ) { isDragging, modifier ->
        val elevation = if (isDragging) Modifier.padding(padding).shadow(8.dp, RoundedCornerShape(8.dp)) else Modifier
        // The drag modifier comes first, so the square size and the shadow apply to the cell that
        // moves. With padding = 4.dp, the shadow is drawn 4dp in from each edge of the square.
        Box(
            modifier = modifier.aspectRatio(1f).then(elevation),
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}
