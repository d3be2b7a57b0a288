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
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.dalrevio.android.room.toFlow
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType.NEW_MEMBER
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType.PERSON_BEING_SERVED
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

@Singleton
class CovenantPathRepository @Inject constructor(
    private val application: Application,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val ministeringRepository: MinisteringRepository,
    private val featureRepository: FeatureRepository,
    private val unitRepository: UnitRepository,
    private val covenantPathRemoteSource: CovenantPathRemoteSource,
    private val workScheduler: WorkScheduler,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val toolsConfig: ToolsConfig,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @param:ApplicationScope private val appScope: CoroutineScope,
) {
    /**
     * This lock starts unset.
     */
    private val postLock = AtomicBoolean(false)

    fun getDisplayCovenantPathRecordFlow(personId: String?): Flow<DisplayCovenantPathRecord?> {
        // A null id yields a flow that completes without emitting. Collectors that wait for a
        // first value will never get one. getHelpNeededFlow, getPriesthoodOfficeFlow and
        // getCallingsFlow emit an empty or null default instead.
        if (personId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findDisplayCovenantPathRecordFlow(personId)
    }

    fun getEditableFlow(personId: String?): Flow<CovenantPathEditInfo?> {
        if (personId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findEditInfoFlow(personId)
    }

    fun getSacramentAttendanceSummaryFlow(recordId: String?): Flow<List<CovenantPathSacramentAttendance>> {
        if (recordId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase()
            .covenantPathSacramentAttendanceDao()
            .findSummaryByRecordIdFlow(recordId, DateUtil.getSacramentWeekSunday())
    }

    fun getSacramentAttendanceMissCountFlow(recordId: String?): Flow<Int> {
        if (recordId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase()
            .covenantPathSacramentAttendanceDao()
            .findMissedCountFlow(recordId, DateUtil.getSacramentWeekSunday())
    }

    fun getContactInfoFlow(personId: String?, type: CovenantPathType): Flow<CovenantPathContactInfo> {
        // Contact info is never loaded for NEW_MEMBER records; the flow completes empty.
        if (personId == null || type == NEW_MEMBER) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().let { database ->
            combine(
                database.covenantPathPhoneDao().findAllForRecordIdFlow(personId),
                database.covenantPathEmailDao().findAllForRecordIdFlow(personId),
                database.covenantPathRecordDao().findLocationByRecordIdFlow(personId),
                database.covenantPathSocialProfileDao().findAllForRecordIdFlow(personId),
            ) { phones, emails, location, socials ->
                CovenantPathContactInfo(phones, emails, location, socials)
            }
        }
    }

    fun getFriendsFlow(personId: String?): Flow<List<DisplayFriendPhoto>> {
        if (personId == null) return emptyFlow()

        return combine(
            memberDatabaseWrapper.getDatabase().covenantPathFriendDao().findAllDisplayFriendByRecordIdFlow(personId),
            devicePreferenceDataSource.getDownloadDirectoryPhotosFlow()
        ) { friends, directory -> friends.map { DisplayFriendPhoto(it, directory) } }
    }

    fun getMinisteringFlow(personId: String?, type: CovenantPathType): Flow<CovenantPathMinistering> {
        // Ministering is never loaded for PERSON_BEING_SERVED records.
        if (personId == null || type == PERSON_BEING_SERVED) return emptyFlow()

        // flatMapLatest drops the pairing flow for the previous member or photo directory as soon
        // as either changes. When memberInfo is null, the flowOf(null) is filtered out, so nothing
        // is emitted rather than an empty ministering value.
        return combine(
            memberDatabaseWrapper.getDatabase().covenantPathRecordDao().findMemberInfoFlow(personId),
            devicePreferenceDataSource.getDownloadDirectoryPhotosFlow(),
        ) { memberInfo, directory -> memberInfo to directory }
            .flatMapLatest { (memberInfo, directory) ->
                (memberInfo?.let { ministeringRepository.getMinisteringPersonPairingFlow(it, directory) } ?: flowOf(null))
                    .filterNotNull()
                    .map { CovenantPathMinistering(companion = it.companion, elders = it.elders) }
            }
    }

    fun getCovenantPathLessonsFlow(personId: String?): Flow<List<CovenantPathLesson>> {
        if (personId == null) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathPrincipleDao().findAllByRecordIdFlow(personId)
            .mapLatest { principles ->
                principles.map { principle ->
                    CovenantPathLesson(
                        key = principle.key,
                        startDate = principle.createdOnDate
                    )
                }
            }
    }

    fun getCovenantPathCommitmentsFlow(personId: String?, type: CovenantPathType): Flow<List<CovenantPathCommitment>> {
        // Commitments are never loaded for NEW_MEMBER records.
        if (personId == null || type == NEW_MEMBER) return emptyFlow()

        return memberDatabaseWrapper.getDatabase().covenantPathCommitmentDao()
            .findAllByRecordIdFlow(personId)
    }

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

    fun getPriesthoodOfficeFlow(personId: String?): Flow<PriesthoodData?> {
        if (personId == null) return flowOf(null)

        return memberDatabaseWrapper.getDatabase().let { database ->
            database.covenantPathRecordDao().findPriesthoodOfficeFlow(personId)
                .flatMapLatest { priesthoodOffice ->
                    database.memberPositionDao().findHighestNonMissionaryPriesthoodOfficeFlow(personId)
                        .map { memberPosition ->
                            PriesthoodData(
                                priesthoodOffice = priesthoodOffice,
                                memberPosition = memberPosition,
                            )
                        }
                }
        }
    }

    fun getCallingsFlow(personId: String?): Flow<List<MemberPosition>> {
        if (personId == null) return flowOf(emptyList())

        return memberDatabaseWrapper.getDatabase().let { database ->
            database.covenantPathRecordDao().findMemberInfoFlow(personId)
                .flatMapLatest { memberInfo ->
                    if (memberInfo == null) return@flatMapLatest flowOf(emptyList())

                    database.memberPositionDao().findAllForRecordIdFlow(memberInfo)
                        .map { positions ->
                            positions.filter { !isMissionaryTrainerPosition(it.positionId) }
                        }
                }
        }
    }

    /**
     * Enabled is stored as the absence of a disabled row, so a person with no row reports true.
     */
    fun getNotificationsEnabledForPersonFlow(personId: String): Flow<Boolean> {
        return memberDatabaseWrapper.getDatabase()
            .covenantPathNotificationDisabledDao().isNotificationDisabledFlow(personId)
            .mapLatest { !it }
    }

    /**
     * The check and the write are not in one transaction, so two quick toggles may read the same
     * state. The job runs in the application scope, so it continues after the caller's scope is
     * cancelled.
     */
    fun toggleNotificationsForPersonAsync(personId: String): Job {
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

    fun getSummaryFlow(section: CovenantPathSection, unitNumber: Long, searchText: String): Flow<List<CovenantPathSummary>> =
        memberDatabaseWrapper.getDatabase().run {
            // The query reruns whenever any of these tables changes. A new table read by
            // findSummaries or getPriesthoodOffice has to be added here, or the list will not
            // refresh when that table changes.
            toFlow(
                arrayOf(
                    "CovenantPathRecord",
                    "CovenantPathSacramentAttendance",
                    "CovenantPathFriend",
                    "CovenantPathHelpNeeded",
                    "CovenantPathNotificationDisabled",
                    "Individual",
                    "Ordinance",
                )
            ) {
                // The trimmed search text is wrapped in % wildcards for a LIKE match, so "  Smith
                // " becomes "%Smith%". An empty search becomes "%%" and matches every row.
                covenantPathRecordDao().findSummaries(
                    section = section,
                    unitNumber = unitNumber,
                    searchText = "%${searchText.trim()}%"
                ).map { summary ->
                    val priesthoodOffice = summary.personId?.let {
                        // This runs two lookups for each summary row, so a list of 200 summaries
                        // issues 400 extra queries on every refresh. Rows without a personId get a
                        // null office.
                        getPriesthoodOffice(this, it)
                    }

                    CovenantPathSummary(
                        covenantPathRecordSummary = summary,
                        priesthoodOffice = priesthoodOffice
                    )
                }
            }
        }

    /**
     * Both queries run inside coroutineScope, so a failure in either cancels the other and is
     * rethrown to the caller.
     */
    private suspend fun getPriesthoodOffice(database: MemberDatabase, personId: String): PriesthoodData = coroutineScope {
        // Both lookups are independent, so run them in parallel
        val priesthoodOffice = async { database.covenantPathRecordDao().findPriesthoodOffice(personId) }
        val memberPosition = async { database.memberPositionDao().findHighestNonMissionaryPriesthoodOffice(personId) }

        PriesthoodData(
            priesthoodOffice = priesthoodOffice.await(),
            memberPosition = memberPosition.await(),
        )
    }

    fun searchForFriendsPagingFlow(name: String, unitNumber: Long): Flow<PagingData<CovenantPathPotentialFriend>> =
        Pager(
            config = PagingConfig(100, enablePlaceholders = true),
            pagingSourceFactory = {
                memberDatabaseWrapper.getDatabase()
                    .covenantPathRecordDao()
                    .findPotentialFriendsForPersonAndUnitPagingFlow(name, unitNumber)
            }).flow

    suspend fun processAndSaveCovenantPathRecords(
        dtos: List<DtoCovenantPathRecord>,
        type: CovenantPathType
    ) {
        val database = memberDatabaseWrapper.getDatabase()

        // The default unit number is read once per batch, inside the transaction, so every record
        // in this call is stamped with the same value.
        database.withTransaction {
            val defaultUnitNumber = userPreferenceDataSource.getDefaultCovenantPathUnitNumber()

            // Each record is upserted and its child rows are wiped and rebuilt, so a record whose
            // incoming lists are empty ends up with no commitments, self-reliance, friends or
            // lessons. Running it all in one transaction keeps readers from seeing a record with
            // its children half deleted.
            dtos.forEach { covenantPathRecord ->
                val personId = covenantPathRecord.personId

                // Save DBCovenantPathRecord
                database.covenantPathRecordDao().insert(covenantPathRecord.toDb(type, defaultUnitNumber))

                // Delete all commitments, self-reliance, friends and lessons associated with the personId
                database.covenantPathCommitmentDao().deleteByRecordId(personId)
                // The commitment, self-reliance, friend and lesson deletes must run before the
                // inserts below; swapping the order would remove the rows just written. Help
                // needed, sacrament attendance, phones and emails are left untouched here.
                database.covenantPathSelfRelianceDao().deleteForCovenantPathRecord(personId)
                database.covenantPathFriendDao().deleteForCovenantPathRecord(personId)
                database.covenantPathPrincipleDao().deleteForCovenantPathRecord(personId)

                // Update commitments
                covenantPathRecord.covenantPathCommitments.forEach { dtoCovenantPathCommitment ->
                    if (dtoCovenantPathCommitment.commitmentType == null || dtoCovenantPathCommitment.value != "true") {
                        return@forEach
                    }
                    database.covenantPathCommitmentDao().insert(dtoCovenantPathCommitment.toDb(personId))
                }

                // Update self-reliance
                covenantPathRecord.covenantPathSelfRelianceList.forEach { dtoCovenantPathSelfReliance ->
                    database.covenantPathSelfRelianceDao().insert(dtoCovenantPathSelfReliance.toDb(personId))
                }

                // Update friends
                covenantPathRecord.covenantPathFriends.forEach { dtoCovenantPathFriend ->
                    database.covenantPathFriendDao().insert(dtoCovenantPathFriend.toDb(personId))
                }

                // Update lessons
                covenantPathRecord.covenantPathLessonPrinciples.forEach { dtoCovenantPathPrinciple ->
                    database.covenantPathPrincipleDao().insert(dtoCovenantPathPrinciple.toDb(personId))
                }
            }
        }
    }

    companion object {
        private const val MAX_POST_AWAIT_ATTEMPTS = 50
    }
}
