/*
 * Holds one ward's contact, leader and meeting-schedule values as immutable data; every field is
 * nullable, so any piece may be absent.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import java.time.DayOfWeek
import java.time.LocalTime

data class WardDetails(
    val name: String?,
    val phone: String?,
    val address: String?,
    val leaderPhone: String?,
    val leaderName: String?,
    val leaderPosition: String?,
    val sacramentTime: LocalTime?,
    val firstMeetingTime: LocalTime?,
    val meetingDay: DayOfWeek?,
    val notes: String?,
)
