package org.valnoria.mobile.cropper

import androidx.compose.ui.geometry.Rect
import org.valnoria.mobile.cropper.imagecropper.CropState

// Several lambda bodies share this class; [kind] selects which one runs.
class CropperPreviewLambda1(
    val state: CropState,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Kinds 0 and 1 both assign the region; every other kind needs a Boolean for the aspect
        // lock.
        when (kind) {
            0 -> state.region = value as Rect
            1 -> state.region = value as Rect
            else -> state.aspectLock = value as Boolean
        }
    }
}
