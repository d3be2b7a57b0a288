/*
 * Carries one mission era for serialization: the mission unit, the leader and spouse, and the
 * service start and end dates.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * Both dates are encoded through PartialDateSerializer, and every field may be null.
 */
@Serializable
data class DtoMissionEra(
    val uuid: String?,
    val mission: DtoUnit?,
    val leader: DtoMissionLeader?,
    val spouse: DtoMissionLeader?,
    @Serializable(PartialDateSerializer::class) val serviceStarted: PartialDate?,
    @Serializable(PartialDateSerializer::class) val serviceEnded: PartialDate?,
)
