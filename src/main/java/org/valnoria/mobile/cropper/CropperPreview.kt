/*
 * Recenters the crop overlay in one of two ways. With an override, it only raises the block flag.
 * Otherwise it maps the crop area through the current view matrix, computes a destination against
 * the outer rect, and animates a progress value from 0 to 1 through a lambda given both sets of
 * matrix values.
 */
package org.valnoria.mobile.cropper

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import kotlinx.coroutines.delay
import org.valnoria.mobile.cropper.util.ViewMatrixAnimationLambda
import org.valnoria.mobile.cropper.util.ViewMatrixState
import org.valnoria.mobile.cropper.util.copy

suspend fun centerToCropOverlayAnimation(
    hasOverride: Boolean,
    matrix: ViewMatrixState,
    cropArea: Rect,
    outer: Rect,
    overrideBlock: MutableState<Boolean>,
) {
    if (hasOverride) {
        overrideBlock.value = true
    } else {
        if (overrideBlock.value) {
            // The half-second pause happens only when an earlier override left the flag raised;
            // otherwise the animation starts at once.
            delay(500)
            overrideBlock.value = false
        }
        val transformedCropArea = matrix.mat.map(cropArea)
        val to = ViewMatrixState.getDestination(transformedCropArea, outer)

        val startMatrix = Matrix()
        val startMat = matrix.mat.copy()

        animate(
            0f,
            1f,
            block = ViewMatrixAnimationLambda(matrix, startMat.values, startMatrix.values, transformedCropArea, to, 0),
        )
    }
}
