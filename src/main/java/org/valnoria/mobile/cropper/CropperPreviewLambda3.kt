/*
 * Runs one of three unrelated bodies, chosen by the captured kind, and each body casts the five
 * captured values to different types. Kind 0 draws the cropper on a DrawScope: the decoded bitmap
 * under the total matrix, a dimming overlay, a guideline grid, the frame outline and its handles.
 * Kind 1 hands its captures to the use case's action-message handler. Any other kind fills a
 * LazyListScope with either a filtered list or a reorderable list, depending on whether a text
 * state is blank. A kind paired with captures of the wrong types fails with ClassCastException at
 * the cast.
 */
package org.valnoria.mobile.cropper

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.`CoroutineContextKt$$ExternalSyntheticLambda0`
import org.valroro.membertools.shared.data.actionsmessages.ActionMessageType
import org.valnoria.ldstools.feature.actionmessage.detail.GetActionMessageDetailUiStateFlowUseCase
import org.valnoria.ldstools.ui.compose3.listitem.draggablelistitem.ListDragDropState
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditIndexedContent
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditIndexedItem
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditIndexedKey
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditItemsContent
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditItemsKey
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditItemsType
import org.valnoria.ldstools.ux.customlist.edit.CustomListEditUiState
import org.valnoria.mobile.cropper.imagecropper.CropperStyleState
import org.valnoria.mobile.cropper.images.DecodeResult

