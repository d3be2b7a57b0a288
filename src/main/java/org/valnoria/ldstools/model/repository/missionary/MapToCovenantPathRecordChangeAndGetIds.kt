/*
 * Builds the sync update for one covenant path record from its dirty rows, and appends the key of
 * every row it includes to the lists the caller passes in. It reads the record row, then the dirty
 * friends, other commitments, sacrament attendance, self reliance and principle rows for recordId,
 * and maps each row to its DTO. The id lists are filled as a side effect, so the caller can later
 * flag exactly the rows that were sent, for example through markDirtyAndSyncingInTransaction. Each
 * child list is passed through nullIfEmpty before it goes into the returned
 * DtoCovenantPathRecordUpdate.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathFriendUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathLessonUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathOtherCommitmentUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathPrincipleUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathSacramentAttendanceUpdate
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathFriendId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathOtherCommitmentId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathPrincipleId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathSacramentAttendanceId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathSelfRelianceId

suspend fun MemberDatabase.mapToCovenantPathRecordChangeAndGetIds(
    recordId: String,
    recordIds: MutableList<String>,
    friendIds: MutableList<CovenantPathFriendId>,
    otherCommitmentIds: MutableList<CovenantPathOtherCommitmentId>,
    sacramentIds: MutableList<CovenantPathSacramentAttendanceId>,
    selfRelianceIds: MutableList<CovenantPathSelfRelianceId>,
    principleIds: MutableList<CovenantPathPrincipleId>,
): DtoCovenantPathRecordUpdate {

    // The record id is added only when findByIdAndDirty returns a row; otherwise recordIds is left
    // unchanged and optedOut in the result is null.
    val recordUpdate = covenantPathRecordDao().findByIdAndDirty(recordId)?.also {
        recordIds.add(it.id)
    }

    // filterNotNull runs before any key is collected, so friendIds gets exactly one entry per
    // friend DTO, in the same order.
    val friendsUpdate = covenantPathFriendDao().findAllDirtyForRecord(recordId).filterNotNull().also {
        it.forEach { friend -> friendIds.add(CovenantPathFriendId(recordId, friend.id)) }
    }.map {
        // A new friend is sent with a null id and a null remove, so only its individualUuid
        // identifies it; an existing friend carries its id and its removed flag.
        if (it.isNew()) {
            DtoCovenantPathFriendUpdate(
                id = null,
                individualUuid = it.individualUuid,
                remove = null,
            )
        } else {
            DtoCovenantPathFriendUpdate(
                id = it.id,
                individualUuid = it.individualUuid,
                remove = it.removed,
            )
        }
    }

    val commitmentsUpdate = covenantPathOtherCommitmentDao().findAllDirtyForRecord(recordId).also {
        it.forEach { commitment -> otherCommitmentIds.add(CovenantPathOtherCommitmentId(recordId, commitment.id)) }
    }.map {
        DtoCovenantPathOtherCommitmentUpdate(
            id = it.id,
            checked = it.checked,
        )
    }

    val sacramentsUpdate = covenantPathSacramentAttendanceDao().findAllDirtyForRecord(recordId).also {
        // Sacrament attendance rows are keyed by recordId and date, not by an id, and the date is
        // converted with toPartialDate for the DTO.
        it.forEach { sacrament -> sacramentIds.add(CovenantPathSacramentAttendanceId(recordId, sacrament.date)) }
    }.map {
        DtoCovenantPathSacramentAttendanceUpdate(
            attended = it.attended,
            date = it.date.toPartialDate(),
        )
    }

    val selfRelianceUpdate = covenantPathSelfRelianceDao().findAllDirtyForRecord(recordId).also {
        it.forEach { commitment -> selfRelianceIds.add(CovenantPathSelfRelianceId(recordId, commitment.id)) }
    }.map {
        // Self reliance rows reuse the other-commitment DTO shape of id and checked, but their
        // keys go to selfRelianceIds.
        DtoCovenantPathOtherCommitmentUpdate(
            id = it.id,
            checked = it.checked,
        )
    }

    // Principles are grouped by lessonId into one lesson entry per distinct lesson; for example,
    // principles in lessons A, A and B give two lessons holding two and one principles. Each
    // principle key is added to principleIds inside the inner map, so this list is filled while
    // the mapping runs.
    val principlesUpdate = covenantPathPrincipleDao().findAllDirtyForRecord(recordId)
        .groupBy { it.lessonId }.entries.map { lesson ->
        DtoCovenantPathLessonUpdate(
            id = lesson.key,
            principles = lesson.value.map { principle ->
                principleIds.add(CovenantPathPrincipleId(recordId, lesson.key, principle.id))
                DtoCovenantPathPrincipleUpdate(
                    id = principle.id,
                    taught = principle.taught,
                )
            },
        )
    }

    // recordId is always sent, even when the record row itself was not dirty and only its children
    // changed.
    return DtoCovenantPathRecordUpdate(
        id = recordId,
        optedOut = recordUpdate?.optedOut,
        otherCommitments = commitmentsUpdate.nullIfEmpty(),
        sacramentAttendance = sacramentsUpdate.nullIfEmpty(),
        selfReliance = selfRelianceUpdate.nullIfEmpty(),
        principles = principlesUpdate.nullIfEmpty(),
        friends = friendsUpdate.nullIfEmpty(),
    )
}
