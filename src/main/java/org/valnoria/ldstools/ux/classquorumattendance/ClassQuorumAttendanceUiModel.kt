/*
 * Gives each attendance status a Material icon, and converts ministering interview results into
 * that status type so both can use the same circle icons.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.core.data.classquorumattendance.Status
import org.valnoria.ldstools.core.data.ministering.MinisteringInterviewResult

/**
 * Each disabled status shares its enabled icon, so the icon alone does not tell them apart, and
 * pending shows a filled plain circle.
 */
val Status.icon: ImageVector
    get() = when (this) {
        Status.NOT_DONE -> Icons.Outlined.Circle
        Status.NOT_DONE_DISABLED -> Icons.Outlined.Circle
        Status.DONE -> Icons.Filled.CheckCircle
        Status.DONE_DISABLED -> Icons.Filled.CheckCircle
        Status.PENDING -> Icons.Filled.Circle
    }

/**
 * Maps each result to the status of the same name, and with no else branch any added result value
 * must be mapped here to compile.
 */
fun MinisteringInterviewResult.toCircleCheckStatus(): Status = when (this) {
    MinisteringInterviewResult.NOT_DONE -> Status.NOT_DONE
    MinisteringInterviewResult.NOT_DONE_DISABLED -> Status.NOT_DONE_DISABLED
    MinisteringInterviewResult.DONE -> Status.DONE
    MinisteringInterviewResult.DONE_DISABLED -> Status.DONE_DISABLED
    MinisteringInterviewResult.PENDING -> Status.PENDING
}
