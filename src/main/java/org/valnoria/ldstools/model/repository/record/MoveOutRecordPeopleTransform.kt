/*
 * Maps a move-out record to a pair of its household id and the ids of its individuals, then emits
 * these pairs into the collector. This pair has the same shape as the input that
 * memberPeopleTransform takes.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord

internal suspend fun moveOutRecordPeopleTransform(
    collector: FlowCollector<Pair<String?, List<String>?>>,
    record: MoveOutRecord?,
    database: RecordMemberInfoDatabase,
    id: String
) {
    val flow = if (record == null) {
        // A missing record emits one (null, null) pair, which memberPeopleTransform turns into a
        // single null.
        flowOf(null to null)
    } else {
        // The household id is read once from this record, and each new id list from the DAO is
        // paired with it.
        database.moveOutDao().findAllIndividualIdsForMoveOutRecordFlow(id).mapLatest { Pair(record.householdUuid, it) }
    }
    
    collector.emitAll(flow)
}
