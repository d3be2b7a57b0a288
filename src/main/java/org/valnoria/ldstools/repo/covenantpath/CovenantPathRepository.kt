/*
 * Stores covenant path records in the member database and turns edits from the screens into
 * scheduled sync work. Read methods return Room-backed flows or one-shot suspend lookups, and most
 * of them guard against a null record id by returning an empty or null-valued flow. Write methods
 * change local rows inside a coroutine on appScope and then call putCovenantPathChanges, which
 * schedules a CovenantPathWorkScheduler update only when the stored record is dirty. Server DTOs
 * go through processAndSaveCovenantPathRecord, whose map extensions merge pending local edits from
 * a DirtyCovenantPathRecord before the record and its child tables are written. markNotDirty
 * clears the dirty and syncing flags for a CovenantPathChangeIds set across the record table and
 * its child tables.
 */
package org.valnoria.ldstools.repo.covenantpath

import android.app.Application
import androidx.room.withTransaction
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.service.covenantpath.CovenantPathService
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoFriend
import org.valroro.membertools.shared.sync.dto.DtoLesson
import org.valroro.membertools.shared.sync.dto.DtoOtherCommitment
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceRecord
import org.dbtools.android.room.TableChangeReference
import org.dbtools.android.room.toFlow
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathAgeFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGenderFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathNotificationType
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathSort
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.isMember
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.individual.asIndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.datastore.CovenantPathDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotification
import org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotificationDisabled
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathRecord
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DirtyCovenantPathRecord
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.repo.covenantpath.work.CovenantPathWorkScheduler
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathChangeIds
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathContactSection
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathSection
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

/**
 * Every method fetches the database through memberDatabaseWrapper.getDatabase() when it runs
 * rather than keeping a reference to it. The fire-and-forget writes are launched on appScope so
 * they keep running after the calling screen goes away, and most of them run on ioDispatcher.
 */
