/*
 * Immutable holder of three LocalDate values and one seen flag, compared by value.
 */
package org.valnoria.ldstools.model.datastore

import java.time.LocalDate

data class MissionLeaderNotifications(
    val optIn: LocalDate,
    val hasSeenMission: Boolean,
    val viewMission: LocalDate,
    val newestMissionary: LocalDate,
)
