/*
 * Groups everything loaded for one temple into one immutable holder: optional details and schedule
 * info, the last date with available ordinances, the closure and dedication lists, and the derived
 * TempleClosureInformation.
 */
package org.valnoria.ldstools.domain.temple

import org.joda.time.DateTime
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryView
import org.valnoria.ldstools.domain.templededication.TempleDedication
import org.valnoria.ldstools.domain.templedetails.TempleDetails
import org.valnoria.ldstools.domain.templescheduleinfo.TempleScheduleInfo

class AllTempleData(
    val templeDetails: TempleDetails?,
    val templeScheduleInfo: TempleScheduleInfo?,
    val lastAvailableOrdinanceDate: DateTime,
    val templeClosureList: List<TempleClosureSummaryView>,
    val templeDedicationList: List<TempleDedication>,
    val templeClosureInformation: TempleClosureInformation
)
