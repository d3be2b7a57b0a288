/*
 * Builds the sync update payload for one covenant path record from its dirty rows, returning null
 * when no dirty record with that id is found. The record is read first, then its dirty friends,
 * other commitments, sacrament attendances, self-reliance entries and principles, and each kind is
 * mapped to update objects. As each row is mapped, its key is appended to the matching
 * caller-supplied list, so after a call the lists name the rows this payload covers. The lists are
 * only appended to and never cleared, so lists reused across calls gather ids from every record
 * built.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathFriendUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathLessonUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathOtherCommitmentUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathPrincipleUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathSacramentAttendanceUpdate
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathFriendId
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathOtherCommitmentId
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathPrincipleId
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathSacramentAttendanceId
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathSelfRelianceId

suspend fun mapToCovenantPathRecordChangeAndGetIds(
    database: MemberDatabase,
    recordId: String,
    recordIds: MutableList<String>,
    friendIds: MutableList<CovenantPathFriendId>,
    otherCommitmentIds: MutableList<CovenantPathOtherCommitmentId>,
    sacramentIds: MutableList<CovenantPathSacramentAttendanceId>,
    selfRelianceIds: MutableList<CovenantPathSelfRelianceId>,
    principleIds: MutableList<CovenantPathPrincipleId>,
): DtoCovenantPathRecordUpdate? {
    // Query CovenantPathRecord
    val covenantPathRecord =
        database.covenantPathRecordDao().findByIdAndDirty(recordId) ?: return null

    // This is reached only when a dirty record exists, and no early exit follows, so every key
    // appended from here on belongs to a payload that is returned.
    recordIds += covenantPathRecord.id

    // Query CovenantPathFriend
    val covenantPathFriends =
        database.covenantPathFriendDao().findAllDirtyForRecord(recordId)
    val friendUpdates = covenantPathFriends.map { covenantPathFriend ->
        friendIds += CovenantPathFriendId(recordId, covenantPathFriend.id)
        // A new friend row is sent with a null clientId and a null removed flag, so only its
        // individual UUID identifies it.
        if (covenantPathFriend.isNew) {
            DtoCovenantPathFriendUpdate(
                clientId = null,
                individualUuid = covenantPathFriend.individualUuid?.value,
                removed = null,
            )
        } else {
            // An existing friend carries its local id and removed flag, which is how a removal
            // reaches the payload.
            DtoCovenantPathFriendUpdate(
                clientId = covenantPathFriend.id,
                individualUuid = covenantPathFriend.individualUuid?.value,
                removed = covenantPathFriend.removed,
            )
        }
    }

    // Query CovenantPathOtherCommitment
    val covenantPathOtherCommitments =
        database.covenantPathOtherCommitmentDao().findAllDirtyForRecord(recordId)
    val otherCommitmentUpdates = covenantPathOtherCommitments.map { covenantPathOtherCommitment ->
        otherCommitmentIds += CovenantPathOtherCommitmentId(recordId, covenantPathOtherCommitment.id)
        DtoCovenantPathOtherCommitmentUpdate(
            clientId = covenantPathOtherCommitment.id,
            checked = covenantPathOtherCommitment.checked,
        )
    }

    // Query CovenantPathSacramentAttendance
    val covenantPathSacramentAttendances =
        database.covenantPathSacramentAttendanceDao().findAllDirtyForRecord(recordId)
    val sacramentAttendanceUpdates = covenantPathSacramentAttendances.map { covenantPathSacramentAttendance ->
        sacramentIds += CovenantPathSacramentAttendanceId(recordId, covenantPathSacramentAttendance.date)
        DtoCovenantPathSacramentAttendanceUpdate(
            attended = covenantPathSacramentAttendance.attended,
            partialDate = covenantPathSacramentAttendance.date.toPartialDate(),
        )
    }

    // Query CovenantPathSelfReliance
    val covenantPathSelfReliances =
        database.covenantPathSelfRelianceDao().findAllDirtyForRecord(recordId)
    // Self-reliance keys go into their own list, separate from other commitments, even though both
    // are keyed by record id and row id.
    val selfRelianceUpdates = covenantPathSelfReliances.map { covenantPathOtherCommitment ->
        selfRelianceIds += CovenantPathSelfRelianceId(recordId, covenantPathOtherCommitment.id)
        DtoCovenantPathOtherCommitmentUpdate(
            clientId = covenantPathOtherCommitment.id,
            checked = covenantPathOtherCommitment.checked,
        )
    }

    // Query CovenantPathPrinciple
    val covenantPathPrinciples =
        database.covenantPathPrincipleDao().findAllDirtyForRecord(recordId)
    // Principles are sent nested under their lesson. The rows are grouped by lessonId in
    // first-seen order, and each group becomes one lesson update. For example, dirty principles p1
    // and p2 in lesson L1 and p3 in L2 yield two lessons, L1 with [p1, p2] and L2 with [p3], and
    // append three principle keys.
    val lessonUpdates = covenantPathPrinciples.groupBy {
        it.lessonId
    }.map { (lessonId, covenantPathPrinciples) ->
        val principleUpdates = covenantPathPrinciples.map { covenantPathPrinciple ->
            principleIds += CovenantPathPrincipleId(recordId, lessonId, covenantPathPrinciple.id)
            DtoCovenantPathPrincipleUpdate(
                clientId = covenantPathPrinciple.id,
                taught = covenantPathPrinciple.taught,
            )
        }
        DtoCovenantPathLessonUpdate(
            clientId = lessonId,
            principles = principleUpdates,
        )
    }

    // An id with the TEMP- prefix is local only and is not sent. For example, TEMP-7 sends a null
    // clientId, while 4821 sends 4821.
    val id = if (recordId.startsWith("TEMP-")) {
        null
    } else {
        recordId
    }
    // The record-level fields go into every payload, even when only child rows changed.
    val covenantPathRecordChange = DtoCovenantPathRecordUpdate(
        clientId = id,
        individualUuid = covenantPathRecord.individualUuid?.value,
        unitNumber = covenantPathRecord.unitNumber.value,
        optedOut = covenantPathRecord.optedOut,
        shareWithMissionaries = covenantPathRecord.shareWithMissionaries,
        otherCommitments = otherCommitmentUpdates.nullIfEmpty(),
        sacramentAttendances = sacramentAttendanceUpdates.nullIfEmpty(),
        selfReliance = selfRelianceUpdates.nullIfEmpty(),
        lessons = lessonUpdates.nullIfEmpty(),
        friends = friendUpdates.nullIfEmpty(),
    )
    return covenantPathRecordChange
}
