/*
 * Maps sync DTOs to database entities for recorded ordinances and ordination recommendations. Each
 * mapper returns null instead of throwing when a required field is missing or the type string
 * names no OrdinanceType constant. The two recommendation mappers take unit, uuid, id and names
 * from the supplied Individual rather than from the DTO. They stamp each result with the current
 * time, server source and online. The functions share no state and can be called in any order.
 */
@file:JvmName("RecordMemberInfoRepositoryKt")

package org.valnoria.ldstools.model.repository.record

import java.time.Instant

import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.dto.DtoOrdinanceRecommend
import org.valroro.membertools.shared.sync.dto.DtoOrdinationRecommendation
import org.valroro.membertools.shared.sync.dto.DtoRecordOrdination
import org.valnoria.ldstools.core.common.date.toLocalDateKt
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.database.member.entities.ordinance.Ordinance
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation
import org.valnoria.ldstools.repo.member.date.toMemberPartialDate

internal fun DtoRecordOrdination.toOrdinance(): Ordinance? {
    // Unit number, member uuid and type are required, and a missing one yields null, while date
    // and officiator are optional.
    val memberUuid = memberUuid ?: return null
    val unitNumber = unitNumber ?: return null
    val dtoType = type ?: return null
    // valueOf matches the exact, case-sensitive constant name and throws on anything else, so an
    // unknown type drops the record.
    val type = try {
        OrdinanceType.valueOf(dtoType)
    } catch (e: Exception) {
        return null
    }
    val date = date?.toMemberPartialDate()
    val officiatingLeader = officiator?.displayName

    // Temple is always left null by this mapping.
    return Ordinance(
        individualUuid = memberUuid,
        unitNumber = unitNumber,
        type = type,
        performedDate = date,
        officiator = officiatingLeader,
        temple = null
    )
}

internal fun DtoOrdinanceRecommend.toOrdinanceRecommend(individual: Individual): OrdinationRecommendation? {
    val unitNumber = individual.unitNumber
    val individualUuid = individual.uuid
    val type = try {
        // A null type returns null before valueOf runs.
        OrdinanceType.valueOf(this.type ?: return null)
    } catch (e: Exception) {
        return null
    }
    val individualId = individual.individualId
    val displayName = individual.displayName
    val sortName = individual.sortName
    // This DTO's interview date needs toLocalDateKt conversion, and a recommendation without one
    // is dropped.
    val interviewDate = this.interviewDate?.toLocalDateKt() ?: return null
    val source = RecordSource.SERVER
    // The timestamp is the sync moment, not the interview date.
    val syncDate = Instant.now()
    return OrdinationRecommendation(
        unitNumber = unitNumber,
        individualUuid = individualUuid,
        type = type,
        individualId = individualId,
        displayName = displayName,
        sortName = sortName,
        interviewDate = interviewDate,
        source = source,
        timestamp = syncDate,
        // Synced from the server, so it was online when recorded.
        online = true
    )
}

/**
 * Same mapping as the other overload, except the interview date is used as given with no
 * conversion.
 */
internal fun DtoOrdinationRecommendation.toOrdinanceRecommend(individual: Individual): OrdinationRecommendation? {
    val unitNumber = individual.unitNumber
    val individualUuid = individual.uuid
    val type = try {
        OrdinanceType.valueOf(this.type ?: return null)
    } catch (e: Exception) {
        return null
    }
    val individualId = individual.individualId
    val displayName = individual.displayName
    val sortName = individual.sortName
    // A missing interview date drops the recommendation here too.
    val interviewDate = this.interviewDate ?: return null
    val source = RecordSource.SERVER
    val syncDate = Instant.now()
    return OrdinationRecommendation(
        unitNumber = unitNumber,
        individualUuid = individualUuid,
        type = type,
        individualId = individualId,
        displayName = displayName,
        sortName = sortName,
        interviewDate = interviewDate,
        source = source,
        timestamp = syncDate,
        // Synced from the server, so it was online when recorded.
        online = true
    )
}
