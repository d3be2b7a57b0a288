/*
 * Defines the unit statistics navigation route from a fixed path and a string resource.
 */
package org.valnoria.ldstools.ux.unitstatistics

import org.valnoria.ldstools.R
import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object UnitStatisticsRoute : SimpleNavFragmentRoute(
    "leaderResources/report/unitStats",
    R.string.report_unit_statistics,
)
