/*
 * Simple fragment navigation route identified by "meetinghouses", using the meetinghouses string
 * as title.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object MeetinghouseMapsRoute : SimpleNavFragmentRoute(
    "meetinghouses",
    R.string.meetinghouses,
)
