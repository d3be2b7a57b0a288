/*
 * Maps each attendance Status to a Material icon: done states use a filled check circle, not-done
 * states an outlined circle, and pending a filled circle.
 */
package org.valnoria.ldstools.ux.ministering.district

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.core.data.classquorumattendance.Status

/**
 * The when has no else branch, so a new Status value will not compile until it gets an icon here.
 */
val Status.icon: ImageVector
    get() = when (this) {
        Status.NOT_DONE -> Icons.Outlined.Circle
        // Disabled states reuse the icon of their enabled state.
        Status.NOT_DONE_DISABLED -> Icons.Outlined.Circle
        Status.DONE -> Icons.Filled.CheckCircle
        Status.DONE_DISABLED -> Icons.Filled.CheckCircle
        Status.PENDING -> Icons.Filled.Circle
    }