// Several lambda bodies share this class; [kind] selects which one runs
// and how the captured values are read.
@Suppress("UNCHECKED_CAST")
class CropperPreviewLambda3(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> with(value as DrawScope) {
                val cropperStyleState = first as CropperStyleState
                val totalMatrix = second as FloatArray
                val cropPath = fourth as Path
                val cropRect = fifth as Rect

                // Only the image is drawn under the total matrix; the overlay, frame and handles
                // below use cropRect directly as canvas coordinates.
                withTransform({ transform(Matrix(totalMatrix)) }) {
                    // A null decode result skips only the bitmap; the overlay, frame and handles
                    // are still drawn.
                    val decodeResult = third as DecodeResult?
                    if (decodeResult != null) {
                        // The bitmap is drawn at the subset's offset and size, which places a
                        // partial decode at its position in the space the matrix maps.
                        val subset = decodeResult.params.subset
                        drawImage(
                            image = decodeResult.bitmap,
                            dstOffset = subset.topLeft,
                            dstSize = IntSize(subset.width, subset.height),
                        )
                    }
                }

                // dim everything outside the crop path
                clipPath(cropPath, ClipOp.Difference) {
                    drawRect(cropperStyleState.overlay)
                }

                val rectStrokeWidth = cropperStyleState.rectStrokeWidth
                val strokePx = rectStrokeWidth.toPx()
                // The frame is grown outward by half the stroke width on every side, so the
                // stroke's inner edge lies on cropRect; e.g. a 2 px stroke with cropRect.left 100
                // gives left 99, and that stroke covers 98 to 100.
                val halfStroke = strokePx / 2
                val left = cropRect.left - halfStroke
                val top = cropRect.top - halfStroke
                val right = cropRect.right + halfStroke
                val bottom = cropRect.bottom + halfStroke
                // An empty or inverted frame skips the guidelines, outline and handles, while the
                // dim overlay above is still drawn.
                if (!(left >= right || top >= bottom)) {
                    val guidelines = cropperStyleState.guidelines
                    if (guidelines != null) {
                        val lineCount = guidelines.lineCount
                        if (lineCount > 0) {
                            // Each guideline spans the whole canvas but is clipped to the outset
                            // frame, so only the part inside the frame shows.
                            clipRect(left, top, right, bottom, ClipOp.Intersect) {
                                val lineWidth = guidelines.width.toPx()
                                // lineCount lines split each side into lineCount + 1 equal parts;
                                // e.g. lineCount 2 on a 300 px wide frame starting at left 0 puts
                                // lines at x = 100 and 200.
                                val stepX = (right - left) / (lineCount + 1)
                                val stepY = (bottom - top) / (lineCount + 1)
                                for (i in 1..lineCount) {
                                    val x = i * stepX + left
                                    val y = i * stepY + top
                                    drawLine(guidelines.color, Offset(x, 0f), Offset(x, size.height), lineWidth)
                                    drawLine(guidelines.color, Offset(0f, y), Offset(size.width, y), lineWidth)
                                }
                            }
                        }
                    }

                    drawRect(
                        color = cropperStyleState.rectColor,
                        topLeft = Offset(left, top),
                        size = Size(right - left, bottom - top),
                        style = Stroke(width = strokePx),
                    )

                    val strokeWidth = (rectStrokeWidth * 3).toPx()
                    // handleSize serves as the circle radius and as half the length of an edge
                    // bar; e.g. touchRadius 24 px gives 12 px circles and 24 px bars, each bar
                    // three frame-strokes thick.
                    val handleSize = cropperStyleState.touchRadius.toPx() / 2
                    for (handle in cropperStyleState.handles) {
                        val ux = handle.x
                        val uy = handle.y
                        // handle positions are fractions of the crop rectangle
                        val scaledX = (right - left) * ux + left
                        val scaledY = (bottom - top) * uy + top
                        val handleColor = cropperStyleState.rectColor
                        // Exact float comparisons: any handle with a coordinate of exactly 0.5
                        // takes the bar branch, and if neither of its coordinates is exactly 0 or
                        // 1 (such as the centre 0.5, 0.5), nothing is drawn for it; every other
                        // handle, such as a corner, becomes a circle.
                        if (ux == 0.5f || uy == 0.5f) {
                            // edge midpoints get a short bar along the edge
                            if (ux == 0f || ux == 1f) {
                                if (bottom - top > 4 * handleSize) {
                                    drawLine(
                                        handleColor,
                                        Offset(scaledX, scaledY - handleSize),
                                        Offset(scaledX, scaledY + handleSize),
                                        strokeWidth,
                                        StrokeCap.Round,
                                    )
                                }
                            } else if ((uy == 0f || uy == 1f) && right - left > 4 * handleSize) {
                                // Handles on the top or bottom edge get a horizontal bar, likewise
                                // only when the frame is wider than four handle sizes.
                                drawLine(
                                    handleColor,
                                    Offset(scaledX - handleSize, scaledY),
                                    Offset(scaledX + handleSize, scaledY),
                                    strokeWidth,
                                    StrokeCap.Round,
                                )
                            }
                        } else {
                            drawCircle(handleColor, handleSize, Offset(scaledX, scaledY))
                        }
                    }
                }
            }

            // first must be the action type, second the use case, third a version string, and
            // fourth and fifth the callbacks; the incoming value must be Unit.
            1 -> {
                val onShowNotLoggedIn = fifth as () -> Unit
                val unit = value as Unit
                val dataVersion = third as String
                val onSelectLocation = fourth as () -> Unit
                GetActionMessageDetailUiStateFlowUseCase.handleActionMessage(
                    first as ActionMessageType,
                    second as GetActionMessageDetailUiStateFlowUseCase,
                    dataVersion,
                    onSelectLocation,
                    onShowNotLoggedIn,
                    unit,
                )
            }

            else -> {
                val content = value as LazyListScope
                // A non-blank text selects the filtered list and a blank one selects the
                // reorderable list; the state is read once, when the list content is built.
                val blank = (first as MutableState<String>).value.isBlank()
                val uiState = third as CustomListEditUiState
                if (!blank) {
                    val filteredItems = (second as MutableState<List<Any?>>).value
                    val defaultContentType = CustomListEditItemsKey.INSTANCE
                    val size = filteredItems.size
                    val contentType = CustomListEditItemsContent(defaultContentType, filteredItems)
                    val itemContent = CustomListEditItemsType(filteredItems, uiState)
                    // Filtered items are given no key, so Compose keys them by their position in
                    // the list.
                    content.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent))
                } else {
                    // The reorderable branch reads the snapshot list from its state, then passes
                    // both the list and the state itself to each item, together with the drag-drop
                    // state from fifth.
                    val reorderableState = fourth as MutableState<SnapshotStateList<Any?>>
                    val reorderableItems = reorderableState.value
                    val keySelector = `CoroutineContextKt$$ExternalSyntheticLambda0`(27)
                    val size = reorderableItems.size
                    // Unlike the filtered branch, items here get a key function built from
                    // keySelector and the list.
                    val key = CustomListEditIndexedKey(keySelector, reorderableItems)
                    val contentType = CustomListEditIndexedContent(reorderableItems)
                    val itemContent = CustomListEditIndexedItem(
                        reorderableItems,
                        fifth as ListDragDropState,
                        uiState,
                        reorderableState,
                    )
                    content.items(size, key, contentType, composableLambdaInstance(-1091073711, true, itemContent))
                }
            }
        }
    }
}
