/*
 * Defines one navigation route object from a path string and a string resource.
 */
package org.valnoria.ldstools.ux.sacrament

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object SacramentAttendanceRoute : SimpleNavFragmentRoute(
    "leaderResources/sacramentAttendance",
    R.string.sacrament_attendance,
)
