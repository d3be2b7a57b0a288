/*
 * Sealed set of row kinds for a day's ordinance schedule list, letting a consumer switch over them
 * exhaustively. Most rows carry Int labels, and headers and warnings take an optional language
 * value.
 */
package org.valnoria.ldstools.ux.temple.schedule.day

import org.valnoria.ldstools.model.db.temple.ordinanceschedule.TempleOrdinanceSchedule

sealed class OrdinanceSchedule {
    /**
     * Spacer carries no data, so it is a singleton object and every spacer row is the same
     * instance.
     */
    object Spacer : OrdinanceSchedule()

    data class Header(val label: Int, val language: Int? = null) : OrdinanceSchedule()

    data class Schedule(val schedule: TempleOrdinanceSchedule, val includeDate: Boolean = false) : OrdinanceSchedule()

    data class Warning(val warning: Int, val language: Int? = null) : OrdinanceSchedule()

    data class Upcoming(val label: Int) : OrdinanceSchedule()

    data class Phone(val phoneNumber: String) : OrdinanceSchedule()

    data class FooterHeader(val label: Int) : OrdinanceSchedule()

    data class FooterInfo(val info: Int) : OrdinanceSchedule()
}
