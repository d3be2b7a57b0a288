package org.valnoria.ldstools.model.repository.missionary

import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathRecord
import org.valnoria.ldstools.model.data.covenantpath.sync.DirtyCovenantPathRecord
import org.valnoria.ldstools.work.WorkScheduler

/**
 * Every setter writes the local change first and then schedules a covenant path update for the
 * record. The scheduled work takes the proxy-unit flag, user flag and record type, which are all
 * read before the write.
 */
@Singleton
class CovenantPathRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val workScheduler: WorkScheduler,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    private val memberDatabase get() = memberDatabaseWrapper.database

    private val covenantPathRecordDao get() = memberDatabase.covenantPathRecordDao()

    /*
        BONES METHODS
     */
    suspend fun processAndSaveCovenantPathRecords(
        dtoRecord: DtoCovenantPathRecord,
        dirtyRecords: List<DirtyCovenantPathRecord>,
        type: CovenantPathType,
        notificationsEnabled: Boolean = true,
    ): Unit = coroutineScope {
        // The database is read once here so the same instance is used for the whole call, even if
        // the wrapper's database changes while it runs.
        val database = memberDatabase
        // Only the first dirty record whose individual UUID matches the DTO is passed on. With no
        // match, null is passed.
        processAndSaveCovenantPathRecord(
            dtoRecord,
            dirtyRecords.find { it.individualUuid == dtoRecord.individualUuid },
            database,
            type,
            notificationsEnabled,
        )
    }

    /*
        ACTION METHODS
     */
    suspend fun getProgressRecordForIndividualUuid(individualUuid: String): CovenantPathRecord? = coroutineScope {
        covenantPathRecordDao.findByIndividualUuid(individualUuid)
    }

    fun getRecordIdByUuidFlow(individualUuid: String): Flow<String?> =
        covenantPathRecordDao.findRecordIdByIndividualUuidFlow(individualUuid)

    /**
     * This takes only the current value of the flow, a single snapshot, rather than observing
     * later changes.
     */
    private suspend fun getRecordIdByUuid(individualUuid: String): String? =
        covenantPathRecordDao.findRecordIdByIndividualUuidFlow(individualUuid).first()

    /**
     * This returns the launched Job right away. The work runs in the app scope, so it continues
     * after the caller's scope is cancelled.
     */
    fun setSacramentAttendanceAsync(
        recordId: String,
        date: LocalDate,
        attended: Boolean,
        isUser: Boolean,
    ) = appScope.launch(ioDispatcher) {
        // A null proxy-unit flag means no record exists for this id. The launch then ends before
        // anything is written and before any work is scheduled.
        val isProxyUnit = covenantPathRecordDao.isProxyUnit(recordId) ?: return@launch
        val type = covenantPathRecordDao.getTypeById(recordId)
        memberDatabase.covenantPathSacramentAttendanceDao()
            .update(CovenantPathSacramentAttendance(recordId, date, attended, dirty = true))

        workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
    }

    /**
     * Unlike the attendance and opt-out setters, this launches without the IO dispatcher, so the
     * DAO calls run on the app scope's own dispatcher.
     */
    fun setSelfRelianceCheckedAsync(
        recordId: String?,
        id: String,
        checked: Boolean,
        isUser: Boolean,
    ) = appScope.launch {
        // A null record id means there is no record to update, so nothing is written or scheduled.
        if (recordId == null) return@launch
        val isProxyUnit = covenantPathRecordDao.isProxyUnit(recordId) ?: return@launch
        val type = covenantPathRecordDao.getTypeById(recordId)
        memberDatabase.covenantPathSelfRelianceDao()
            .updateCheckedForRecord(recordId, id, checked)

        workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
    }

    fun setOtherCommitmentCheckedAsync(
        recordId: String?,
        id: String,
        checked: Boolean,
        isUser: Boolean,
    ) = appScope.launch {
        if (recordId == null) return@launch
        val isProxyUnit = covenantPathRecordDao.isProxyUnit(recordId) ?: return@launch
        val type = covenantPathRecordDao.getTypeById(recordId)
        memberDatabase.covenantPathCommitmentDao()
            .updateCheckedForRecord(recordId, id, checked)

        workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
    }

    @Suppress("unused")
    fun setPrincipleTaughtAsync(
        recordId: String,
        lessonId: String,
        id: String,
        taught: Boolean,
        isUser: Boolean,
    ) = appScope.launch(ioDispatcher) {
        val isProxyUnit = covenantPathRecordDao.isProxyUnit(recordId) ?: return@launch
        val type = covenantPathRecordDao.getTypeById(recordId)
        memberDatabase.covenantPathPrincipleDao()
            .updatePrincipleTaughtForRecord(recordId, lessonId, id, taught)

        workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
    }

    fun setOptOutRecordAsync(
        recordId: String,
        optOut: Boolean,
        isUser: Boolean,
    ) = appScope.launch(ioDispatcher) {
        val isProxyUnit = covenantPathRecordDao.isProxyUnit(recordId) ?: return@launch
        val type = covenantPathRecordDao.getTypeById(recordId)
        covenantPathRecordDao.updateOptOutForRecord(recordId, optOut)

        workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
    }

    ///////////////////////////////////////////////////////////////////
    // Global notifications
    ///////////////////////////////////////////////////////////////////

    val globalNotificationsEnabledFlow: Flow<Boolean>
        get() {
            val database = memberDatabase
            return combine(
                database.covenantPathRecordDao().findCountFlow(),
                database.covenantPathNotificationDisabledDao().findCountForRecordsFlow(),
            ) { covenantPathCount, notificationsDisabledCount ->
                covenantPathCount != notificationsDisabledCount
            }
        }
}
