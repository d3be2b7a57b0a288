/*
 * Bundles four lists of temple ordinance schedules, named endowments, baptisms, initiatories and
 * sealings, into one value passed as a whole.
 */
package org.valnoria.ldstools.ux.temple.schedule

import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule

data class Schedules(
    val endowments: List<TempleOrdinanceSchedule>,
    val baptisms: List<TempleOrdinanceSchedule>,
    val initiatories: List<TempleOrdinanceSchedule>,
    val sealings: List<TempleOrdinanceSchedule>,
)
