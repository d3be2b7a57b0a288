/*
 * Serves covenant path records and their child rows from the member database as Flows, and writes
 * local edits that are later sent to a remote source. Read methods return an empty or single-value
 * flow for a null id; otherwise they return a DAO flow, sometimes combined with the
 * photo-directory preference. Action methods launch on appScope, change a row (usually leaving it
 * dirty) and then ask WorkScheduler for a covenant path update. The put and post methods share
 * postLock. Each collects the dirty ids, marks them syncing, sends them, and sets the dirty and
 * syncing flags from the response. Incoming server records pass through mapFriends and its
 * siblings, which keep unsent local rows in place of the server copy.
 */
package org.valnoria.ldstools.model.repository.missionary

import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.dbtools.android.room.tableChangeReferences
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.dbtools.android.room.toFlow
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType.NEW_MEMBER
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType.PERSON_BEING_SERVED
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.covenantpath.friend.DisplayFriendPhoto
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotificationDisabled
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathContactInfo
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathLesson
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathMinistering
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.work.WorkScheduler
import co.touchlab.kermit.Logger
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.database.member.covenantpath.friend.FriendDetail
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathRecord
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathChangeIds
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathFriendId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathOtherCommitmentId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathPrincipleId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathSacramentAttendanceId
import org.valnoria.ldstools.model.data.covenantpath.sync.CovenantPathSelfRelianceId
import org.valnoria.ldstools.model.data.covenantpath.sync.DirtyCovenantPathRecord
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valroro.membertools.shared.sync.dto.DtoFriend
import org.valroro.membertools.shared.sync.dto.DtoLesson
import org.valroro.membertools.shared.sync.dto.DtoOtherCommitment
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceRecord

/**
 * One injected instance matters here because postLock is an instance field. Every post method must
 * see the same lock, or two posts could run at once.
 */
