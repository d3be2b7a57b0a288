/*
 * Handles taps on the crop screen's control buttons, each instance bound to one action by classId
 * and acting on one shared crop state. Rotations rewrite the transform's angle, reset and accept
 * write the state's delegated fields, and flips choose flipX or flipY from the current angle.
 */
package org.valnoria.mobile.cropper.ui

import org.valnoria.mobile.cropper.imagecropper.`CropStateKt$CropState$2`
import org.valnoria.mobile.cropper.imagecropper.flipX
import org.valnoria.mobile.cropper.imagecropper.flipY

/**
 * Click handlers of the cropper controls; [classId] selects the action
 * (rotate left, reset, accept, rotate right, flip horizontally, flip vertically).
 */
class CropperControlsAction(
    private val state: `CropStateKt$CropState$2`?,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Keeps the angle in -179..180. For example, from 0 the step gives -90, mod 360
                // gives 270, and since that is above 180 the result is -90. A null state throws
                // here, while branches 1 and 2 do nothing on null.
                val state = state!!
                state.transform =
                    state.transform.copy(
                        angleDegree = (state.transform.angleDegree - 90)
                            .mod(360)
                            .let { if (it > 180) it - 360 else it }
                    )
            }

            1 -> {
                val state = state

                if (state != null) {
                    state.transform = state.defaultTransform
                    state.`_region$delegate`.value = state.defaultRegion

                    val aspectLock = state.defaultAspectLock
                    state.`aspectLock$delegate`.value = aspectLock
                }
            }

            2 -> {
                val state = state

                if (state != null) {
                    // accepted is set before onDone runs, so the callback already sees the crop as
                    // accepted.
                    state.`accepted$delegate`.value = true
                    state.`$onDone`.invoke()
                }
            }

            3 -> {
                val state = state!!
                state.transform =
                    state.transform.copy(
                        angleDegree = (state.transform.angleDegree + 90)
                            .mod(360)
                            .let { if (it > 180) it - 360 else it }
                    )
            }

            // Flips are swapped when the image is rotated by an odd multiple of 90 degrees.
            4 -> {
                val state = state!!
                // Kotlin's % keeps the sign, so -90 gives -1 % 2 = -1. That is not 0, so -90 picks
                // flipY just as 90 does.
                if (state.transform.angleDegree / 90 % 2 == 0) state.flipX() else state.flipY()
            }

            else -> {
                val state = state!!
                if (state.transform.angleDegree / 90 % 2 == 0) state.flipY() else state.flipX()
            }
        }
    }
}
