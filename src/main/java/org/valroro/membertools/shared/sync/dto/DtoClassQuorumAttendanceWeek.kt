/*
 * Kotlinx-serializable weekly record: the week date goes through PartialDateSerializer, alongside
 * visitors, two string lists and an editable flag.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Every field is nullable and has no default.
 */
@Serializable
data class DtoClassQuorumAttendanceWeek(
    val week: @Serializable(with = PartialDateSerializer::class) PartialDate?,
    val visitors: DtoClassQuorumVisitors?,
    val attended: List<String>?,
    val unattended: List<String>?,
    val editable: Boolean?
)
