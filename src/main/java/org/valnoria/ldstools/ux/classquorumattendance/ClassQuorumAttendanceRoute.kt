/*
 * Defines the navigation route for class and quorum attendance, giving its route string and title
 * resource.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object ClassQuorumAttendanceRoute : SimpleNavFragmentRoute(
    "leaderResources/classQuorumAttendance",
    R.string.class_and_quorum_attendance,
)