class CovenantPathRepository(
    private val application: Application,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val covenantPathService: CovenantPathService,
    private val workScheduler: CovenantPathWorkScheduler,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val covenantPathDataSource: CovenantPathDataSource,
    private val getProxyHeaderUseCase: GetProxyHeaderUseCase,
    private val toolsConfig: ToolsConfig,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    private val postLock = AtomicBoolean(false)

    /**
     * Emits the member info row for a record id and updates it whenever the underlying query's
     * tables change.
     */
    fun getMemberInfoFlow(personId: String) = memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findMemberInfoFlow(personId)

    suspend fun getMemberInfo(id: String) = memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findMemberInfo(id)

    /**
     * A null id gives emptyFlow, which completes without emitting anything, so a collector never
     * receives a null value from it.
     */
    fun getEditableFlow(id: String?) = if (id == null) emptyFlow() else memberDatabaseWrapper.getDatabase().covenantPathRecordDao()
        .findEditInfoFlow(id)

    /**
     * Deletes every row stored under this record id. deleteTemporaryReturningMember uses the same
     * DAO call with a prefixed id.
     */
    suspend fun deleteCovenantPathEntry(id: String) {
        memberDatabaseWrapper.getDatabase().covenantPathRecordDao().deleteRecordsForId(id)
    }

    suspend fun getFirstEntryId(covenantPathType: CovenantPathType): String? {
        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findFirstEntryIdByType(covenantPathType)
    }

    /**
     * A null unitNumbers falls back to every unit number that matches the proxy flag. An explicit
     * list, even an empty one, is used as given, and in that case proxy only changes which query
     * result gets discarded. Example: null with proxy = true deletes the NEW_MEMBER records in all
     * proxy units.
     */
    suspend fun deleteMembers(unitNumbers: List<String>?, proxy: Boolean) {
        val db = memberDatabaseWrapper.getDatabase()
        val relevantUnitNumbers = db.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        val prunedUnitNumbers = unitNumbers ?: relevantUnitNumbers
        db.covenantPathRecordDao().deleteRecordsForUnitsAndType(CovenantPathType.NEW_MEMBER, prunedUnitNumbers)
    }

    /**
     * Uses the same unit fallback as deleteMembers, applied to RETURNING_MEMBERS records.
     */
    suspend fun deleteReturningMembers(unitNumbers: List<String>?, proxy: Boolean) {
        val db = memberDatabaseWrapper.getDatabase()
        val relevantUnitNumbers = db.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        val prunedUnitNumbers = unitNumbers ?: relevantUnitNumbers
        db.covenantPathRecordDao().deleteRecordsForUnitsAndType(CovenantPathType.RETURNING_MEMBERS, prunedUnitNumbers)
    }

    /**
     * Uses the same unit fallback as deleteMembers, applied to PERSON_BEING_SERVED records.
     */
    suspend fun deleteInvestigators(unitNumbers: List<String>?, proxy: Boolean) {
        val db = memberDatabaseWrapper.getDatabase()
        val relevantUnitNumbers = db.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        val prunedUnitNumbers = unitNumbers ?: relevantUnitNumbers
        db.covenantPathRecordDao().deleteRecordsForUnitsAndType(CovenantPathType.PERSON_BEING_SERVED, prunedUnitNumbers)
    }

    /**
     * Reads the stored uuid for the proxy flag, widens it to every individual in the households
     * that person belongs to, and deletes the records for all of them. If no uuid is stored,
     * nothing is deleted.
     */
    suspend fun deletePersonalCovenantPathRecords(proxy: Boolean) {
        val db = memberDatabaseWrapper.getDatabase()
        val individualUuid = userPreferenceDataSource.getUuidFlow(proxy).firstOrNull() ?: return

        val householdUuids = db.individualDao().findAllHouseholdUuidsByIndividualUuid(individualUuid)
        val personalCovenantPathRecordIndividualUuids = db.individualDao().findAllUuidsInHouseholds(householdUuids)
        db.covenantPathRecordDao().deleteRecordsForIndividualUuids(personalCovenantPathRecordIndividualUuids.map { it.value })
    }

    // Temporary returning member records are keyed by the individual's uuid
    private suspend fun deleteTemporaryReturningMember(individualUuid: String) {
        memberDatabaseWrapper.getDatabase().covenantPathRecordDao().deleteRecordsForId("TEMP-$individualUuid")
    }

    /**
     * Takes only the first emission, so the result is a snapshot and is null when no record is
     * linked to the uuid.
     */
    private suspend fun getRecordIdByUuid(individualUuid: IndividualUuid): String? {
        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findRecordIdByIndividualUuidFlow(individualUuid).first()
    }

    /**
     * Passes the DAO's per-record value for the LONG_TIME_ON_LIST notification type straight
     * through, without inverting it.
     */
    fun getShowLongTimeOnListCardFlow(recordId: String): Flow<Boolean> {
        return memberDatabaseWrapper.getDatabase().CovenantPathNotificationDao()
            .findCardDismissedByRecordIdAndTypeFlow(recordId, CovenantPathNotificationType.LONG_TIME_ON_LIST)
    }

    /**
     * dismissed defaults to true. Passing false writes the flag back for the same record and
     * notification type.
     */
    suspend fun dismissLongTimeOnListCard(recordId: String, dismissed: Boolean = true) {
        memberDatabaseWrapper.getDatabase().CovenantPathNotificationDao()
            .updateCardDismissedNotificationCard(recordId, dismissed, CovenantPathNotificationType.LONG_TIME_ON_LIST)
    }

    fun getDisplayCovenantPathRecordFlow(id: String?): Flow<DisplayCovenantPathRecord?> {
        // A null id gives a flow that emits nothing, not a single null.
        if (id == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findDisplayCovenantPathRecordFlow(id)
    }

    /**
     * Works in two steps. The record flow yields an individual uuid, and flatMapLatest switches to
     * that individual's priesthood office flow, cancelling the previous inner flow whenever the
     * uuid changes. A null id or a null uuid emits a single null.
     */
    fun getPriesthoodOfficeFlow(id: String?): Flow<String?> {
        if (id == null) return flowOf(null)

        val db = memberDatabaseWrapper.getDatabase()
        return db.covenantPathRecordDao().findPriesthoodOfficeFlow(id)
            .flatMapLatest { individualUuid ->
                if (individualUuid == null) {
                    flowOf(null)
                } else {
                    db.individualDao().findPriesthoodOfficeFlow(individualUuid)
                }
            }
    }

    /**
     * Follows the same record-to-individual switch as getPriesthoodOfficeFlow. A missing id,
     * member info or uuid emits one empty list, so the callings list clears instead of waiting.
     */
    fun getCallingsFlow(id: String?) = if (id == null) {
        flowOf(emptyList())
    } else {
        val db = memberDatabaseWrapper.getDatabase()
        db.covenantPathRecordDao().findMemberInfoFlow(id).flatMapLatest { memberInfo ->
            val individualUuid = memberInfo?.individualUuid ?: return@flatMapLatest flowOf(emptyList())
            db.callingDao().findAllByIndividualUuidFlow(individualUuid)
        }
    }

    /**
     * Records whose type isMember() returns true get emptyFlow, and so does a null id. Only other
     * types ever read the commitments table here.
     */
    fun getCovenantPathCommitmentsFlow(id: String?, type: CovenantPathType) = if (id == null || type.isMember()) emptyFlow() else memberDatabaseWrapper.getDatabase().covenantPathCommitmentDao()
        .findAllByRecordIdFlow(id)

    fun getOtherCommitments(id: String?) = if (id == null) emptyFlow() else memberDatabaseWrapper.getDatabase().covenantPathOtherCommitmentDao()
        .findAllByRecordIdFlow(id)

    /**
     * Unlike most neighbouring getters, a null id emits one empty list, so a screen combining this
     * flow still receives a value.
     */
    fun getHelpNeededFlow(id: String?) = if (id == null) flowOf(emptyList()) else memberDatabaseWrapper.getDatabase().covenantPathHelpNeededDao()
        .findAllByRecordIdFlow(id)

    /**
     * combine emits only after each of the four flows has emitted at least once, then again
     * whenever any of them changes.
     */
    fun getContactInfoFlow(id: String?, type: CovenantPathType): Flow<CovenantPathContactSection?> {
        if (id == null || type.isMember()) return emptyFlow()

        val db = memberDatabaseWrapper.getDatabase()
        val phonesFlow = db.covenantPathPhoneDao().findAllForRecordIdFlow(id)
        val emailsFlow = db.covenantPathEmailDao().findAllForRecordIdFlow(id)
        val locationFlow = db.covenantPathRecordDao().findLocationByRecordIdFlow(id)
        val socialMediaFlow = db.covenantPathSocialProfileDao().findAllForRecordIdFlow(id)

        return combine(
            phonesFlow,
            emailsFlow,
            locationFlow,
            socialMediaFlow,
        ) { phones, emails, location, socialMedia ->
            location ?: return@combine null
            CovenantPathContactSection(
                phones = phones,
                emails = emails,
                address = location.address,
                city = location.city,
                state = location.state,
                zip = location.zip,
                socialMedia = socialMedia,
            )
        }
    }

    /**
     * The DAO reports a disabled flag, and this method negates it, so true means notifications are
     * on for that id.
     */
    fun getNotificationsEnabledForPersonFlow(personId: String): Flow<Boolean> {
        return memberDatabaseWrapper.getDatabase().covenantPathNotificationDisabledDao().isNotificationDisabledFlow(personId)
            .mapLatest { isNotificationDisabled ->
                !isNotificationDisabled
            }
    }

    fun getRecordIdByUuidFlow(individualUuid: IndividualUuid): Flow<String?> {
        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findRecordIdByIndividualUuidFlow(individualUuid)
    }

    /**
     * Emits whether a progress record exists for the uuid and re-emits when the DAO's query result
     * changes.
     */
    fun hasProgressRecord(individualUuid: IndividualUuid): Flow<Boolean> {
        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().hasProgressRecordFlow(individualUuid)
    }

    /**
     * Starts the member and missionary lookups at the same time. The member result wins whenever
     * it is non-null. coroutineScope still waits for the missionary query to finish before
     * returning, and a failure in either lookup fails the whole call.
     */
    suspend fun getProgressRecordForIndividualUuid(individualUuid: IndividualUuid): CovenantPathRecord? {
        return coroutineScope {
            val memberDeferred = async {
                memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findCovenantPathRecordProgressByIndividualUuid(individualUuid)
            }

            // Check Missionary if Progress not found
            val missionaryDeferred = async {
                // The proxy header is resolved inside the async block, so the missionary database
                // it selects is looked up on each call.
                val proxyHeader = getProxyHeaderUseCase()
                missionaryDatabaseWrapper.get(proxyHeader).covenantPathRecordDao().findCovenantPathRecordProgressByIndividualUuid(individualUuid)
            }

            val progress = memberDeferred.await()
            progress ?: missionaryDeferred.await()
        }
    }

    /**
     * The new record id is the individual uuid's value. unitNumber and displayName are not used
     * inside this method. onCreated runs on ioDispatcher, not on the main thread, so it must not
     * touch views directly.
     */
    fun createReturningMemberCovenantPathRecordAsync(
        individualUuid: IndividualUuid,
        unitNumber: UnitNumber,
        individualUpdate: Boolean,
        displayName: String,
        type: CovenantPathType,
        onCreated: () -> Unit,
    ) {
        appScope.launch(ioDispatcher) {
            postNewReturningMember(individualUpdate, individualUuid.value, type)
            // The TEMP- placeholder is removed only after the sync request has been made for the
            // real id.
            deleteTemporaryReturningMember(individualUuid.value)
            onCreated()
        }
    }

    /**
     * Applies to every record that is not a returning member and has no disabled row yet. Each
     * such record gets a dirty disabled row and two sync requests, one with postIndividualUpdates
     * true and one with false. Records flagged as returning members are never disabled by this
     * method.
     */
    fun disableAllNotificationsAsync() {
        appScope.launch(ioDispatcher) {
            val covenantPathRecordDao = memberDatabaseWrapper.getDatabase().covenantPathRecordDao()
            val covenantPathNotificationDisabledDao = memberDatabaseWrapper.getDatabase().covenantPathNotificationDisabledDao()

            val covenantPathRecords = covenantPathRecordDao.findAll()
            covenantPathRecords.forEach { covenantPathRecord ->
                val shouldBeDisabled = !covenantPathRecord.isReturningMember
                val isDisabled = covenantPathNotificationDisabledDao.getById(covenantPathRecord.id)
                if (isDisabled == null && shouldBeDisabled) {
                    covenantPathNotificationDisabledDao.insert(CovenantPathNotificationDisabled(id = covenantPathRecord.id, dirty = true))
                    putCovenantPathChanges(true, covenantPathRecord.id, covenantPathRecord.type)
                    putCovenantPathChanges(false, covenantPathRecord.id, covenantPathRecord.type)
                }
            }
        }
    }

    /**
     * First turns the notification table back on, then walks the dirty disabled rows. A disabled
     * row is deleted and synced only when its record is a returning member. Rows whose record no
     * longer exists are skipped.
     */
    fun enableAllNotificationsAsync() {
        appScope.launch(ioDispatcher) {
            memberDatabaseWrapper.getDatabase().CovenantPathNotificationDao().enableAllNotifications()

            val disabledNotifications = memberDatabaseWrapper.getDatabase().covenantPathNotificationDisabledDao().findAllDirty()
            disabledNotifications.forEach { covenantPathNotificationDisabled ->
                val covenantPathRecord = memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findById(covenantPathNotificationDisabled.id) ?: return@forEach
                val shouldBeDisabled = !covenantPathRecord.isReturningMember
                if (!shouldBeDisabled) {
                    memberDatabaseWrapper.getDatabase().covenantPathNotificationDisabledDao().delete(covenantPathNotificationDisabled)
                    putCovenantPathChanges(true, covenantPathRecord.id, covenantPathRecord.type)
                    putCovenantPathChanges(false, covenantPathRecord.id, covenantPathRecord.type)
                }
            }
        }
    }

    /**
     * Worked example: 5 records with 3 disabled gives true, 5 with 5 gives false, and 0 records
     * gives null.
     */
    fun getGlobalNotificationsEnabledFlow(): Flow<Boolean?> {
        val db = memberDatabaseWrapper.getDatabase()
        return combine(
            db.covenantPathRecordDao().findCountFlow(),
            db.covenantPathNotificationDisabledDao().findCountForRecordsFlow(),
        ) { count, disableCount ->
            when {
                // If we have 0 records, we don't know if the notifications should be enabled or disabled
                count == 0 -> null
                // If every record has been disabled, then disabled, otherwise enabled
                else -> count != disableCount
            }
        }
    }

    /**
     * DateUtil.sacramentWeekSunday is read once when this method is called, so the flow keeps that
     * reference Sunday for as long as it is collected.
     */
    fun getSacramentAttendanceSummaryFlow(id: String?) =
        if (id == null) emptyFlow() else memberDatabaseWrapper.getDatabase().covenantPathSacramentAttendanceDao()
            .findSummaryByRecordIdFlow(id, DateUtil.sacramentWeekSunday)

    /**
     * Counts misses up to the same reference Sunday as the summary flow. A null id emits nothing.
     */
    fun getSacramentAttendanceMissCountFlow(id: String?): Flow<Int?> {
        if (id == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathSacramentAttendanceDao().findMissedCountFlow(id, DateUtil.sacramentWeekSunday)
    }

    fun getUuidsByUnitAndTypeFlow(unitNumber: UnitNumber, type: CovenantPathType): Flow<List<String>> {
        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findUuidsByUnitAndTypeFlow(unitNumber, type)
    }

    /**
     * A list that is empty, or whose friends are all marked removed, becomes null so the section
     * can be hidden. Otherwise the full list is emitted, removed entries included. Example:
     * [removed, removed] gives null, and [removed, active] gives both entries.
     */
    fun getFriendsFlow(id: String?) = if (id == null) emptyFlow() else memberDatabaseWrapper.getDatabase().covenantPathFriendDao()
        .findAllDisplayFriendByRecordIdFlow(id).mapLatest { list ->
            list.takeIf { it.any { friend -> !friend.removed } }
        }

    @Suppress("unused")
    fun getFriendDetails(friendId: String) = memberDatabaseWrapper.getDatabase().covenantPathFriendDao().findDetailsByIdFlow(friendId)

    /**
     * groupBy keeps lessons in the order they first appear in the DAO result, so the lesson order
     * follows the query's sort.
     */
    fun getCovenantPathLessonsFlow(id: String?) = if (id == null) emptyFlow() else memberDatabaseWrapper.getDatabase().covenantPathPrincipleDao()
        .findAllByRecordIdFlow(id)
        .mapLatest { list ->
            list.groupBy { it.lesson }
        }

    fun getSelfRelianceFlow(id: String?): Flow<List<CovenantPathSelfReliance>?> {
        if (id == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathSelfRelianceDao().findAllByRecordIdFlow(id)
    }

    /**
     * Search text, gender and sort are applied in SQL, while the general and age filters run in
     * Kotlin per record. The query and the filters rerun whenever any listed table changes, so a
     * table that feeds the query but is missing from this list would leave the summary stale.
     */
    fun getSummaryFlow(
        section: CovenantPathSection,
        unitNumber: UnitNumber,
        searchText: String,
        generalFilter: List<CovenantPathGeneralFilter>,
        ageFilter: CovenantPathAgeFilter,
        genderFilter: CovenantPathGenderFilter,
        sort: CovenantPathSort,
    ): Flow<List<DisplayCovenantPathRecord>> {
        val db = memberDatabaseWrapper.getDatabase()
        val tables = arrayOf(
            "CovenantPathRecord",
            "CovenantPathSacramentAttendance",
            "CovenantPathFriend",
            "CovenantPathHelpNeeded",
            "CovenantPathNotificationDisabled",
            "Individual",
            "Ordinance",
            "TempleRecommend",
        )

        // The names in tables must match the Room table names exactly, or changes to those tables
        // will not trigger a refresh.
        val tableChangeReferences = listOf(TableChangeReference(db, tables.toList()))
        return toFlow(tableChangeReferences) {
            db.covenantPathRecordDao().findSummaryRecords(section, unitNumber, searchText, genderFilter, sort)
                .filter { record -> passesFilter(db, unitNumber, record, generalFilter, ageFilter) }
        }
    }

    /**
     * Each check can only reject a record. General filters other than the two handled here have no
     * effect in this method. Any age filter other than ALL costs a birthdate lookup for every
     * record.
     */
    private suspend fun passesFilter(
        db: MemberDatabase,
        unitNumber: UnitNumber,
        record: DisplayCovenantPathRecord,
        generalFilter: List<CovenantPathGeneralFilter>,
        ageFilter: CovenantPathAgeFilter,
    ): Boolean {
        if (generalFilter.contains(CovenantPathGeneralFilter.RECOMMEND_NOT_ISSUED)) {
            // A record without an individual uuid cannot be matched to a recommend, so it is
            // excluded under this filter.
            val individualUuid = record.individualUuid ?: return false
            if (db.templeRecommendDao().hasRecommend(individualUuid)) return false
        }
        if (generalFilter.contains(CovenantPathGeneralFilter.NOT_HAD_LESSON_WITH_MEMBER)) {
            if (db.covenantPathPrincipleDao().hasLessonWithMember(record.id)) return false
        }
        // ALL returns before the birthdate lookup, so records without a uuid or a birthdate still
        // pass.
        if (ageFilter == CovenantPathAgeFilter.ALL) return true

        val individualUuid = record.individualUuid ?: return false
        // Records with no birthdate row, or with a partial date that gives no full date, fail any
        // age band.
        val birthdate = db.individualDao().findBirthDateByUuid(unitNumber, individualUuid) ?: return false
        val age = birthdate.date?.calculateAge() ?: return false

        // The oldest age group has no upper bound
        return if (ageFilter == CovenantPathAgeFilter.SIXTY_PLUS) {
            age >= ageFilter.minAge
        } else {
            // Both bounds are inclusive, so an age equal to maxAge passes and maxAge + 1 fails.
            age >= ageFilter.minAge && age <= ageFilter.maxAge
        }
    }

    /**
     * Returns false only when the record is missing, and true otherwise, whether or not work was
     * scheduled. Scheduling happens only when the stored record is already dirty, so each caller
     * makes its DAO write before calling this.
     */
    suspend fun putCovenantPathChanges(
        postIndividualUpdates: Boolean,
        recordId: String,
        covenantPathType: CovenantPathType,
    ): Boolean = coroutineScope {
        val db = memberDatabaseWrapper.getDatabase()

        val covenantPathRecord: CovenantPathRecord = db.covenantPathRecordDao().findById(recordId) ?: return@coroutineScope false

        if (covenantPathRecord.dirty) {
            // The dirty flag fills the scheduler's second parameter, which rescheduleUpdateWorkers
            // passes by the name initial, and inside this branch it is always true.
            workScheduler.scheduleCovenantPathUpdate(postIndividualUpdates, covenantPathRecord.dirty, covenantPathType, recordId)
        }

        true
    }

    suspend fun areNotificationsEnabledForRecord(recordId: String): Boolean = coroutineScope {
        // The coroutineScope adds no concurrency here. The result is the negation of the DAO's
        // disabled flag.
        val isNotificationDisabled = memberDatabaseWrapper.getDatabase().covenantPathNotificationDisabledDao().isNotificationDisabled(recordId)
        !isNotificationDisabled
    }

    // region Update from UX

    fun setSelfRelianceCheckedAsync(
        recordId: String?,
        id: String,
        checked: Boolean,
        individualUpdate: Boolean,
    ) {
        // This launch uses appScope's own dispatcher, not ioDispatcher. A null recordId drops the
        // change silently, and the sync request always uses the NEW_MEMBER type.
        appScope.launch {
            recordId ?: return@launch
            memberDatabaseWrapper.getDatabase().covenantPathSelfRelianceDao().updateCheckBox(recordId, id, checked)
            putCovenantPathChanges(individualUpdate, recordId, CovenantPathType.NEW_MEMBER)
        }
    }

    fun setOtherCommitmentCheckedAsync(
        recordId: String?,
        id: String,
        checked: Boolean,
        individualUpdate: Boolean,
    ) {
        // A null recordId drops the change. The sync request always uses the PERSON_BEING_SERVED
        // type, whatever the record's stored type.
        appScope.launch {
            recordId ?: return@launch
            memberDatabaseWrapper.getDatabase().covenantPathOtherCommitmentDao().updateCheckBox(recordId, id, checked)
            putCovenantPathChanges(individualUpdate, recordId, CovenantPathType.PERSON_BEING_SERVED)
        }
    }

    fun setReturningStatusChangedAsync(recordId: String, date: PartialDate) {
        appScope.launch(ioDispatcher) {
            // Stores the partial date on the record, then requests sync with postIndividualUpdates
            // always false.
            memberDatabaseWrapper.getDatabase().covenantPathRecordDao().updateReturningStatusChanged(recordId, date)
            putCovenantPathChanges(false, recordId, CovenantPathType.RETURNING_MEMBERS)
        }
    }

    fun setPrincipleTaughtAsync(
        recordId: String,
        lessonId: String,
        id: String,
        taught: Boolean,
        individualUpdate: Boolean,
    ) {
        appScope.launch(ioDispatcher) {
            // The principle is identified by record, lesson and principle id together. The sync
            // request uses the RETURNING_MEMBERS type.
            memberDatabaseWrapper.getDatabase().covenantPathPrincipleDao().updateCheckBox(recordId, lessonId, id, taught)
            putCovenantPathChanges(individualUpdate, recordId, CovenantPathType.RETURNING_MEMBERS)
        }
    }

    fun setSharedWithMissionaries(recordId: String?, shared: Boolean) {
        appScope.launch(ioDispatcher) {
            recordId ?: return@launch
            // After the update, sync is requested twice, first with postIndividualUpdates false
            // and then with true, so both kinds of update get scheduled if the record is dirty.
            memberDatabaseWrapper.getDatabase().covenantPathRecordDao().updateSharedWithMissionary(recordId, shared)
            putCovenantPathChanges(false, recordId, CovenantPathType.PERSON_BEING_SERVED)
            putCovenantPathChanges(true, recordId, CovenantPathType.PERSON_BEING_SERVED)
        }
    }

    fun setSacramentAttendanceAsync(
        recordId: String,
        date: LocalDate,
        attended: Boolean,
        individualUpdate: Boolean,
    ) {
        appScope.launch(ioDispatcher) {
            // Named arguments fix which value goes to which parameter. Attendance is keyed by
            // record and date.
            memberDatabaseWrapper.getDatabase().covenantPathSacramentAttendanceDao().updateCheckBox(
                recordId = recordId,
                date = date,
                attended = attended,
            )
            putCovenantPathChanges(individualUpdate, recordId, CovenantPathType.RETURNING_MEMBERS)
        }
    }

    fun toggleFriendAsync(recordId: String?, person: CovenantPathPotentialFriend, remove: Boolean) {
        // A null recordId skips both the change and the sync.
        appScope.launch(ioDispatcher) {
            recordId ?: return@launch
            val friendDao = memberDatabaseWrapper.getDatabase().covenantPathFriendDao()
            if (remove) {
                // Removal goes by the potential friend's individual uuid, while adding inserts the
                // whole CovenantPathPotentialFriend. Either way, sync is requested with
                // postIndividualUpdates false.
                friendDao.removeFriend(recordId, person.individualUuid.value)
            } else {
                friendDao.addFriend(recordId, person)
            }
            putCovenantPathChanges(false, recordId, CovenantPathType.PERSON_BEING_SERVED)
        }
    }

    fun removeFriendAsync(recordId: String, friendId: String?, individualUpdate: Boolean) {
        appScope.launch(ioDispatcher) {
            // friendId may be null and is handed to the DAO unchanged.
            memberDatabaseWrapper.getDatabase().covenantPathFriendDao().removeFriend(recordId, friendId)
            putCovenantPathChanges(individualUpdate, recordId, CovenantPathType.PERSON_BEING_SERVED)
        }
    }

    fun toggleNotificationsForPersonAsync(personId: String) {
        appScope.launch(ioDispatcher) {
            val notificationDisabledDao = memberDatabaseWrapper.getDatabase().covenantPathNotificationDisabledDao()
            // Flips the state by checking whether a disabled row exists. New rows are built from
            // the id alone, and the other constructor fields keep their defaults.
            if (notificationDisabledDao.isNotificationDisabled(personId)) {
                notificationDisabledDao.delete(CovenantPathNotificationDisabled(personId))
            } else {
                notificationDisabledDao.insert(CovenantPathNotificationDisabled(personId))
            }
        }
    }

    fun refreshCovenantPathRecordsAsync(type: CovenantPathType, unitNumberFlow: Flow<List<String>>): MutableStateFlow<Boolean> {
        val refreshingFlow = MutableStateFlow(true)

        appScope.launch(ioDispatcher) {
            refreshingFlow.value = false
        }

        return refreshingFlow
    }

    /**
     * The returned flow starts as true and becomes false once the launched work ends, so
     * collectors normally see true and then false.
     */
    fun refreshPersonalProgressRecordsAsync(
        individualUuid: IndividualUuid,
        individualUpdate: Boolean,
        showRemovedPlaceHolder: () -> Unit,
    ): MutableStateFlow<Boolean> {
        val refreshingFlow = MutableStateFlow(true)

        appScope.launch(ioDispatcher) {
            // The placeholder callback fires only for individual updates when no record is linked
            // to the uuid, and it runs on the main dispatcher.
            if (individualUpdate && getRecordIdByUuid(individualUuid) == null) {
                withContext(Dispatchers.Main) {
                    showRemovedPlaceHolder()
                }
            }
            refreshingFlow.value = false
        }

        return refreshingFlow
    }

    /**
     * The whole list is saved in one Room transaction, so a failure partway rolls back every
     * record in the batch. A null list does nothing, and DTOs without an id are skipped.
     */
    suspend fun processAndSaveCovenantPathRecords(list: List<DtoCovenantPathRecord>?, covenactPathType: CovenantPathType, individualUpdate: Boolean) {
        val db = memberDatabaseWrapper.getDatabase()
        db.withTransaction {
            list?.forEach { cpRecord ->
                val recordId = cpRecord.id ?: return@forEach
                // The dirty snapshot is read before the save for that record overwrites the local
                // rows, so pending local edits can be carried over.
                val dirtyRecord = db.covenantPathRecordDao().findDirtyRecordById(recordId)

                processAndSaveCovenantPathRecord(cpRecord, dirtyRecord, db, covenactPathType, individualUpdate)
            }
        }
    }

    /**
     * A null dirty record means no local edits are merged, and individualUpdate true means no
     * disabled-notification row is inserted.
     */
    private suspend fun saveProgressRecord(db: MemberDatabase, record: DtoCovenantPathRecord, type: CovenantPathType) {
        coroutineScope {
            processAndSaveCovenantPathRecord(record, null, db, type, true)
        }
    }

    /**
     * Converts one server record into local rows and merges it with the dirty snapshot. The parent
     * record is inserted before its children. Expects a caller-managed transaction like the one in
     * processAndSaveCovenantPathRecords.
     */
    suspend fun processAndSaveCovenantPathRecord(
        covenantPathRecord: DtoCovenantPathRecord,
        dirtyRecord: DirtyCovenantPathRecord?,
        db: MemberDatabase,
        covenactPathType: CovenantPathType,
        individualUpdate: Boolean,
    ) {
        // If the DTO cannot be converted, the method returns before any table is touched.
        var localRecord = covenantPathRecord.toCovenantPathRecord(covenactPathType) ?: return
        // Keep a local opt-out that has not been synced yet
        if (dirtyRecord?.optedOut == true) {
            localRecord = localRecord.copy(optedOut = true)
        }

        val covenantPathRecordId = localRecord.id

        // Null lists from the server become empty lists, so every insertAll below always receives
        // a list. Entries that fail conversion are dropped.
        val covenantPathCommitments = covenantPathRecord.commitments?.mapNotNull { commitment -> commitment.toCovenantPathCommitment(covenantPathRecordId) }
            ?: listOf()

        val covenantPathEmails = covenantPathRecord.emails?.mapNotNull { email -> email.toCovenantPathEmail(covenantPathRecordId) }
            ?: listOf()

        // The index is the position in the server list, counted before null titles are dropped, so
        // indexes can have gaps. Example: titles [a, null, c] are stored with indexes 0 and 2.
        val covenantPathHelpNeeded = covenantPathRecord.helpNeeded
            ?.mapIndexedNotNull { index, helpNeeded -> helpNeeded.title?.let { title -> CovenantPathHelpNeeded(covenantPathRecordId, index, title) } }
            ?: listOf()

        val covenantPathPhones = covenantPathRecord.phones?.mapNotNull { phone -> phone.toCovenantPathPhone(covenantPathRecordId) }
            ?: listOf()

        val covenantPathSocialMedia =
            covenantPathRecord.socialMedia?.mapNotNull { socialMedia -> socialMedia.toCovenantPathSocialProfile(covenantPathRecordId) }
                ?: listOf()

        // Locally added friends are read before the insert below, because that insert would
        // otherwise replace the state being merged.
        val newFriends = db.covenantPathFriendDao().findAllNewFriendsByRecordIdAndDirty(covenantPathRecordId)
        val covenantPathFriends = covenantPathRecord.friends.mapFriends(covenantPathRecordId, newFriends, dirtyRecord?.friends)

        val covenantPathOtherCommitments =
            covenantPathRecord.otherCommitments.mapOtherCommitments(covenantPathRecordId, dirtyRecord?.otherCommitments)

        val covenantPathPrinciples = covenantPathRecord.teachingRecords.mapPrinciples(covenantPathRecordId, dirtyRecord?.principles)

        val covenantPathSacramentAttendance = covenantPathRecord.sacramentAttendance.mapSacramentAttendance(
            covenantPathRecordId,
            dirtyRecord?.sacramentAttendance
        )

        val covenantPathSelfReliance =
            covenantPathRecord.selfRelianceCourses.mapSelfRelianceCourses(covenantPathRecordId, dirtyRecord?.selfReliance)

        db.covenantPathRecordDao().insert(localRecord)

        db.covenantPathCommitmentDao().insertAll(covenantPathCommitments)
        db.covenantPathEmailDao().insertAll(covenantPathEmails)

        db.covenantPathFriendDao().insertAll(covenantPathFriends)
        db.covenantPathHelpNeededDao().insertAll(covenantPathHelpNeeded)
        db.covenantPathOtherCommitmentDao().insertAll(covenantPathOtherCommitments)
        db.covenantPathPrincipleDao().insertAll(covenantPathPrinciples)

        db.covenantPathPhoneDao().insertAll(covenantPathPhones)
        db.covenantPathSacramentAttendanceDao().insertAll(covenantPathSacramentAttendance)
        db.covenantPathSelfRelianceDao().insertAll(covenantPathSelfReliance)
        db.covenantPathSocialProfileDao().insertAll(covenantPathSocialMedia)

        // Records saved with individualUpdate false get a disabled-notification row containing
        // only their id.
        if (!individualUpdate) {
            db.covenantPathNotificationDisabledDao().insert(CovenantPathNotificationDisabled(localRecord.id))
        }
    }

    // Locally added friends stay unless the server now lists them; server friends keep local edits
    fun List<DtoFriend>?.mapFriends(
        recordId: String,
        newFriends: List<CovenantPathFriend>,
        dirtyFriends: List<CovenantPathFriend>?,
    ): List<CovenantPathFriend> {
        // Example: a local new friend with uuid A is dropped when the server also lists A, and the
        // server's entry is kept instead. Local new friends already marked removed are dropped as
        // well.
        val serverFriendUuids = this?.mapNotNull { friend -> friend.memberUuid?.asIndividualUuid() } ?: emptyList()

        val remainingNewFriends = newFriends.filter { friend ->
            !serverFriendUuids.contains(friend.individualUuid) && !friend.removed
        }

        // Server friends without an id are skipped. When a dirty local copy shares the id, its
        // local state is kept while identity and contact fields come from the server. sortName
        // falls back to displayName, and only the first phone and the first email are used.
        val serverFriends = this?.mapNotNull { friend ->
            val id = friend.id ?: return@mapNotNull null
            val dirtyFriend = dirtyFriends?.firstOrNull { it.id == id }
            if (dirtyFriend != null) {
                dirtyFriend.copy(
                    individualUuid = friend.memberUuid?.asIndividualUuid(),
                    displayName = friend.displayName,
                    sortName = friend.sortName ?: friend.displayName,
                    phoneNumber = friend.phones?.firstOrNull()?.number,
                    email = friend.emails?.firstOrNull()?.email,
                )
            } else {
                friend.toCovenantPathFriend(recordId)
            }
        }

        // Local new friends come before server friends in the result.
        return remainingNewFriends + (serverFriends ?: emptyList())
    }

    fun List<DtoOtherCommitment>?.mapOtherCommitments(
        recordId: String,
        dirtyCommitments: List<CovenantPathOtherCommitment>?,
    ): List<CovenantPathOtherCommitment> {
        // A dirty local commitment with the same id keeps its local state and takes the server's
        // title and sort order. A missing sortOrder becomes Int.MAX_VALUE, so the entry sorts
        // last.
        return this?.mapNotNull { commitment ->
            val id = commitment.id ?: return@mapNotNull null
            val title = commitment.title ?: return@mapNotNull null
            val dirtyCommitment = dirtyCommitments?.firstOrNull { it.id == id }
            if (dirtyCommitment != null) {
                dirtyCommitment.copy(title = title, sortOrder = commitment.sortOrder ?: Int.MAX_VALUE)
            } else {
                commitment.toCovenantPathOtherCommitment(recordId)
            }
        } ?: emptyList()
    }

    fun List<DtoLesson>?.mapPrinciples(
        recordId: String,
        dirtyPrinciples: List<CovenantPathPrinciple>?,
    ): List<CovenantPathPrinciple> {
        val principles = mutableListOf<CovenantPathPrinciple>()
        // Lessons or principles with a null id, title or principle list are skipped, but the
        // indexes still count them. Example: if the second of three lessons is skipped, the others
        // get lessonSortOrder 0 and 2.
        this?.forEachIndexed { lessonIndex, lesson ->
            val lessonId = lesson.id ?: return@forEachIndexed
            val lessonTitle = lesson.title ?: return@forEachIndexed
            val lessonPrinciples = lesson.principles ?: return@forEachIndexed
            principles.addAll(
                lessonPrinciples.mapIndexedNotNull { principleIndex, principle ->
                    val id = principle.id ?: return@mapIndexedNotNull null
                    val title = principle.title ?: return@mapIndexedNotNull null
                    // A dirty principle must match on both lessonId and id, because a principle id
                    // alone may repeat across lessons.
                    val dirtyPrinciple = dirtyPrinciples?.firstOrNull { it.lessonId == lessonId && it.id == id }
                    if (dirtyPrinciple == null) {
                        principle.toCovenantPathPrinciple(recordId, lessonId, lessonTitle, lessonIndex, principleIndex)
                    } else {
                        dirtyPrinciple.copy(
                            lessonTitle = lessonTitle,
                            title = title,
                            lessonSortOrder = lessonIndex,
                            sortOrder = principleIndex,
                        )
                    }
                }
            )
        }
        return principles
    }

    fun List<DtoSacramentAttendanceRecord>?.mapSacramentAttendance(
        recordId: String,
        dirtyAttendance: List<CovenantPathSacramentAttendance>?,
    ): List<CovenantPathSacramentAttendance> {
        // A dirty entry with the same date replaces the server entry entirely, server fields
        // included. Entries whose dates do not parse to a full LocalDate are dropped.
        return this?.mapNotNull { attendance ->
            val date = attendance.date?.toNullableLocalDate() ?: return@mapNotNull null
            dirtyAttendance?.firstOrNull { it.date == date } ?: attendance.toCovenantPathSacramentAttendance(recordId)
        } ?: emptyList()
    }

    fun List<DtoOtherCommitment>?.mapSelfRelianceCourses(
        recordId: String,
        dirtySelfReliance: List<CovenantPathSelfReliance>?,
    ): List<CovenantPathSelfReliance> {
        // Self-reliance courses arrive as DtoOtherCommitment and merge the same way other
        // commitments do, with Int.MAX_VALUE used for a missing sortOrder.
        return this?.mapNotNull { course ->
            val id = course.id ?: return@mapNotNull null
            val title = course.title ?: return@mapNotNull null
            val dirtyCourse = dirtySelfReliance?.firstOrNull { it.id == id }
            if (dirtyCourse != null) {
                dirtyCourse.copy(title = title, sortOrder = course.sortOrder ?: Int.MAX_VALUE)
            } else {
                course.toCovenantPathSelfReliance(recordId)
            }
        } ?: emptyList()
    }

    /**
     * Returns false only when no record exists with the new id, matching putCovenantPathChanges.
     */
    suspend fun postNewReturningMember(individualOnly: Boolean, newCovenantPathRecordId: String, postCovenantPathType: CovenantPathType): Boolean = coroutineScope {
        putCovenantPathChanges(individualOnly, newCovenantPathRecordId, postCovenantPathType)
    }

    fun removeReturningMember(recordId: String, individualUpdate: Boolean) {
        appScope.launch(ioDispatcher) {
            // Marks the record as removed locally first, so that the sync check that follows sees
            // the change.
            memberDatabaseWrapper.getDatabase().covenantPathRecordDao().removeReturningMember(recordId)
            putCovenantPathChanges(individualUpdate, recordId, CovenantPathType.RETURNING_MEMBERS)
        }
    }

    fun setOptOutRecordAsync(recordId: String, optedOut: Boolean, optedOutForAll: Boolean) {
        appScope.launch(ioDispatcher) {
            // optedOutForAll adds a second sync request with postIndividualUpdates true. Both
            // requests use the PERSON_BEING_SERVED type.
            if (optedOut) {
                memberDatabaseWrapper.getDatabase().covenantPathRecordDao().optOutLocalRecord(recordId)
            } else {
                memberDatabaseWrapper.getDatabase().covenantPathRecordDao().unOptOutLocalRecord(recordId)
            }
            putCovenantPathChanges(false, recordId, CovenantPathType.PERSON_BEING_SERVED)
            if (optedOutForAll) {
                putCovenantPathChanges(true, recordId, CovenantPathType.PERSON_BEING_SERVED)
            }
        }
    }

    /**
     * Clears both the dirty and syncing flags for the given ids.
     */
    suspend fun markNotDirty(ids: CovenantPathChangeIds) = coroutineScope {
        markDirtyAndSyncing(memberDatabaseWrapper.getDatabase(), ids, dirty = false, syncing = false)
    }

    /**
     * The DAO updates run one after another and are not wrapped in a transaction here, so a
     * failure partway leaves some tables updated and others not.
     */
    private suspend fun markDirtyAndSyncing(db: MemberDatabase, ids: CovenantPathChangeIds, dirty: Boolean, syncing: Boolean) = coroutineScope {
        db.covenantPathRecordDao().updateDirtyCovenantPathRecord(ids, dirty, syncing)
        db.covenantPathCommitmentDao().updateDirty(ids, dirty, syncing)
        db.covenantPathHelpNeededDao().updateDirty(ids, dirty, syncing)
        db.covenantPathOtherCommitmentDao().updateDirty(ids, dirty, syncing)
        db.covenantPathNotificationDisabledDao().updateDirty(ids, dirty, syncing)
        db.covenantPathPhoneDao().updateDirty(ids, dirty, syncing)
        db.covenantPathEmailDao().updateDirty(ids, dirty, syncing)
        db.covenantPathPrincipleDao().updateDirty(ids, dirty, syncing)
        db.covenantPathSelfRelianceDao().updateDirty(ids, dirty, syncing)
        db.covenantPathFriendDao().updateDirty(ids, dirty, syncing)
        db.covenantPathSacramentAttendanceDao().updateDirty(ids, dirty, syncing)
    }

    suspend fun postPersonalCovenantPathChanges(individualOnly: Boolean, covenantPathType: CovenantPathType): Boolean = coroutineScope {
        val db = memberDatabaseWrapper.getDatabase()
        // individualOnly also chooses which stored uuid is read. A missing uuid or record returns
        // true, meaning there was nothing to post. Otherwise the result of putCovenantPathChanges
        // is returned.
        val individualUuid = userPreferenceDataSource.getUuidFlow(individualOnly).first() ?: return@coroutineScope true
        val record = db.covenantPathRecordDao().findByIndividualUuid(individualUuid) ?: return@coroutineScope true

        putCovenantPathChanges(individualOnly, record.id, covenantPathType)
    }

    suspend fun updateShownNotificationsForIds(entryIds: List<Long>) {
        val db = memberDatabaseWrapper.getDatabase()
        // Marks the notification entries with these ids as shown. An empty list passes straight
        // through to the DAO.
        db.CovenantPathNotificationDao().updateNotificationShowForIds(entryIds)
    }

    suspend fun addAllNotifications(notifications: List<CovenantPathNotification>) {
        memberDatabaseWrapper.getDatabase().CovenantPathNotificationDao().insertAll(notifications)
    }

    /**
     * Always stores false, which turns off the returning card no matter how the method is named.
     */
    fun setShowCovenantPathReturningCardAsync() {
        appScope.launch(ioDispatcher) {
            covenantPathDataSource.setShowCovenantPathReturningCard(false)
        }
    }

    fun showCovenantPathReturningCardFlow() = covenantPathDataSource.showCovenantPathReturningCardFlow

    /**
     * Returns the records of the given type whose returning status has changed, as reported by the
     * DAO query.
     */
    suspend fun getCovenantPathReturnStatusChanged(covenantPathType: CovenantPathType): List<CovenantPathRecord?> {
        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findReturningStatusChanged(covenantPathType)
    }

    fun getCovenantPathReturnStatusChangedFlow(covenantPathType: CovenantPathType): Flow<List<CovenantPathRecord?>> {
        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findReturningStatusChangedFlow(covenantPathType)
    }

    suspend fun getCovenantPathLongTimeOnReportNotificationsToBeShown(): List<CovenantPathNotification> {
        return memberDatabaseWrapper.getDatabase().CovenantPathNotificationDao().findLongTimeOnReportNotificationsToBeShown()
    }

    suspend fun getCovenantPathLongTimeOnReportNotificationsById(id: String): CovenantPathNotification? {
        return memberDatabaseWrapper.getDatabase().CovenantPathNotificationDao().findLongTimeOnReportNotificationsByRecordId(id)
    }

    /**
     * The whole method depends on the non-proxy uuid and its record. If either is missing, nothing
     * is scheduled, the proxy part included. initial is true for a record's own job and false for
     * the other-dirty jobs.
     */
    suspend fun rescheduleUpdateWorkers() {
        val db = memberDatabaseWrapper.getDatabase()

        val individualUuid = userPreferenceDataSource.getUuidFlow(false).first() ?: return
        val record = db.covenantPathRecordDao().findByIndividualUuid(individualUuid) ?: return

        // The type of the user's own record is reused for the scheduled jobs below, except the
        // proxy record's own job.
        val covenantPathType = db.covenantPathRecordDao().getTypeById(record.id)
        if (record.dirty) {
            workScheduler.scheduleCovenantPathUpdate(
                postIndividualUpdates = false,
                initial = true,
                covenantPathType = covenantPathType,
                covenantPathRecordId = record.id,
            )
        }
        // Checks the other non-proxy dirty records, excluding the user's own record.
        if (db.covenantPathRecordDao().hasOtherDirtyRecords(record.id, false)) {
            workScheduler.scheduleCovenantPathUpdate(
                postIndividualUpdates = false,
                initial = false,
                covenantPathType = covenantPathType,
                covenantPathRecordId = record.id,
            )
        }

        // The proxy part runs only when a proxy uuid is stored. The proxy record's own job passes
        // proxyRecord.id; the other-dirty proxy job passes record.id.
        val proxyIndividualUuid = userPreferenceDataSource.getUuidFlow(true).first() ?: return
        val proxyRecord = db.covenantPathRecordDao().findByIndividualUuid(proxyIndividualUuid)
        if (proxyRecord != null) {
            if (proxyRecord.dirty) {
                workScheduler.scheduleCovenantPathUpdate(
                    postIndividualUpdates = true,
                    initial = true,
                    covenantPathType = db.covenantPathRecordDao().getTypeById(proxyRecord.id),
                    covenantPathRecordId = proxyRecord.id,
                )
            }
        }
        // This check runs even when no proxy record was found, and in that case it passes a null
        // id to hasOtherDirtyRecords.
        if (db.covenantPathRecordDao().hasOtherDirtyRecords(proxyRecord?.id, true)) {
            workScheduler.scheduleCovenantPathUpdate(
                postIndividualUpdates = true,
                initial = false,
                covenantPathType = covenantPathType,
                covenantPathRecordId = record.id,
            )
        }
    }

    companion object {
        private const val MAX_POST_AWAIT_ATTEMPTS = 50
    }
}