@Singleton
class CovenantPathRepository @Inject constructor(
    internal val application: Application,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    internal val ministeringRepository: MinisteringRepository,
    private val featureRepository: FeatureRepository,
    private val unitRepository: UnitRepository,
    private val covenantPathRemoteSource: CovenantPathRemoteSource,
    internal val workScheduler: WorkScheduler,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val toolsConfig: ToolsConfig,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @param:ApplicationScope private val appScope: CoroutineScope,
) {
    /**
     * The value is true while a post is in flight. It is taken with compareAndSet(false, true) by
     * putCovenantPathChanges, postPersonalCovenantPathChanges and synchronizePost, and each of
     * them resets it in a finally block.
     */
    private val postLock = AtomicBoolean(false)

    /**
     * A null id gives emptyFlow, which completes without emitting. A collector therefore sees no
     * value at all, not a null record.
     */
    fun getDisplayCovenantPathRecordFlow(personId: String?): Flow<DisplayCovenantPathRecord?> {
        if (personId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findDisplayCovenantPathRecordFlow(personId)
    }

    /**
     * Follows the same null rule as the display record flow. For a non-null id the DAO flow emits
     * the edit info for that record.
     */
    fun getEditableFlow(personId: String?): Flow<CovenantPathEditInfo?> {
        if (personId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findEditInfoFlow(personId)
    }

    /**
     * The Sunday from DateUtil.getSacramentWeekSunday() is computed once, when this method is
     * called. A flow that is still collected after the week changes keeps the old cut-off until
     * the method is called again.
     */
    fun getSacramentAttendanceSummaryFlow(recordId: String?): Flow<List<CovenantPathSacramentAttendance>> {
        if (recordId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase()
            .covenantPathSacramentAttendanceDao()
            .findSummaryByRecordIdFlow(recordId, DateUtil.getSacramentWeekSunday())
    }

    /**
     * Passes the DAO the same Sunday cut-off as the summary flow, also computed once per call.
     */
    fun getSacramentAttendanceMissCountFlow(recordId: String?): Flow<Int> {
        if (recordId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase()
            .covenantPathSacramentAttendanceDao()
            .findMissedCountFlow(recordId, DateUtil.getSacramentWeekSunday())
    }

    /**
     * NEW_MEMBER records get no contact info and are treated like a null id. combine emits nothing
     * until all four DAO flows have emitted once. After that it rebuilds the contact info whenever
     * any one of them changes.
     */
    fun getContactInfoFlow(personId: String?, type: CovenantPathType): Flow<CovenantPathContactInfo> {
        if (personId == null || type == NEW_MEMBER) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().let { database ->
            combine(
                database.covenantPathPhoneDao().findAllForRecordIdFlow(personId),
                database.covenantPathEmailDao().findAllForRecordIdFlow(personId),
                database.covenantPathRecordDao().findLocationByRecordIdFlow(personId),
                database.covenantPathSocialProfileDao().findAllForRecordIdFlow(personId),
            ) { phones, emails, location, socials ->
                buildContactInfo(phones, emails, location, socials)
            }
        }
    }

    /**
     * Every friend is wrapped with the current photo-directory preference. When that preference
     * changes, the whole list is emitted again.
     */
    fun getFriendsFlow(personId: String?): Flow<List<DisplayFriendPhoto>> {
        if (personId == null) return emptyFlow()

        return combine(
            memberDatabaseWrapper.getDatabase().covenantPathFriendDao().findAllDisplayFriendByRecordIdFlow(personId),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow
        ) { friends, directory -> friends.map { DisplayFriendPhoto(it, directory) } }
    }

    /**
     * PERSON_BEING_SERVED records get no ministering data. transformLatest cancels the transform
     * still running for the previous member info and directory pair when a new pair arrives, so
     * only emissions for the latest inputs reach the collector.
     */
    fun getMinisteringFlow(personId: String?, type: CovenantPathType): Flow<CovenantPathMinistering> {
        if (personId == null || type == PERSON_BEING_SERVED) return emptyFlow()

        return combine(
            memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findMemberInfoFlow(personId),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { memberInfo, directory -> pairInfoWithPhotosEnabled(memberInfo, directory) }
            .transformLatest { ministeringFlatMapTransform(it, this@CovenantPathRepository) }
    }

    /**
     * mapLatest drops a grouping still in progress when a newer principle list arrives.
     */
    fun getCovenantPathLessonsFlow(personId: String?): Flow<List<CovenantPathLesson>> {
        if (personId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathPrincipleDao().findAllByRecordIdFlow(personId)
            .mapLatest { principles -> groupLessons(principles) }
    }

    /**
     * NEW_MEMBER records get no commitments, the same exclusion as contact info.
     */
    fun getCovenantPathCommitmentsFlow(personId: String?, type: CovenantPathType): Flow<List<CovenantPathCommitment>> {
        if (personId == null || type == NEW_MEMBER) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathCommitmentDao()
            .findAllByRecordIdFlow(personId)
    }

    /**
     * A null id emits one empty list and then completes, not an empty flow. A collector waiting
     * for a first value, as with first(), still gets one.
     */
    fun getHelpNeededFlow(personId: String?): Flow<List<CovenantPathHelpNeeded>> {
        if (personId == null) return flowOf(emptyList())

        return memberDatabaseWrapper.getDatabase().covenantPathHelpNeededDao().findAllByRecordIdFlow(
            personId
        )
    }

    fun getSelfRelianceFlow(recordId: String?): Flow<List<CovenantPathSelfReliance>> {
        if (recordId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathSelfRelianceDao().findAllByRecordIdFlow(recordId)
    }

    fun getOtherCommitments(recordId: String?): Flow<List<CovenantPathOtherCommitment>> {
        if (recordId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathOtherCommitmentDao().findAllByRecordIdFlow(recordId)
    }

    /**
     * A null id emits a single null. For each office value from the DAO, transformLatest restarts
     * priesthoodOfficeFlatMapTransform and cancels the one that was running.
     */
    fun getPriesthoodOfficeFlow(personId: String?): Flow<PriesthoodData?> {
        if (personId == null) return flowOf(null)

        return memberDatabaseWrapper.getDatabase().let { database ->
            database.covenantPathRecordDao().findPriesthoodOfficeFlow(personId)
                .transformLatest { priesthoodOfficeFlatMapTransform(it, database) }
        }
    }

    /**
     * A null id emits one empty list. Each member info emission restarts emitCallings, which also
     * gets the repository.
     */
    fun getCallingsFlow(personId: String?): Flow<List<MemberPosition>> {
        if (personId == null) return flowOf(emptyList())

        return memberDatabaseWrapper.getDatabase().let { database ->
            database.covenantPathRecordDao().findMemberInfoFlow(personId)
                .transformLatest { emitCallings(it, database, this@CovenantPathRepository) }
        }
    }

    /**
     * The DAO flow reports whether a disabled marker row exists for the person. Negating it makes
     * true mean that notifications are on.
     */
    fun getNotificationsEnabledForPersonFlow(personId: String): Flow<Boolean> {
        return memberDatabaseWrapper.getDatabase()
            .covenantPathNotificationDisabledDao().isNotificationDisabledFlow(personId)
            .mapLatest { !it }
    }

    /**
     * Reads the current state and then writes the opposite. If a marker row exists it is deleted,
     * which turns notifications on; if not, one is inserted, which turns them off.
     */
    fun toggleNotificationsForPersonAsync(personId: String): Job {
        // Runs on appScope, so the write finishes even if the caller's own scope is cancelled. The
        // caller can join or cancel the returned Job.
        return appScope.launch(ioDispatcher) {
            with(memberDatabaseWrapper.getDatabase()) {
                val dao = covenantPathNotificationDisabledDao()
                val covenantPathNotificationDisabled = CovenantPathNotificationDisabled(personId)
                if (dao.isNotificationDisabled(personId)) {
                    dao.delete(covenantPathNotificationDisabled)
                } else {
                    dao.insert(covenantPathNotificationDisabled)
                }
            }
        }
    }

    /**
     * The summary list is rebuilt from scratch each time any of the seven listed tables changes.
     * The search text is trimmed and wrapped in % for SQL LIKE, so " ann " becomes "%ann%". An
     * empty text becomes "%%", which matches any non-null value.
     */
    fun getSummaryFlow(section: CovenantPathSection, unitNumber: Long, searchText: String): Flow<List<CovenantPathSummary>> =
        memberDatabaseWrapper.getDatabase().run {
            toFlow(
                listOf(tableChangeReferences(
                    "CovenantPathRecord",
                    "CovenantPathSacramentAttendance",
                    "CovenantPathFriend",
                    "CovenantPathHelpNeeded",
                    "CovenantPathNotificationDisabled",
                    "Individual",
                    "Ordinance",
                ))
            ) {
                // getSummaryList gets the database receiver and this repository, so it can call
                // back into the repository's internal helpers.
                getSummaryList(
                    database = this,
                    section = section,
                    unitNumber = unitNumber,
                    searchText = "%${searchText.trim()}%",
                    repository = this@CovenantPathRepository,
                )
            }
        }

    /**
     * The call is wrapped in coroutineScope, so this method does not return until any child work
     * that findPriesthoodData starts has completed.
     */
    internal suspend fun getPriesthoodOffice(database: MemberDatabase, personId: String): PriesthoodData? = coroutineScope {
        findPriesthoodData(database, personId)
    }

    /**
     * Loads pages of 100 rows with placeholders enabled. The factory lambda makes a new
     * PagingSource each time Paging needs one, for example after the DAO source is invalidated by
     * a table change.
     */
    fun searchForFriendsPagingFlow(name: String, unitNumber: Long): Flow<PagingData<CovenantPathPotentialFriend>> =
        Pager(
            config = PagingConfig(100, enablePlaceholders = true),
            pagingSourceFactory = {
                memberDatabaseWrapper.getDatabase()
                    .covenantPathRecordDao()
                    .findPotentialFriendsForPersonAndUnitPagingFlow(name, unitNumber)
            }).flow

    /**
     * The whole batch runs in one Room transaction. If saving any record throws, none of the batch
     * is committed.
     */
    suspend fun processAndSaveCovenantPathRecords(
        dtos: List<DtoCovenantPathRecord>,
        type: CovenantPathType
    ) {
        val database = memberDatabaseWrapper.getDatabase()

        database.withTransaction {
            processAndSaveCovenantPathRecordsBlock(dtos, database, type)
        }
    }

    // Saves one covenant path record together with its child rows, merging incoming data with any local dirty changes.
    internal suspend fun processAndSaveCovenantPathRecord(
        dtoRecord: DtoCovenantPathRecord,
        dirtyRecord: DirtyCovenantPathRecord?,
        database: MemberDatabase,
        type: CovenantPathType,
        notificationsEnabled: Boolean,
    ) {
        // A dto that cannot be turned into a record ends the method here. Nothing is written for
        // it, including its child rows.
        val covenantPathRecord = dtoRecord.toCovenantPathRecord(type)
            ?: return

        val recordId = covenantPathRecord.id

        // An unsent local opt-out wins over the server value. Only true is carried over; a dirty
        // record whose optedOut is false or null leaves the server value as it is.
        if (dirtyRecord?.optedOut == true) {
            covenantPathRecord.optedOut = true
        }

        // For each simple child list, a null list from the server becomes empty and entries that
        // fail conversion are dropped. Those tables then get no new rows for this record.
        val commitments = dtoRecord.commitments
            ?.mapNotNull { dto -> dto.toCovenantPathCommitment(recordId) }
            ?: emptyList()
        val emails = dtoRecord.emails
            ?.mapNotNull { dto -> dto.toCovenantPathEmail(recordId) }
            ?: emptyList()
        // The sort value is the entry's position in the server list, and skipped entries still
        // count. For titles [A, null, B], A gets sort 0 and B gets sort 2.
        val helpNeeded = dtoRecord.helpNeeded
            ?.mapIndexedNotNull { i, dto ->
                dto.title?.let { CovenantPathHelpNeeded(recordId = recordId, need = it, sort = i) }
            }
            ?: emptyList()
        val phones = dtoRecord.phones
            ?.mapNotNull { dto -> dto.toCovenantPathPhone(recordId) }
            ?: emptyList()
        val socialMedia = dtoRecord.socialMedia
            ?.mapNotNull { dto -> dto.toCovenantPathSocialProfile(recordId) }
            ?: emptyList()

        // Gather all the items to be saved to the database
        val newFriends = database.covenantPathFriendDao().findAllNewFriendsByRecordIdAndDirty(recordId)
        // newFriends is read before any insert, so it reflects local friends as they were before
        // this save. mapFriends decides which of them survive alongside the server friends.
        val friends = mapFriends(recordId, dtoRecord.friends, newFriends, dirtyRecord?.friends)
        // Each mapping function prefers the dirty local copy of a row with the same key, so unsent
        // edits are not overwritten by the server.
        val otherCommitments = mapOtherCommitments(recordId, dtoRecord.otherCommitments, dirtyRecord?.otherCommitments)
        val principles = mapPrinciples(recordId, dtoRecord.teachingRecords, dirtyRecord?.principles)
        val sacramentAttendance = mapSacramentAttendance(recordId, dtoRecord.sacramentAttendance, dirtyRecord?.sacramentAttendance)
        val selfRelianceCourses = mapSelfRelianceCourses(recordId, dtoRecord.selfRelianceCourses, dirtyRecord?.selfReliance)

        // Persist all items
        database.covenantPathRecordDao().insert(covenantPathRecord)
        // Each child table gets its own insertAll call after the record row. Every list is already
        // keyed by recordId.
        database.covenantPathCommitmentDao().insertAll(commitments)
        database.covenantPathEmailDao().insertAll(emails)
        database.covenantPathFriendDao().insertAll(friends)
        database.covenantPathHelpNeededDao().insertAll(helpNeeded)
        database.covenantPathOtherCommitmentDao().insertAll(otherCommitments)
        database.covenantPathPrincipleDao().insertAll(principles)
        database.covenantPathPhoneDao().insertAll(phones)
        database.covenantPathSacramentAttendanceDao().insertAll(sacramentAttendance)
        database.covenantPathSelfRelianceDao().insertAll(selfRelianceCourses)
        database.covenantPathSocialProfileDao().insertAll(socialMedia)

        // The default of true in the public overload means no marker row is written. Only an
        // explicit false adds the disabled marker.
        if (!notificationsEnabled) {
            // Record that notifications are turned off for this record.
            database.covenantPathNotificationDisabledDao().insert(CovenantPathNotificationDisabled(recordId = covenantPathRecord.id))
        }
    }

    /**
     * These getters read the wrapper on every access and do not keep a database reference.
     */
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
        // Picks the dirty record whose id matches the dto. With no match, null is passed and the
        // server data is saved without any local merge. Unlike the list overload, no transaction
        // is opened here.
        val database = memberDatabase
        processAndSaveCovenantPathRecord(
            dtoRecord,
            dirtyRecords.find { it.id == dtoRecord.id },
            database,
            type,
            notificationsEnabled,
        )
    }

    /*
        ACTION METHODS
     */
    suspend fun getProgressRecordForIndividualUuid(individualUuid: String): CovenantPathRecord? = coroutineScope {
        // Returns the record for that individual, or whatever the DAO gives when none exists.
        covenantPathRecordDao.findByIndividualUuid(individualUuid)
    }

    fun getRecordIdByUuidFlow(individualUuid: String): Flow<String?> =
        covenantPathRecordDao.findRecordIdByIndividualUuidFlow(individualUuid)

    /**
     * first() takes the DAO flow's current value and then cancels the flow, which turns the
     * reactive query into a one-shot lookup.
     */
    private suspend fun getRecordIdByUuid(individualUuid: String): String? =
        covenantPathRecordDao.findRecordIdByIndividualUuidFlow(individualUuid).first()

    /**
     * The individual uuids of a unit's records of one type, emitted again whenever the records
     * change.
     */
    fun getUuidsByUnitAndTypeFlow(unitNumber: UnitNumber, type: CovenantPathType): Flow<List<String>> =
        memberDatabase.run {
            // The search pattern "%%" matches every non-null value, so every record of that type
            // and unit is listed. A null result becomes an empty list, and rows without an
            // individual uuid are dropped.
            toFlow(listOf(tableChangeReferences("CovenantPathRecord", "Individual"))) {
                covenantPathRecordDao().findDisplayCovenantPathRecordsByTypeUnitNumberAndSearchText(type, unitNumber.value, "%%")
                    .orEmpty()
                    .mapNotNull { it.individualUuid }
            }
        }

    /**
     * Posts the new record before its local TEMP- placeholder is deleted, so the person never drops
     * out of the list in between; onCreated runs once both are done.
     */
    fun createReturningMemberCovenantPathRecordAsync(
        individualUuid: IndividualUuid,
        unitNumber: UnitNumber,
        individualUpdate: Boolean,
        displayName: String,
        type: CovenantPathType,
        onCreated: () -> Unit,
    ): Job = appScope.launch(ioDispatcher) {
        // The individual uuid is passed as the record id. The response is not checked, so the
        // placeholder is deleted and onCreated runs even when the post fails.
        putCovenantPathChanges(individualUpdate, individualUuid.value, type)
        deleteCovenantPathRecordForId("TEMP-${individualUuid.value}")
        // onCreated is called inside this IO coroutine, not on the caller's thread.
        onCreated()
    }

    /**
     * The same steps run in every action method. A null isProxyUnit means there is no such record,
     * so nothing is written and nothing is scheduled. The path type is read before the write
     * because the scheduler needs it.
     */
    fun setSacramentAttendanceAsync(
        recordId: String,
        date: LocalDate,
        attended: Boolean,
        isUser: Boolean,
    ) = appScope.launch(ioDispatcher) {
        val isProxyUnit = covenantPathRecordDao.isProxyUnit(recordId) ?: return@launch
        val type = covenantPathRecordDao.getTypeById(recordId)
        // The row is written with dirty = true so that the later update can find it among the
        // changes to send.
        memberDatabase.covenantPathSacramentAttendanceDao()
            .update(CovenantPathSacramentAttendance(recordId, date, attended, dirty = true))

        // Scheduling comes after the write, so the update runs with the dirty row already stored.
        workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
    }

    /**
     * Unlike the attendance setter, this launch passes no dispatcher, so it runs on appScope's own
     * dispatcher. A null recordId returns before any database read.
     */
    fun setSelfRelianceCheckedAsync(
        recordId: String?,
        id: String,
        checked: Boolean,
        isUser: Boolean,
    ) = appScope.launch {
        if (recordId == null) return@launch
        val isProxyUnit = covenantPathRecordDao.isProxyUnit(recordId) ?: return@launch
        val type = covenantPathRecordDao.getTypeById(recordId)
        memberDatabase.covenantPathSelfRelianceDao()
            .updateSelfRelianceCheckedForRecordAndId(recordId, id, checked)

        workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
    }

    /**
     * Follows the same guard, write and schedule steps as the self-reliance setter, on the
     * other-commitment table.
     */
    fun setOtherCommitmentCheckedAsync(
        recordId: String?,
        id: String,
        checked: Boolean,
        isUser: Boolean,
    ) = appScope.launch {
        if (recordId == null) return@launch
        val isProxyUnit = covenantPathRecordDao.isProxyUnit(recordId) ?: return@launch
        val type = covenantPathRecordDao.getTypeById(recordId)
        memberDatabase.covenantPathOtherCommitmentDao()
            .updateOtherCommitmentCheckedForRecordAndId(recordId, id, checked)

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
        // A principle is addressed by record, lesson and principle id together, because the same
        // principle id can appear under different lessons.
        val isProxyUnit = covenantPathRecordDao.isProxyUnit(recordId) ?: return@launch
        val type = covenantPathRecordDao.getTypeById(recordId)
        memberDatabase.covenantPathPrincipleDao()
            .updatePrincipleTaughtForRecord(recordId, lessonId, id, taught)

        workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, type, recordId)
    }

    /**
     * The opt-out flag lives on the record row itself, not on a child table, so the record DAO
     * writes it.
     */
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
            // Notifications count as globally enabled unless every record has a disabled marker.
            // With no records at all the counts are 0 and 0, so this emits false.
            val database = memberDatabase
            return combine(
                database.covenantPathRecordDao().findCountFlow(),
                database.covenantPathNotificationDisabledDao().findCountForRecordsFlow(),
            ) { covenantPathCount, notificationsDisabledCount ->
                covenantPathCount != notificationsDisabledCount
            }
        }

    /**
     * Deleting every marker row turns notifications on for every record.
     */
    fun enableAllNotificationsAsync(): Job = appScope.launch(ioDispatcher) {
        memberDatabaseWrapper.database.covenantPathNotificationDisabledDao().deleteAll()
    }

    /**
     * A single DAO call adds disabled markers based on the record ids, with no per-record loop
     * here.
     */
    fun disableAllNotificationsAsync(): Job = appScope.launch(ioDispatcher) {
        memberDatabaseWrapper.database.covenantPathNotificationDisabledDao().insertAllRecordIds()
    }

    // Notifications count as disabled only when every existing record has been disabled
    internal suspend fun areNotificationsEnabled() = coroutineScope {
        // The check is negated, so the method returns true whenever the record count is 0. For
        // example, 5 records with 3 disabled gives true, and 5 with 5 gives false.
        !memberDatabaseWrapper.database.let {
            val recordCount = it.covenantPathRecordDao().findCount()
            val disabledCount = it.covenantPathNotificationDisabledDao().findCountForRecords()
            recordCount != 0 && recordCount == disabledCount
        }
    }

    fun getFriendDetails(friendId: String): Flow<FriendDetail?> {
        return memberDatabaseWrapper.database.covenantPathFriendDao().findDetailsByIdFlow(friendId)
    }

    /**
     * If the record is missing, return@with leaves the with block, and that ends the coroutine
     * with nothing marked or scheduled. The friend row is kept and flagged as removed, not
     * deleted.
     */
    fun removeFriendAsync(recordId: String, friendId: String, isUser: Boolean) = appScope.launch(ioDispatcher) {
        with(memberDatabaseWrapper.database) {
            val isProxyUnit = covenantPathRecordDao().isProxyUnit(recordId)
            if (isProxyUnit == null) {
                return@with
            }
            val pathType = covenantPathRecordDao().getTypeById(recordId)

            memberDatabaseWrapper.database.covenantPathFriendDao().markRemovedForId(friendId)
            workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, pathType, recordId)
        }
    }

    /**
     * Two calls for the same person first add them as a friend and then flip the removed flag. A
     * third call flips it back, restoring the same row and id.
     */
    fun toggleFriendAsync(
        recordId: String,
        person: CovenantPathPotentialFriend,
        isUser: Boolean,
    ) = appScope.launch(ioDispatcher) {
        with(memberDatabaseWrapper.database) {
            val isProxyUnit = covenantPathRecordDao().isProxyUnit(recordId)
            if (isProxyUnit == null) {
                return@with
            }
            val pathType = covenantPathRecordDao().getTypeById(recordId)

            // The lookup is by record and individual uuid, not friend id, so a person is never
            // inserted twice for one record.
            val friend = covenantPathFriendDao().findByRecordIdAndIndividualUuid(recordId, person.individualUuid)
            if (friend == null) {
                // A new friend gets a freshly generated id and is stored dirty and not removed, so
                // mapFriends treats it as a local friend not yet on the server.
                covenantPathFriendDao().insert(
                    CovenantPathFriend(
                        recordId,
                        CovenantPathFriend.newFriendId(),
                        person.individualUuid,
                        person.displayName,
                        person.sortName,
                        removed = false,
                        dirty = true,
                    )
                )
            } else {
                // For an existing row only the removed flag is inverted. The friend id and other
                // fields stay the same.
                covenantPathFriendDao().updateRemovedById(recordId, friend.id, !friend.removed)
            }
            workScheduler.scheduleCovenantPathUpdate(isProxyUnit, isUser, pathType, recordId)
        }
    }

    // Waits for the post lock (checking every 100 ms) and gives up with a failed response after about 50 retries
    private suspend inline fun synchronizePost(block: () -> CovenantPathWorkerResponse): CovenantPathWorkerResponse {
        // Post-increment means the check sees 0, 1 and so on up to 51. It gives up on the 52nd
        // failed compareAndSet, after 51 waits of 100 ms.
        var attempts = 0
        while (!postLock.compareAndSet(false, true)) {
            if (attempts++ > MAX_POST_AWAIT_ATTEMPTS) {
                return CovenantPathWorkerResponse(success = false, retry = false, CovenantPathChangeIds())
            }
            delay(100)
        }

        try {
            // Because the function is inline, the block is inlined into a suspend caller and may
            // call suspending functions even though its type is not suspend.
            return block.invoke()
        } finally {
            // The finally block releases the lock on a normal return and when the block throws, so
            // one failed post cannot block later ones.
            postLock.set(false)
        }
    }


    /**
     * Takes the post lock, maps local changes, sends them to the remote source and records the outcome.
     */
    suspend fun putCovenantPathChanges(proxy: Boolean, id: String, type: CovenantPathType): CovenantPathWorkerResponse = coroutineScope {
        // These defaults are what gets reported if an exception is caught: success false and retry
        // false.
        var succeeded = false
        var retry = false
        var attemptCount = 0
        // Wait for any other post to finish, giving up after about 5 seconds
        while (!postLock.compareAndSet(false, true)) {
            // The count is checked before it is incremented. The loop returns after 51 waits of
            // 100 ms, about 5.1 seconds, and reports no ids and no retry.
            if (attemptCount > MAX_POST_AWAIT_ATTEMPTS) {
                return@coroutineScope CovenantPathWorkerResponse(
                    false,
                    false,
                    CovenantPathChangeIds(),
                )
            }
            attemptCount++
            delay(100)
        }

        // Declared outside try so the final response can report the ids. It stays empty if mapping
        // throws before it is assigned.
        var changeIds = CovenantPathChangeIds()
        try {
            val database = memberDatabaseWrapper.getDatabase()
            // The mapping extension fills these lists with the ids of the rows it put into the
            // outgoing change, alongside building the dto.
            val recordIds = ArrayList<String>()
            val missionPlaceIds = ArrayList<CovenantPathFriendId>()
            val awardIds = ArrayList<CovenantPathOtherCommitmentId>()
            val repIds = ArrayList<CovenantPathPrincipleId>()
            val covenantIds = ArrayList<CovenantPathSacramentAttendanceId>()
            val personIds = ArrayList<CovenantPathSelfRelianceId>()
            val recordChange = database.mapToCovenantPathRecordChangeAndGetIds(
                recordId = id,
                recordIds = recordIds,
                friendIds = missionPlaceIds,
                otherCommitmentIds = awardIds,
                sacramentIds = covenantIds,
                selfRelianceIds = personIds,
                principleIds = repIds,
            )
            // The arguments are positional, in this order: record, friend, principle, sacrament,
            // self-reliance, then other-commitment ids. It must match CovenantPathChangeIds'
            // constructor.
            changeIds = CovenantPathChangeIds(recordIds, missionPlaceIds, repIds, covenantIds, personIds, awardIds)
            // The rows are flagged as syncing before the network call, so the flags show that a
            // send is under way.
            markDirtyAndSyncing(database, changeIds, dirty = true, syncing = true)
            when (val response = covenantPathRemoteSource.updateCovenantPath(recordChange, proxy, type)) {
                is UpdateCovenantPathResponse.Success -> {
                    // The server's copy of the record is saved, and it carries the result of the
                    // change just sent.
                    saveProgressRecord(database, response.data, type)
                    succeeded = true
                }

                // A permission error clears both flags. The local changes are no longer dirty and
                // will not be sent again.
                UpdateCovenantPathResponse.Error.NoPermission -> {
                    markDirtyAndSyncing(database, changeIds, dirty = false, syncing = false)
                    Logger.w { "Failed to update Personal One Work: No Permission" }
                }

                is UpdateCovenantPathResponse.Error.Request -> {
                    // A request error keeps the rows dirty but leaves retry false, so this
                    // response does not ask for another attempt.
                    markDirtyAndSyncing(database, changeIds, dirty = true, syncing = false)
                    Logger.w { "Failed to update Personal One Work: ${response.details?.data?.type}" }
                }

                UpdateCovenantPathResponse.Error.NoToken,
                UpdateCovenantPathResponse.Error.Server,
                UpdateCovenantPathResponse.Error.NoNetwork,
                UpdateCovenantPathResponse.Error.Device,
                UpdateCovenantPathResponse.Error.Unknown,
                -> {
                    // Transient failures keep the rows dirty for a later send.
                    markDirtyAndSyncing(database, changeIds, dirty = true, syncing = false)
                    // A missing token is not worth retrying
                    retry = response != UpdateCovenantPathResponse.Error.NoToken
                }
            }
        } catch (e: Exception) {
            // The exception is logged and not rethrown. The response then reports success false
            // and retry false, with whatever changeIds were built.
            Logger.e(e) { "Failed to post One Work Changes" }
        } finally {
            postLock.set(false)
        }

        CovenantPathWorkerResponse(
            succeeded,
            retry,
            changeIds,
        )
    }


    // Waits for the post lock, then sends the dirty personal changes and records the outcome.
    suspend fun postPersonalCovenantPathChanges(proxy: Boolean): CovenantPathWorkerResponse =
        coroutineScope {
            // Waits in the same way as putCovenantPathChanges: up to 51 waits of 100 ms, then a
            // failure with no retry.
            var failCount = 0
            while (!postLock.compareAndSet(false, true)) {
                if (failCount > MAX_POST_AWAIT_ATTEMPTS)
                    return@coroutineScope CovenantPathWorkerResponse(
                        success = false,
                        retry = false,
                        idsToSync = CovenantPathChangeIds(),
                    )

                failCount++
                delay(100)
            }

            // retry is reported as hasMoreChanges && hasToken. hasToken is set only in the
            // transient-error branch, so success, request and permission outcomes all report retry
            // false.
            var success = false
            var hasMoreChanges = true
            var changeIds = CovenantPathChangeIds()
            var hasToken = false

            try {
                // The user's uuid for the requested proxy flag. If it is absent, the method fails
                // with no retry.
                val individualUuid = userPreferenceDataSource.getUuidFlow(proxy).first()
                    ?: return@coroutineScope CovenantPathWorkerResponse(
                        success = false,
                        retry = false,
                        idsToSync = changeIds,
                    )

                memberDatabaseWrapper.getDatabase().let { memberDatabase ->
                    val covenantPathDao = memberDatabase.covenantPathRecordDao()

                    // A null id takes the ?: run branch below. A found id enters this block.
                    covenantPathDao.findIdByIndividualUuid(individualUuid)?.let { individualId ->
                        if (!covenantPathDao.hasDirtyRecords(individualId)) {
                            return@coroutineScope CovenantPathWorkerResponse(
                                // Return true because we didn't have anything to send
                                success = true,
                                retry = false,
                                idsToSync = changeIds,
                            )
                        }

                        val goalIds = mutableListOf<String>()
                        val compIdOtherIds = mutableListOf<CovenantPathFriendId>()
                        val compIdGoalIds = mutableListOf<CovenantPathOtherCommitmentId>()
                        val challengeIds = mutableListOf<CovenantPathPrincipleId>()
                        val covIdElectionIds = mutableListOf<CovenantPathSacramentAttendanceId>()
                        val covIdChallengeIds = mutableListOf<CovenantPathSelfRelianceId>()

                        // The same mapping as putCovenantPathChanges, filling the id lists for
                        // this record.
                        val covenantPathUpdate = memberDatabase.mapToCovenantPathRecordChangeAndGetIds(
                            recordId = individualId,
                            recordIds = goalIds,
                            friendIds = compIdOtherIds,
                            otherCommitmentIds = compIdGoalIds,
                            sacramentIds = covIdElectionIds,
                            selfRelianceIds = covIdChallengeIds,
                            principleIds = challengeIds,
                        )

                        // This named construction lists the same six id kinds that
                        // putCovenantPathChanges passes by position.
                        changeIds = CovenantPathChangeIds(
                            recordIds = goalIds,
                            friendIds = compIdOtherIds,
                            principleIds = challengeIds,
                            sacramentIds = covIdElectionIds,
                            selfRelianceIds = covIdChallengeIds,
                            otherCommitments = compIdGoalIds,
                        )

                        markDirtyAndSyncing(
                            database = memberDatabase,
                            ids = changeIds,
                            dirty = true,
                            syncing = true,
                        )

                        when (val response = covenantPathRemoteSource.updatePersonalCovenantPath(
                            record = covenantPathUpdate,
                            proxy = proxy,
                        )) {
                            // The changes stay dirty for a later attempt; only a missing
                            // token sets hasToken to false so no further attempt is reported.
                            UpdateCovenantPathResponse.Error.Device,
                            UpdateCovenantPathResponse.Error.NoNetwork,
                            UpdateCovenantPathResponse.Error.Unknown,
                            UpdateCovenantPathResponse.Error.NoToken,
                            UpdateCovenantPathResponse.Error.Server,
                                -> {
                                markDirtyAndSyncing(
                                    database = memberDatabase,
                                    ids = changeIds,
                                    dirty = true,
                                    syncing = false,
                                )

                                // Only NoToken ends the retries. For example, NoNetwork sets
                                // hasToken true, so the response asks for a retry.
                                hasToken = response != UpdateCovenantPathResponse.Error.NoToken
                            }

                            UpdateCovenantPathResponse.Error.NoPermission -> {
                                markDirtyAndSyncing(
                                    database = memberDatabase,
                                    ids = changeIds,
                                    dirty = false,
                                    syncing = false,
                                )
                                Logger.w("Failed to update Personal One Work: No Permission")
                            }

                            is UpdateCovenantPathResponse.Error.Request -> {
                                markDirtyAndSyncing(
                                    database = memberDatabase,
                                    ids = changeIds,
                                    dirty = true,
                                    syncing = false,
                                )
                                Logger.w("Failed to update Personal One Work: ${response.details?.data?.type}")
                            }

                            is UpdateCovenantPathResponse.Success -> {
                                // The response is always saved as a NEW_MEMBER record, whatever
                                // type the local record has.
                                savePersonalProgressRecord(
                                    database = memberDatabase,
                                    dtoRecord = response.data,
                                    type = CovenantPathType.NEW_MEMBER,
                                )
                                success = true
                            }
                        }
                        // return@let makes the let return Unit, which is not null, so the ?: run
                        // branch is skipped for a found record.
                        return@let
                    } ?: run {
                        // No local record for this individual yet
                        success = false
                        // With no local record, the method returns early with success false and
                        // retry false.
                        hasMoreChanges = false
                        return@coroutineScope CovenantPathWorkerResponse(
                            success = success,
                            retry = hasMoreChanges,
                            idsToSync = changeIds,
                        )
                    }
                }
            } catch (e: Exception) {
                // The exception is logged and not rethrown. success stays false, and hasToken
                // false makes retry false.
                Logger.e("Failed to post One Work Changes", e)
            } finally {
                postLock.set(false)
            }

            CovenantPathWorkerResponse(
                success = success,
                retry = hasMoreChanges && hasToken,
                idsToSync = changeIds,
            )
        }

    /**
     * Forwards the id lists to the MemberDatabase extension, which fills them. Named arguments
     * keep the list kinds matched, because the two parameter orders differ.
     */
    private suspend fun mapToCovenantPathRecordChangeAndGetIds(
        database: MemberDatabase,
        recordId: String,
        recordIds: MutableList<String>,
        friendIds: MutableList<CovenantPathFriendId>,
        otherCommitmentIds: MutableList<CovenantPathOtherCommitmentId>,
        principleIds: MutableList<CovenantPathPrincipleId>,
        sacramentIds: MutableList<CovenantPathSacramentAttendanceId>,
        selfRelianceIds: MutableList<CovenantPathSelfRelianceId>,
    ): DtoCovenantPathRecordUpdate = database.mapToCovenantPathRecordChangeAndGetIds(
        recordId = recordId,
        recordIds = recordIds,
        friendIds = friendIds,
        otherCommitmentIds = otherCommitmentIds,
        sacramentIds = sacramentIds,
        selfRelianceIds = selfRelianceIds,
        principleIds = principleIds,
    )

    /**
     * Wraps savePersonalProgressRecordBlock in coroutineScope, so it returns only after any child
     * work that block starts.
     */
    private suspend fun savePersonalProgressRecord(
        database: MemberDatabase,
        dtoRecord: DtoCovenantPathRecord,
        type: CovenantPathType,
    ): Unit = coroutineScope {
        savePersonalProgressRecordBlock(database, dtoRecord, type)
    }

    /**
     * This member takes the database first. The inner call passes the dto first, which is how the
     * call reaches the other function and not this one.
     */
    internal suspend fun saveProgressRecord(
        database: MemberDatabase,
        dtoRecord: DtoCovenantPathRecord,
        type: CovenantPathType,
    ): Unit = coroutineScope {
        // The record and its child rows are written by the extension of the same name.
        saveProgressRecord(dtoRecord, type, database)
    }

    /**
     * Example: the server lists friend f1 with uuid U1, and local new friends have uuids U1 and
     * U2. U1 is dropped because the server already has that person, while U2 is kept. The result
     * is [U2, f1], with local-only friends always placed first.
     */
    internal fun mapFriends(
        recordId: String,
        dtos: List<DtoFriend>?,
        newFriends: List<CovenantPathFriend?>,
        dirtyFriends: List<CovenantPathFriend?>?
    ): List<CovenantPathFriend> {
        // Server friends without a member uuid do not count when new friends are matched.
        val dtosIndividualUuids = dtos?.mapNotNull { it.memberUuid } ?: emptyList()

        // Find any new friends that do not contain a dtosIndividualUuid value and are not removed
        val unmatchedNewFriends = newFriends.filterNotNull()
            .filter { !dtosIndividualUuids.contains(it.individualUuid) && !it.removed }

        // A server friend with no id is dropped. A null server list gives only the unmatched local
        // friends.
        val synced = dtos
            ?.mapNotNull { dto ->
                val id = dto.id ?: return@mapNotNull null

                // See if we are already showing a record
                val dirtyFriend = dirtyFriends?.firstOrNull { it?.id == id }
                // For a dirty local copy, the identity and contact fields are refreshed from the
                // server. Its other fields, such as removed and dirty, are kept. sortName falls
                // back to displayName, and phone and email take the first entry, or null when
                // there is none.
                dirtyFriend?.copy(
                    individualUuid = dto.memberUuid,
                    displayName = dto.displayName,
                    sortName = dto.sortName ?: dto.displayName,
                    phone = dto.phones?.firstOrNull()?.number,
                    email = dto.emails?.firstOrNull()?.email,
                ) ?: dto.toCovenantPathFriend(recordId = recordId)
            }

        return unmatchedNewFriends + (synced ?: emptyList())
    }

    /**
     * Rows are matched by id. A dirty row keeps its local state and takes only the title and sort
     * from the server. A missing sortOrder becomes Int.MAX_VALUE, which puts the row last in an
     * ascending sort.
     */
    internal fun mapOtherCommitments(
        recordId: String,
        dtos: List<DtoOtherCommitment>?,
        dirtyRecords: List<CovenantPathOtherCommitment>?
    ): List<CovenantPathOtherCommitment> {
        return dtos
            ?.mapNotNull { dto ->
                val id = dto.id
                val title = dto.title
                // A commitment with no id or no title is dropped, so it gets no row.
                if (id == null || title == null) return@mapNotNull null

                val existingRecord = dirtyRecords?.firstOrNull { it.id == id }
                if (existingRecord != null) {
                    // If we already have a record, update it without changing local data
                    existingRecord.copy(
                        title = title,
                        sort = dto.sortOrder ?: Int.MAX_VALUE,
                    )
                } else {
                    dto.toCovenantPathOtherCommitment(recordId = recordId)
                }
            }
            ?: emptyList()
    }

    /**
     * Lessons are flattened into one row per principle. For lessons [L1 with p1 and p2, L2 with
     * p3], the rows are (L1, p1, 0, 0), (L1, p2, 0, 1) and (L2, p3, 1, 0). The lesson index counts
     * skipped lessons too.
     */
    internal fun mapPrinciples(
        recordId: String,
        dtos: List<DtoLesson>?,
        dirtyPrinciples: List<CovenantPathPrinciple>?
    ): List<CovenantPathPrinciple> {
        return dtos
            ?.withIndex()
            ?.flatMap { (index, dtoLesson) ->
                val lessonId = dtoLesson.id
                val title = dtoLesson.title
                // A lesson with no id, no title or no principle list adds no rows.
                if (lessonId == null || title == null) return@flatMap emptyList()
                val dtoGospelPrinciples = dtoLesson.principles ?: return@flatMap emptyList()

                dtoGospelPrinciples.withIndex().mapNotNull { (subIndex, principle) ->
                    val id = principle.id
                    val principleTitle = principle.title
                    if (id == null || principleTitle == null) return@mapNotNull null

                    // A dirty match needs both the lesson id and the principle id. Its local state
                    // is kept, and its titles and order are refreshed.
                    val existingPrinciple = dirtyPrinciples?.firstOrNull { it.lessonId == lessonId && it.id == id }
                    if (existingPrinciple != null) {
                        // If we already have a record, update it without changing local data
                        existingPrinciple.copy(
                            lessonTitle = title,
                            title = principleTitle,
                            lessonOrder = index,
                            principleOrder = subIndex,
                        )

                    } else {
                        principle.toCovenantPathPrinciple(
                            recordId = recordId,
                            lessonId = lessonId,
                            id = id,
                            lessonTitle = title,
                            lessonOrder = index,
                            principleOrder = subIndex,
                        )
                    }
                }
            }
            ?: emptyList()
    }

    /**
     * Rows are matched by date only, since the dirty rows already belong to this record. A dirty
     * row is kept exactly as it is, and the server's value for that date is ignored.
     */
    internal fun mapSacramentAttendance(
        recordId: String,
        dtos: List<DtoSacramentAttendanceRecord>?,
        dirtyRecords: List<CovenantPathSacramentAttendance>?
    ): List<CovenantPathSacramentAttendance> {
        return dtos
            ?.mapNotNull { dto ->
                val date = dto.date
                    ?.toNullableLocalDate()
                    ?: return@mapNotNull null

                val existingRecord = dirtyRecords?.firstOrNull { it.date == date }
                if (existingRecord != null) {
                    // If we already have a record, keep it without changing local data
                    existingRecord
                } else {
                    dto.toCovenantPathSacramentAttendance(recordId = recordId)
                }
            }
            ?: emptyList()
    }

    /**
     * Self-reliance courses arrive in the same dto shape as other commitments. They follow the
     * same rules: match by id, keep local state, and refresh only the title and sort.
     */
    internal fun mapSelfRelianceCourses(
        recordId: String,
        dtos: List<DtoOtherCommitment>?,
        dirtyRecords: List<CovenantPathSelfReliance>?
    ): List<CovenantPathSelfReliance> {
        return dtos
            ?.mapNotNull { dto ->
                val id = dto.id
                val title = dto.title
                if (id == null || title == null) return@mapNotNull null

                val existingRecord = dirtyRecords?.firstOrNull { it.id == id }
                if (existingRecord != null) {
                    // If we already have a record, update it without changing local data
                    existingRecord.copy(
                        title = title,
                        sort = dto.sortOrder ?: Int.MAX_VALUE,
                    )
                } else {
                    dto.toCovenantPathSelfReliance(recordId = recordId)
                }
            }
            ?: emptyList()
    }

    /**
     * Clears both flags for the ids in the attempted set and returns the Int from the database
     * extension.
     */
    suspend fun markNotDirty(attempted: CovenantPathChangeIds): Int = coroutineScope {
        markDirtyAndSyncing(memberDatabaseWrapper.database, attempted, dirty = false, syncing = false)
    }

    private suspend fun markDirtyAndSyncing(
        database: MemberDatabase,
        ids: CovenantPathChangeIds,
        dirty: Boolean,
        syncing: Boolean,
    ): Int = coroutineScope {
        database.markDirtyAndSyncing(ids, dirty, syncing)
    }

    /**
     * Builds one dirty snapshot per record that has dirty rows in any table. For N records this
     * makes 1 + 6N queries, run one after another.
     */
    suspend fun getDirtyRecordsForUnits(
        unitNumbers: List<Long>,
        type: CovenantPathType
    ): List<DirtyCovenantPathRecord> {
        return coroutineScope {
            val memberDatabase = memberDatabaseWrapper.getDatabase()
            val recordDao = memberDatabase.covenantPathRecordDao()
            val friendDao = memberDatabase.covenantPathFriendDao()
            val otherCommitmentDao = memberDatabase.covenantPathOtherCommitmentDao()
            val principleDao = memberDatabase.covenantPathPrincipleDao()
            val sacramentAttendanceDao = memberDatabase.covenantPathSacramentAttendanceDao()
            val selfRelianceDao = memberDatabase.covenantPathSelfRelianceDao()

            // Find all records that are dirty locally
            val dirtyRecordIds =
                recordDao.findAllDirtyRecordsAcrossTablesForUnitsAndType(unitNumbers, type).orEmpty()
            dirtyRecordIds.map { dirtyRecordId ->
                DirtyCovenantPathRecord(
                    id = dirtyRecordId,
                    optedOut = recordDao.findOptedOutByIdAndDirty(dirtyRecordId),
                    friends = friendDao.findAllDirtyForRecord(dirtyRecordId).filterNotNull(),
                    otherCommitments = otherCommitmentDao.findAllDirtyForRecord(dirtyRecordId),
                    principles = principleDao.findAllDirtyForRecord(dirtyRecordId),
                    sacramentAttendance = sacramentAttendanceDao.findAllDirtyForRecord(
                        dirtyRecordId
                    ),
                    selfReliance = selfRelianceDao.findAllDirtyForRecord(dirtyRecordId),
                )
            }
        }
    }

    /**
     * Returns null when the record has nothing dirty. The arguments are positional: id, opted-out
     * flag, friends, other commitments, principles, sacrament attendance, self-reliance.
     */
    suspend fun getDirtyRecordsForId(recordId: String): DirtyCovenantPathRecord? = coroutineScope {
        val database = memberDatabaseWrapper.getDatabase()
        if (!database.covenantPathRecordDao().hasDirtyRecords(recordId)) return@coroutineScope null

        val record = database.covenantPathRecordDao().findOptedOutByIdAndDirty(recordId)
        val covenantPathFriends = database.covenantPathFriendDao().findAllDirtyForRecord(recordId).filterNotNull()
        val covenantPathOtherCommitments =
            database.covenantPathOtherCommitmentDao().findAllDirtyForRecord(recordId)
        val covenantPathBaptismalGoals =
            database.covenantPathPrincipleDao().findAllDirtyForRecord(recordId)
        val covenantPathSacramentAttendance =
            database.covenantPathSacramentAttendanceDao().findAllDirtyForRecord(recordId)
        val covenantPathSelfRelianceGoals =
            database.covenantPathSelfRelianceDao().findAllDirtyForRecord(recordId)
        DirtyCovenantPathRecord(
            recordId,
            record,
            covenantPathFriends,
            covenantPathOtherCommitments,
            covenantPathBaptismalGoals,
            covenantPathSacramentAttendance,
            covenantPathSelfRelianceGoals
        )
    }
    /**
     * Records with nothing dirty are skipped, so the result can be shorter than the input. For ids
     * [a, b] where only b is dirty, one snapshot is returned.
     */
    suspend fun getDirtyRecordsForIds(recordIds: List<String>): List<DirtyCovenantPathRecord> {
        val database = memberDatabaseWrapper.getDatabase()
        return buildList {
            recordIds.forEach { recordId ->
                if (!database.covenantPathRecordDao().hasDirtyRecords(recordId)) return@forEach

                val record = database.covenantPathRecordDao().findOptedOutByIdAndDirty(recordId)
                val covenantPathFriends =
                    database.covenantPathFriendDao().findAllDirtyForRecord(recordId).filterNotNull()
                val covenantPathOtherCommitments =
                    database.covenantPathOtherCommitmentDao().findAllDirtyForRecord(recordId)
                val covenantPathBaptismalGoals =
                    database.covenantPathPrincipleDao().findAllDirtyForRecord(recordId)
                val covenantPathSacramentAttendance =
                    database.covenantPathSacramentAttendanceDao().findAllDirtyForRecord(recordId)
                val covenantPathSelfRelianceGoals =
                    database.covenantPathSelfRelianceDao().findAllDirtyForRecord(recordId)

                add(
                    DirtyCovenantPathRecord(
                        recordId,
                        record,
                        covenantPathFriends,
                        covenantPathOtherCommitments,
                        covenantPathBaptismalGoals,
                        covenantPathSacramentAttendance,
                        covenantPathSelfRelianceGoals
                    )
                )
            }
        }
    }

    /**
     * The returned StateFlow starts at true and is set to false in finally. That happens whether
     * the job returns early, completes, or throws.
     */
    fun refreshCovenantPathRecordsAsync(
        type: CovenantPathType,
        unitNumber: Long?,
    ): Flow<Boolean> {
        val inProgressFlow = MutableStateFlow(true)
        appScope.launch(ioDispatcher) {
            try {
                if (toolsConfig.isInMaintenance()) return@launch

                // An explicit unit number wins, then the stored current unit. If neither exists,
                // nothing is fetched.
                val currentUnitNumber = unitNumber ?: userPreferenceDataSource.currentUnitNumberFlow.first() ?: return@launch
                val database = memberDatabaseWrapper.getDatabase()
                // The current unit and its child units are then checked for covenant path features
                // and their proxy flag.
                val childUnitNumbers = unitRepository.getChildUnitNumbersByParentUnitNumbers(listOf(currentUnitNumber))
                val unitsWithProxy = featureRepository.getUnitWithProxyByUnitNumber(
                    featureTypes = listOf(FeatureType.COVENANT_PATH_INVESTIGATORS, FeatureType.COVENANT_PATH_MEMBERS),
                    unitNumbers = childUnitNumbers + currentUnitNumber,
                )
                // Example: current unit 10 and child 12 are not proxy, and child 11 is proxy. Then
                // [10, 12] is chosen with proxy false. A current unit found in neither group stops
                // the refresh.
                val parentUnit = unitsWithProxy.groupBy { it.proxy }.let {
                    val proxyUnits = it[true].orEmpty()
                    val nonProxyUnits = it[false].orEmpty()

                    // Prefer the non-proxy units when they contain the current unit
                    when {
                        nonProxyUnits.any { it.unitNumber == currentUnitNumber } -> nonProxyUnits
                        proxyUnits.any { it.unitNumber == currentUnitNumber } -> proxyUnits
                        else -> return@launch
                    }
                }.takeIf { it.isNotEmpty() } ?: return@launch
                // groupBy puts only units with the same proxy flag in a group, so the first unit's
                // flag holds for the whole group.
                val proxy = parentUnit.first().proxy
                val unitNumbers = parentUnit.map { it.unitNumber }

                // A null fetch result stops the refresh and leaves local data unchanged.
                val children = covenantPathRemoteSource.fetchCovenantPathRecords(unitNumbers, proxy, type) ?: return@launch

                // The refresh block runs in one transaction, so readers never see a half-replaced
                // set of records.
                database.withTransaction {
                    refreshCovenantPathRecordsBlock(unitNumbers, type, children)
                }
            } finally {
                inProgressFlow.value = false
            }
        }
        return inProgressFlow
    }

    fun refreshPersonalProgressRecordsAsync(individualUuid: String): Flow<Boolean> {
        val inProgressFlow = MutableStateFlow(true)
        appScope.launch(ioDispatcher) {
            try {
                if (toolsConfig.isInMaintenance()) return@launch
                val database = memberDatabaseWrapper.getDatabase()

                // The uuid is read with the proxy flag set to true, and the fetch is marked as
                // self only when it matches the requested person.
                val uuid = userPreferenceDataSource.getUuidFlow(true).first()
                val isSelf = uuid == individualUuid

                // A local record id is required. Without one, nothing is fetched.
                val recordId = getRecordIdByUuid(individualUuid) ?: return@launch

                val data = covenantPathRemoteSource.fetchPersonalCovenantPathRecord(isSelf, recordId) ?: return@launch
                // The id from the server response, not the local one, is passed to the block. A
                // null id means nothing is saved.
                data.id?.let { recordId ->
                    database.withTransaction {
                        refreshPersonalProgressRecordsBlock(recordId, data)
                    }
                }
            } finally {
                inProgressFlow.value = false
            }
        }
        return inProgressFlow
    }

    fun hasProgressRecord(individualUuid: String): Flow<Boolean> = memberDatabaseWrapper.database.covenantPathRecordDao().hasProgressRecord(individualUuid)

    /**
     * Schedules updates for the user's own record and for other dirty records, first with the
     * non-proxy uuid and then with the proxy uuid. The proxy updates reuse the non-proxy record's
     * type and id.
     */
    suspend fun rescheduleUpdateWorkers() {
        val databaseHolder = memberDatabaseWrapper.database
        val uuid = userPreferenceDataSource.getUuidFlow(false).first() ?: return

        val dao = databaseHolder.covenantPathRecordDao()
        val record = dao.findByIndividualUuid(uuid) ?: return
        val covType = dao.getTypeById(record.id)

        // A dirty personal record is scheduled with isUser true. Other dirty records are scheduled
        // with isUser false.
        if (record.dirty) workScheduler.scheduleCovenantPathUpdate(false, true, covType, record.id)
        if (dao.hasOtherDirtyRecords(record.id, false))
            workScheduler.scheduleCovenantPathUpdate(false, false, covType, record.id)

        // Proxy records are only checked once a non-proxy record exists
        val uuidProxy = userPreferenceDataSource.getUuidFlow(true).first() ?: return
        val recordProxy = dao.findByIndividualUuid(uuidProxy)
        if (recordProxy?.dirty == true) workScheduler.scheduleCovenantPathUpdate(true, true, covType, record.id)
        if (dao.hasOtherDirtyRecords(recordProxy?.id, true))
            workScheduler.scheduleCovenantPathUpdate(true, false, covType, record.id)
    }

    suspend fun deletePersonalCovenantPathRecords(proxy: Boolean) {
        val databaseHolder = memberDatabaseWrapper.database
        // firstOrNull gives null for an empty flow as well as a null value, and either case
        // deletes nothing.
        val uuid = userPreferenceDataSource.getUuidFlow(proxy).firstOrNull() ?: return
        // Records are deleted for every member of the user's household, not only the user.
        val householdUuids = databaseHolder.individualDao().findAllUuidsForHousehold(uuid)
        databaseHolder.covenantPathRecordDao().deleteRecordsForIndividualUuids(householdUuids)
    }

    /**
     * A null unit list means every unit with the given proxy flag. The full list is queried even
     * when unit numbers are passed.
     */
    suspend fun deleteMembers(unitNumbers: List<Long>? = null, proxy: Boolean) {
        val databaseHolder = memberDatabaseWrapper.database
        val allUnitNumbers = databaseHolder.churchUnitDao()
            .findAllUnitNumbersByProxy(proxy)
        databaseHolder.covenantPathRecordDao()
            .deleteRecordsForUnitsAndType(CovenantPathType.NEW_MEMBER, unitNumbers ?: allUnitNumbers)
    }

    /**
     * Same as deleteMembers, but for PERSON_BEING_SERVED records.
     */
    suspend fun deleteInvestigators(unitNumbers: List<Long>? = null, proxy: Boolean) {
        val databaseHolder = memberDatabaseWrapper.database
        val allUnitNumbers = databaseHolder.churchUnitDao()
            .findAllUnitNumbersByProxy(proxy)
        databaseHolder.covenantPathRecordDao()
            .deleteRecordsForUnitsAndType(CovenantPathType.PERSON_BEING_SERVED, unitNumbers ?: allUnitNumbers)
    }

    suspend fun deleteCovenantPathRecordsForUnits(unitNumbers: List<Long>) = coroutineScope {
        memberDatabaseWrapper.database.covenantPathRecordDao().deleteRecordsForUnits(unitNumbers)
    }

    /**
     * Also used to remove the TEMP- placeholder after a record is created. It returns the DAO's
     * Int result.
     */
    suspend fun deleteCovenantPathRecordForId(id: String): Int = coroutineScope {
        memberDatabaseWrapper.database.covenantPathRecordDao().deleteRecordsForId(id)
    }

    suspend fun areNotificationsEnabledForRecord(individualUuid: String?): Boolean = coroutineScope {
        // A missing id or record counts as notifications disabled.
        memberDatabaseWrapper.database.covenantPathRecordDao().findByIndividualUuid(individualUuid ?: return@coroutineScope false)
            ?.let { !memberDatabaseWrapper.database.covenantPathNotificationDisabledDao().isNotificationDisabled(it.id) } == true
    }


    companion object {
        /**
         * The limit is shared by all three wait loops. With 100 ms between attempts, a post gives
         * up after roughly 5 seconds.
         */
        private const val MAX_POST_AWAIT_ATTEMPTS = 50
    }
}
