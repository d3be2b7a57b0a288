/*
 * Serves temple data to the app: the name list, details with closures and milestones, dedicatory
 * prayers, ordinance schedules, recommend interview questions, daily open status and nearest
 * temples. Four Store4 stores pair a fetcher with a Room-backed source of truth. The fetcher calls
 * ToolsRemoteSource only when the tools config is not in maintenance and the stored rows are
 * stale, missing or a refresh is forced. Otherwise it emits an empty or all-null result. The
 * writer maps DTOs to entities and saves them, and the reader DAO flow then pushes the saved rows
 * to collectors. Open status is cached per unit for the current day. Its writes in
 * getTempleOpenStatus are serialized by a mutex. The delete helpers do nothing when called with
 * proxy set.
 */
package org.valnoria.ldstools.model.repository.temple

import android.database.sqlite.SQLiteConstraintException

import androidx.room.withTransaction

import co.touchlab.kermit.Logger

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.google.android.gms.maps.model.LatLng

import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toLocalTime

import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.data.MilestoneType
import org.valroro.membertools.shared.sync.data.ScheduleGroupType
import org.valroro.membertools.shared.sync.data.ScheduleSubType
import org.valroro.membertools.shared.sync.data.TempleStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoClosure
import org.valroro.membertools.shared.sync.dto.DtoMilestone
import org.valroro.membertools.shared.sync.dto.DtoOrdinanceSchedule
import org.valroro.membertools.shared.sync.dto.DtoTemple
import org.valroro.membertools.shared.sync.dto.DtoTempleDedication
import org.valroro.membertools.shared.sync.dto.DtoTempleName
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendInterviewQuestions
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendInterviewSection
import org.valroro.membertools.shared.sync.dto.DtoTempleSchedule
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.common.ext.stripAccents
import org.valnoria.ldstools.core.data.language.Language
import org.valnoria.ldstools.core.data.language.LanguageConstant
import org.valnoria.ldstools.core.data.temple.TempleRecommendInterviewSectionType
import org.valnoria.ldstools.core.temple.recommend.TempleRecommendInterviewSection
import org.valnoria.ldstools.database.temple.TempleDatabase
import org.valnoria.ldstools.database.temple.TempleDatabaseWrapper
import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure
import org.valnoria.ldstools.database.temple.entities.date.toTemplePartialDate
import org.valnoria.ldstools.database.temple.entities.dedication.DedicatoryPrayer
import org.valnoria.ldstools.database.temple.entities.dedication.TempleDedication
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail
import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone
import org.valnoria.ldstools.database.temple.entities.name.TempleNameEntity
import org.valnoria.ldstools.database.temple.entities.open.TempleOpenStatus
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType
import org.valnoria.ldstools.database.temple.name.TempleName
import org.valnoria.ldstools.model.data.temple.NearestTempleInfo
import org.valnoria.ldstools.model.data.temple.TempleDetailsData
import org.valnoria.ldstools.model.data.temple.templeDetailsData
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.ext.refreshFlow

/**
 * Injected as a singleton, so the stores' memory caches and openStatusWriteMutex are shared by
 * every caller of this repository.
 */
@Singleton
class TempleRepository @Inject constructor(
    internal val templeDatabaseWrapper: TempleDatabaseWrapper,
    private val toolsRemoteSource: ToolsRemoteSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    internal val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val mapUtil: MapUtil,
    private val toolsConfig: ToolsConfig,
    private val workScheduler: WorkScheduler,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Serializes the has-temple check and the open-status insert in getTempleOpenStatus, which
     * getNearestTemples runs from several async blocks at once; getOpenStatusFlow does not take
     * this lock.
     */
    private val openStatusWriteMutex = Mutex()

    /**
     * The reader query depends only on key.filter, and only the fetcher uses key.force. The writer
     * saves every fetched DtoTemple through processAndSaveTemples in one transaction. When nothing
     * is fetched it receives an empty list and writes nothing.
     */
    private val templeListStore: Store<TempleListKey, List<TempleName>> =
        StoreBuilder.from(
            fetcher = Fetcher.ofResultFlow { key: TempleListKey -> fetchTempleNamesIfNeeded(key.force) },
            sourceOfTruth = SourceOfTruth.of(
                reader = { key: TempleListKey -> getTemplesByFilterSortedFlow(key.filter) },
                writer = { _, dtoTemples: List<DtoTemple> -> processAndSaveTemplesList(dtoTemples) },
            ),
        ).build()

    /**
     * The reader joins the detail, upcoming closures and milestones of one unit. The fetcher's
     * all-null placeholder DtoTemple has no unit number, so mapTempleDtos rejects it and the
     * writer stores nothing.
     */
    private val templeDetailStore: Store<TempleDetailKey, TempleDetailsData> =
        StoreBuilder.from(
            fetcher = Fetcher.ofResultFlow { key: TempleDetailKey -> fetchTempleDetailsIfNeeded(key.unitNumber, key.force) },
            sourceOfTruth = SourceOfTruth.of(
                reader = { key: TempleDetailKey -> getTempleDetailsFlow(key.unitNumber) },
                writer = { _, dtoTemple: DtoTemple -> processAndSaveTemple(dtoTemple) },
            ),
        ).build()

    /**
     * The dedication date in the key is used only by the reader to choose which prayer to emit.
     * The fetcher ignores it and asks for every dedication of the unit.
     */
    private val templeDedicationStore: Store<TempleDedicationKey, DedicatoryPrayer> =
        StoreBuilder.from(
            fetcher = Fetcher.ofResultFlow { key: TempleDedicationKey -> fetchTempleDedicationIfNeeded(key.unitNumber) },
            sourceOfTruth = SourceOfTruth.of(
                reader = { key: TempleDedicationKey -> getTempleDedicationFlow(key.unitNumber, key.dedicationDate) },
                writer = { _, dtoTempleDedication: DtoTempleDedication -> processAndSaveTempleDedication(dtoTempleDedication) },
            ),
        ).build()

    /**
     * The reader reduces the unit's last stored schedule day to a TempleScheduleInfo relative to
     * key.start. The writer stores every ordinance row of each fetched month.
     */
    private val templeScheduleStore: Store<TempleScheduleKey, TempleScheduleInfo> =
        StoreBuilder.from(
            fetcher = Fetcher.ofResultFlow { key: TempleScheduleKey -> fetchTempleScheduleIfNeeded(key.unitNumber, key.start, key.force) },
            sourceOfTruth = SourceOfTruth.of(
                reader = { key: TempleScheduleKey -> getTempleSchedulesForUnitAndStartDay(key.unitNumber, key.start) },
                writer = { _, info: List<DtoTempleSchedule> -> processAndSaveTempleSchedules(info) },
            ),
        ).build()

    // The questions are kept in the store's memory cache only: the temple database holds no
    // tables for them.
    private val recommendQuestionsStore: Store<Language, List<TempleRecommendInterviewSection>> =
        StoreBuilder.from(
            fetcher = Fetcher.ofResult { _: Language ->
                when (val result = toolsRemoteSource.fetchRecommendQuestions()) {
                    is FetcherResult.Data -> FetcherResult.Data(result.value.toRecommendInterviewSections())
                    is FetcherResult.Error.Message -> result
                    is FetcherResult.Error.Exception -> result
                }
            },
        ).build()

    /**
     * Freshness here means only that some temple names are stored, not their age. A forced key
     * still fetches, and maintenance mode always skips fetching.
     */
    private fun fetchTempleNamesIfNeeded(force: Boolean): Flow<FetcherResult<List<DtoTemple>>> = flow {
        val shouldFetch = !toolsConfig.isInMaintenance() && (force || !areTempleNamesFresh())
        if (shouldFetch) {
            emit(toolsRemoteSource.fetchAllTemples())
        } else {
            emit(FetcherResult.Data(emptyList()))
        }
    }

    /**
     * Freshness is age-based (see isTempleDataFresh). When no fetch is needed, an all-null
     * DtoTemple with empty lists is emitted so the store still gets a Data result.
     */
    private fun fetchTempleDetailsIfNeeded(unitNumber: Long, force: Boolean): Flow<FetcherResult<DtoTemple>> = flow {
        val shouldFetch = !toolsConfig.isInMaintenance() && (force || !isTempleDataFresh(unitNumber))
        if (shouldFetch) {
            emit(toolsRemoteSource.fetchTempleDetails(unitNumber))
        } else {
            emit(
                FetcherResult.Data(
                    DtoTemple(null, null, null, null, null, null, null, null, emptyList(), emptyList(), emptyList())
                )
            )
        }
    }

    /**
     * The remote call takes only the unit number; the start day only decides whether stored
     * schedules are fresh enough to skip it.
     */
    private fun fetchTempleScheduleIfNeeded(unitNumber: Long, startDay: LocalDate, force: Boolean): Flow<FetcherResult<List<DtoTempleSchedule>>> = flow {
        val shouldFetch = !toolsConfig.isInMaintenance() && (force || !isTempleScheduleFresh(unitNumber, startDay))
        if (shouldFetch) {
            emit(toolsRemoteSource.fetchTempleSchedule(unitNumber))
        } else {
            emit(FetcherResult.Data(emptyList()))
        }
    }

    /**
     * There is no force option: a fetch happens only when the DAO reports a missing dedication for
     * the unit and the tools config is not in maintenance.
     */
    private fun fetchTempleDedicationIfNeeded(unitNumber: Long): Flow<FetcherResult<DtoTempleDedication>> = flow {
        val shouldFetch = !toolsConfig.isInMaintenance() && hasMissingDedication(unitNumber)
        if (shouldFetch) {
            emit(toolsRemoteSource.fetchTempleDedication(unitNumber))
        } else {
            emit(
                FetcherResult.Data(DtoTempleDedication())
            )
        }
    }

    private suspend fun hasMissingDedication(unitNumber: Long) = with(templeDatabaseWrapper.getDatabase()) {
        templeDedicationDao().hasMissingDedication(unitNumber)
    }

    /**
     * Returns true as soon as any name row exists, so names fetch once and after that only on a
     * forced refresh.
     */
    private suspend fun areTempleNamesFresh(): Boolean {
        val database = templeDatabaseWrapper.getDatabase()
        return database.templeNameDao().hasTempleNames()
    }

    /**
     * Example: with templeEntrySyncDays 7, a row updated 3 days ago is after now minus 7 days and
     * counts as fresh. A unit never saved has a null time, which gives false and triggers a fetch.
     */
    private suspend fun isTempleDataFresh(unitNumber: Long): Boolean {
        val database = templeDatabaseWrapper.getDatabase()
        val lastUpdated = database.templeDetailDao().findLastUpdatedTime(unitNumber = unitNumber)
        return lastUpdated?.isAfter(OffsetDateTime.now().minusDays(toolsConfig.templeEntrySyncDays)) ?: false
    }

    /**
     * The oldest update time among rows on or after startDay decides. One stale day therefore
     * makes the whole range stale, and no rows at all yields null, so the range is not fresh.
     */
    private suspend fun isTempleScheduleFresh(unitNumber: Long, startDay: LocalDate): Boolean {
        val database = templeDatabaseWrapper.getDatabase()
        val lastUpdated: OffsetDateTime? = database.templeOrdinanceScheduleDao().findOldestLastUpdatedTimeOnOrAfterDate(
            unitNumber = unitNumber,
            year = startDay.year,
            month = startDay.monthValue,
            day = startDay.dayOfMonth,
        )
        return lastUpdated?.isAfter(OffsetDateTime.now().minusDays(toolsConfig.templeScheduleSyncDays)) ?: false
    }

    private fun getTempleSchedulesForUnitAndStartDay(unitNumber: Long, startDay: LocalDate): Flow<TempleScheduleInfo> {
        return templeDatabaseWrapper.getDatabase()
            .templeOrdinanceScheduleDao()
            .findLastScheduleFlow(unitNumber)
            .mapLatest { lastSchedule ->
                // Whole days from `startDay` to the last scheduled day; today or a past day counts
                // as no schedule.
                val scheduleDate = lastSchedule?.date.toScheduleLocalDate()
                // Example: a last scheduled day four days after startDay gives daysFromNow 4, so
                // hasSchedule is true and count is 4; a last day equal to startDay gives 0 and no
                // schedule.
                val daysFromNow = Duration.between(startDay.atStartOfDay(), scheduleDate.atStartOfDay()).toDays()
                if (daysFromNow <= 0) {
                    TempleScheduleInfo(hasSchedule = false, count = 0, lastScheduleDate = null)
                } else {
                    TempleScheduleInfo(hasSchedule = true, count = daysFromNow.toInt(), lastScheduleDate = scheduleDate)
                }
            }
    }

    /**
     * Removes the detail rows for the given units. The coroutineScope wrapper only gives the DAO
     * call a scope.
     */
    suspend fun deleteTemples(unitNumbers: List<Long>) = coroutineScope {
        with(templeDatabaseWrapper.getDatabase()) {
            templeDetailDao().deleteAll(unitNumbers)
        }
    }

    /**
     * Removes all ordinance schedule rows of the given units, whatever their dates.
     */
    suspend fun deleteAllSchedulesForTemples(unitNumbers: List<Long>) = coroutineScope {
        with(templeDatabaseWrapper.getDatabase()) {
            templeOrdinanceScheduleDao().deleteAll(unitNumbers)
        }
    }

    /**
     * Store writer for the name list; it delegates to the batch save, so the whole list lands in
     * one transaction.
     */
    private suspend fun processAndSaveTemplesList(dtoTemples: List<DtoTemple>): Unit = coroutineScope {
        processAndSaveTemples(dtoTemples)
    }

    /**
     * Entries lacking a name or unit number are dropped. sortName holds the name passed through
     * stripAccents, kept next to the displayed name.
     */
    suspend fun processAndSaveTempleNames(dtos: List<DtoTempleName>) = with(templeDatabaseWrapper.getDatabase()) {
        templeNameDao().insertAll(
            dtos.mapNotNull { dtoTempleName ->
                val templeName = dtoTempleName.name
                val unitNumber = dtoTempleName.unitNumber

                if (templeName != null && unitNumber != null) {
                    TempleNameEntity(
                        unitNumber = unitNumber,
                        name = templeName,
                        sortName = templeName.stripAccents(),
                    )
                } else {
                    null
                }
            },
        )
    }

    /**
     * Saves one temple outside any explicit transaction, stamping it with now unless a time is
     * passed.
     */
    suspend fun processAndSaveTemple(dtoTemple: DtoTemple, now: OffsetDateTime = OffsetDateTime.now()): Unit = coroutineScope {
        processAndSaveTemple(templeDatabaseWrapper.getDatabase(), dtoTemple, now)
    }

    /**
     * All temples share one timestamp and one Room transaction, so an exception for any temple
     * rolls back the whole batch.
     */
    suspend fun processAndSaveTemples(dtos: List<DtoTemple>, now: OffsetDateTime = OffsetDateTime.now()) {
        val database = templeDatabaseWrapper.getDatabase()
        database.withTransaction {
            dtos.forEach { dtoTemple ->
                processAndSaveTemple(database, dtoTemple, now)
            }
        }
    }

    /**
     * A DTO that mapTempleDtos rejects is skipped silently. Closures and milestones are replaced
     * wholesale, delete first and then insert, so each DTO must carry the unit's full lists; an
     * empty list clears them.
     */
    internal suspend fun processAndSaveTemple(
        database: TempleDatabase,
        dtoTemple: DtoTemple,
        now: OffsetDateTime,
    ) {
        // The destructuring is positional, so it depends on TempleDetailsData's property order
        // being detail, closures, milestones.
        val (
            templeDetail: TempleDetail,
            templeClosures: List<TempleClosure>,
            templeMilestones: List<TempleMilestone>,
        ) = mapTempleDtos(dtoTemple, now) ?: return

        val unitNumber = templeDetail.unitNumber

        // The existence check chooses between updating the stored row in place and inserting a new
        // one.
        if (database.templeDetailDao().hasTemple(unitNumber)) {
            database.templeDetailDao().updateTemple(templeDetail)
        } else {
            database.templeDetailDao().insert(templeDetail)
        }
        // The delete must run before the insert, or the old closures would remain next to the new
        // ones.
        database.templeClosureDao().deleteTempleClosuresByUnitNumber(unitNumber)
        database.templeClosureDao().insertAll(templeClosures)
        database.templeMilestoneDao().deleteTempleMilestonesByUnitNumber(unitNumber)
        database.templeMilestoneDao().insertAll(templeMilestones)
    }

    /**
     * Each dedication date string goes through PartialDate.parse. A DTO with no unit number or no
     * dedication list saves nothing.
     */
    private suspend fun processAndSaveTempleDedication(dtoTempleDedication: DtoTempleDedication): Unit = coroutineScope {
        val unitNumber = dtoTempleDedication.unitNumber ?: return@coroutineScope
        val dedications = dtoTempleDedication.dedications ?: return@coroutineScope
        // An entry lacking a date, dedicatedBy or prayer is skipped.
        templeDatabaseWrapper.getDatabase().templeDedicationDao().insertAll(
            dedications.mapNotNull { dedication ->
                TempleDedication(
                    unitNumber = unitNumber,
                    dedicationDate = dedication.date?.let { PartialDate.parse(it) } ?: return@mapNotNull null,
                    dedicatedBy = dedication.dedicatedBy ?: return@mapNotNull null,
                    prayer = dedication.prayer ?: return@mapNotNull null,
                )
            }
        )
    }

    /**
     * Returns null, and so drops the temple, when the unit number, name or status is missing, or
     * when the status is not a TempleStatus constant. Missing coordinates only leave lat and lng
     * null.
     */
    private fun mapTempleDtos(
        dtoTemple: DtoTemple,
        now: OffsetDateTime,
    ): TempleDetailsData? {
        val services = dtoTemple.services
        val unitNumber = dtoTemple.unitNumber ?: return null
        val name = dtoTemple.name ?: return null
        val strippedName = name.stripAccents()

        val latitude = dtoTemple.coordinates?.lat
        val longitude = dtoTemple.coordinates?.long

        // valueOf throws for any string that is not exactly a constant name, case included; the
        // catch turns that into null, which rejects the whole temple.
        val stat = dtoTemple.status?.let { value ->
            try {
                TempleStatus.valueOf(value)
            } catch (e: Exception) {
                null
            }
        } ?: return null

        // Each service flag is true only when the services list holds that exact string; a null
        // services list leaves all five flags false.
        val temple = TempleDetail(
            unitNumber = unitNumber,
            name = name,
            sortName = strippedName,
            address = dtoTemple.address,
            lat = latitude,
            lng = longitude,
            status = stat,
            phone = dtoTemple.phone,
            email = dtoTemple.email,
            clothingRental = services?.contains("CLOTHING_RENTAL") == true,
            cafeteria = services?.contains("CAFETERIA") == true,
            vending = services?.contains("VENDING") == true,
            patronHousing = services?.contains("PATRON_HOUSING") == true,
            distributionCenter = services?.contains("DISTRIBUTION_CENTER") == true,
            lastUpdated = now,
        )
        // Closures and milestones get the same unit number as the detail, which
        // processAndSaveTemple uses to replace them.
        return TempleDetailsData(
            templeDetail = temple,
            closures = mapTempleClosures(unitNumber, dtoTemple.closures),
            milestones = mapTempleMilestones(unitNumber, dtoTemple.milestones),
        )
    }

    /**
     * A closure without a parseable start or end date is dropped. A null limitedHours counts as
     * false, and a null list gives an empty list.
     */
    private fun mapTempleClosures(unitNumber: Long, dtoClosures: List<DtoClosure>?): List<TempleClosure> {
        return dtoClosures?.mapNotNull { dtoClosure ->
            val start = dtoClosure.startDate?.toNullableLocalDate() ?: return@mapNotNull null
            val end = dtoClosure.endDate?.toNullableLocalDate() ?: return@mapNotNull null
            TempleClosure(
                unitNumber = unitNumber,
                startDate = start,
                endDate = end,
                limitedHours = dtoClosure.limitedHours == true,
            )
        }
            ?: emptyList()
    }

    /**
     * A milestone with an unknown type or no date is dropped. Each kept one gets a new random
     * UUID, so ids differ on every save; the delete-then-insert in processAndSaveTemple relies on
     * unit number, not id.
     */
    private fun mapTempleMilestones(unitNumber: Long, dtoMilestones: List<DtoMilestone>?): List<TempleMilestone> {
        return dtoMilestones?.mapNotNull { dtoMilestone ->
            val milestoneType = dtoMilestone.type?.let { value ->
                try {
                    MilestoneType.valueOf(value)
                } catch (e: Exception) {
                    null
                }
            } ?: return@mapNotNull null
            TempleMilestone(
                id = UUID.randomUUID().toString(),
                unitNumber = unitNumber,
                type = milestoneType,
                date = dtoMilestone.date?.toTemplePartialDate() ?: return@mapNotNull null,
            )
        }
            ?: emptyList()
    }

    /**
     * One timestamp is shared by every row in the batch, so findOldestLastUpdatedTimeOnOrAfterDate
     * sees all of them as updated at the same moment.
     */
    private suspend fun processAndSaveTempleSchedules(dtoTempleSchedules: List<DtoTempleSchedule>): Unit = coroutineScope {
        val updateTime = OffsetDateTime.now()
        dtoTempleSchedules.forEach { dtoTempleSchedule ->
            processAndSaveTempleSchedule(dtoTempleSchedule, updateTime)
        }
    }

    /**
     * Maps one month's schedule and inserts all its rows; it is not wrapped in a transaction.
     */
    suspend fun processAndSaveTempleSchedule(dtoTempleSchedule: DtoTempleSchedule, updateTime: OffsetDateTime) {
        mapTempleScheduleDtos(dtoTempleSchedule, updateTime)
            .also { schedules ->
                templeDatabaseWrapper.getDatabase().templeOrdinanceScheduleDao().insertAll(schedules)
            }
    }

    /**
     * Produces one row per ordinance entry per day. A missing unit number or schedule list yields
     * no rows, and a day lacking a day number or month is skipped.
     */
    private fun mapTempleScheduleDtos(
        dtoTempleSchedule: DtoTempleSchedule,
        updateTime: OffsetDateTime,
    ): List<TempleOrdinanceSchedule> {
        val unitNumber = dtoTempleSchedule.unitNumber
        val schedules = dtoTempleSchedule.schedules
        val scheduleMonth = dtoTempleSchedule.month

        if (unitNumber == null || schedules == null) {
            return emptyList()
        }

        return schedules.flatMap { dtoDailyTempleSchedule ->
            val scheduleDay = dtoDailyTempleSchedule.day

            // The day number is copied into the month's PartialDate; for example, day 15 with a
            // month value gives the 15th of that month.
            val date: PartialDate = scheduleDay?.let { scheduleMonth?.copy(day = it) }
                ?: return@flatMap emptyList()

            // Rows for a day are listed baptisms, endowments, initiatories, then sealings.
            buildList {
                addAll(mapOrdinances(TempleOrdinanceScheduleType.BAPTISM, unitNumber, date, dtoDailyTempleSchedule.baptisms, updateTime))
                addAll(mapOrdinances(TempleOrdinanceScheduleType.ENDOWMENT, unitNumber, date, dtoDailyTempleSchedule.endowments, updateTime))
                addAll(mapOrdinances(TempleOrdinanceScheduleType.INITIATORY, unitNumber, date, dtoDailyTempleSchedule.initiatories, updateTime))
                addAll(mapOrdinances(TempleOrdinanceScheduleType.SEALING, unitNumber, date, dtoDailyTempleSchedule.sealings, updateTime))
            }
        }
    }

    /**
     * Converts each entry's times to minute of day. A missing start becomes midnight, 0, and a
     * missing end leaves endMinute null. A null ordinance list gives no rows.
     */
    private fun mapOrdinances(
        type: TempleOrdinanceScheduleType,
        unitNumber: Long,
        date: PartialDate,
        ordinance: List<DtoOrdinanceSchedule>?,
        updateTime: OffsetDateTime,
    ): List<TempleOrdinanceSchedule> {
        return ordinance?.map { dtoOrdinanceSchedule ->
            val startTime = dtoOrdinanceSchedule.startTime?.let { localTimeString ->
                localTimeString.toLocalTime()
            } ?: LocalTime.MIDNIGHT
            // Seconds of day become whole minutes: 09:30 is 34200 seconds, so startMinute is 570.
            val startMinute = TimeUnit.SECONDS.toMinutes(startTime.toSecondOfDay().toLong()).toInt()
            val endMinute = dtoOrdinanceSchedule.endTime?.let { endTimeString ->
                val endTime = endTimeString.toLocalTime()
                TimeUnit.SECONDS.toMinutes(endTime.toSecondOfDay().toLong()).toInt()
            }

            // A missing or unknown group type falls back to REGULAR, while an unknown subtype or
            // language becomes null.
            TempleOrdinanceSchedule(
                id = UUID.randomUUID().toString(),
                unitNumber = unitNumber,
                ordinanceType = type,
                groupType = dtoOrdinanceSchedule.scheduleGroupType?.let { value ->
                    try {
                        ScheduleGroupType.valueOf(value)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: ScheduleGroupType.REGULAR,
                subType = dtoOrdinanceSchedule.scheduleSubType?.let { value ->
                    try {
                        ScheduleSubType.valueOf(value)
                    } catch (e: Exception) {
                        null
                    }
                },
                date = date.toTemplePartialDate(),
                startMinute = startMinute,
                endMinute = endMinute,
                language = dtoOrdinanceSchedule.language?.let { value ->
                    try {
                        LDSLanguage.valueOf(value)
                    } catch (e: Exception) {
                        null
                    }
                },
                lastUpdated = updateTime,
            )
        }
            ?: emptyList()
    }

    /**
     * Because force is part of this data class key, the same filter with different force values is
     * a different store key.
     */
    data class TempleListKey(
        val filter: String = "",
        val force: Boolean = false,
    )

    /**
     * today is read once when the flow is built, so closures are counted as upcoming against that
     * day even if the flow stays collected past midnight.
     */
    private fun getTempleDetailsFlow(unitNumber: Long): Flow<TempleDetailsData?> {
        val today = LocalDate.now()

        return templeDatabaseWrapper.getDatabase().run {
            combine(
                templeDetailDao().findByUnitNumberFlow(unitNumber),
                templeClosureDao().findUpcomingByUnitNumberFlow(unitNumber, today),
                templeMilestoneDao().findAllMilestonesByUnitNumberFlow(unitNumber),
            ) { templeDetail: TempleDetail?, templeClosures: List<TempleClosure>, templeMilestones: List<TempleMilestone> ->
                // No stored detail yet gives null, which the store reads as no data.
                templeDetailsData(
                    templeDetail = templeDetail,
                    closures = templeClosures,
                    milestones = templeMilestones,
                )
            }
        }
    }

    /**
     * An empty filter selects the full name list; any other filter uses the filtered query.
     */
    private fun getTemplesByFilterSortedFlow(filter: String): Flow<List<TempleName>> {
        return with(templeDatabaseWrapper.getDatabase().templeNameDao()) {
            if (filter.isNotEmpty()) {
                findByFilterOrderByNameFlow(filter)
            } else {
                findAllOrderByNameFlow()
            }
        }
    }

    private fun getTempleDedicationFlow(unitNumber: Long, dedicationDate: PartialDate): Flow<DedicatoryPrayer?> {
        return templeDatabaseWrapper.getDatabase().templeDedicationDao().findTempleDedicationByUnitNumberFlow(unitNumber, dedicationDate)
    }

    /**
     * A cached request with refresh false lets Store4 serve memory or stored data and fetch only
     * when the source of truth has none.
     */
    fun getTemplesList(filter: String): Flow<StoreResponse<List<TempleName>>> {
        return templeListStore.stream(StoreRequest.cached(TempleListKey(filter = filter), false))
    }
    
    /**
     * The key has an empty filter, so the refreshed result is the full name list.
     */
    fun refreshTemplesList(force: Boolean): Flow<StoreResponse<List<TempleName>>> {
        return templeListStore.refreshFlow(TempleListKey(force = force))
    }

    data class TempleDetailKey(
        val unitNumber: Long,
        val force: Boolean = false,
    )

    /**
     * Streams the stored detail for a unit, fetching per the store's freshness rules.
     */
    fun getTempleDataFlow(unitNumber: Long): Flow<StoreResponse<TempleDetailsData>> {
        return templeDetailStore.stream(StoreRequest.cached(TempleDetailKey(unitNumber = unitNumber), false))
    }

    /**
     * With force false, the fetcher still skips the network while the stored detail is younger
     * than templeEntrySyncDays.
     */
    fun refreshTempleData(unitNumber: Long, force: Boolean): Flow<StoreResponse<TempleDetailsData>> {
        return templeDetailStore.refreshFlow(TempleDetailKey(unitNumber, force))
    }

    /**
     * The fetcher ignores the language, so each language key caches its own copy of the same
     * fetched questions.
     */
    fun getRecommendQuestions(language: Language): Flow<StoreResponse<List<TempleRecommendInterviewSection>>> {
        return recommendQuestionsStore.stream(StoreRequest.cached(language, false))
    }

    fun refreshRecommendQuestions(language: Language = LanguageConstant.DEFAULT): Flow<StoreResponse<List<TempleRecommendInterviewSection>>> {
        return recommendQuestionsStore.refreshFlow(language)
    }

    /**
     * Only the reader uses dedicationDate; it picks which of the unit's stored prayers to emit.
     */
    data class TempleDedicationKey(
        val unitNumber: Long,
        val dedicationDate: PartialDate,
    )

    fun getDedicatoryPrayer(unitNumber: Long, dedicationDate: PartialDate): Flow<StoreResponse<DedicatoryPrayer>> {
        return templeDedicationStore.stream(StoreRequest.cached(TempleDedicationKey(unitNumber, dedicationDate), false))
    }

    /**
     * Emits null first, before any lookup. It then emits today's stored status or, failing that,
     * the remote answer. The remote answer is emitted even when it is null or saving it failed. It
     * is saved only when it is non-null and the temple detail exists, and any exception while
     * saving is logged and ignored.
     */
    fun getOpenStatusFlow(unitNumber: Long): Flow<Boolean?> = flow {
        emit(null)
        with(templeDatabaseWrapper.getDatabase()) {
            val existingStatus = templeOpenStatusDao().findByUnitNumber(unitNumber)
            val today = LocalDate.now()

            if (existingStatus != null && existingStatus.date == today) {
                emit(existingStatus.open)
            } else {
                val isOpen = toolsRemoteSource.isTempleOpen(unitNumber, today)
                try {
                    if (isOpen != null && templeDetailDao().hasTemple(unitNumber)) {
                        templeOpenStatusDao().insert(arrayOf(TempleOpenStatus(unitNumber, isOpen, today)))
                    }
                } catch (e: Exception) {
                    Logger.w(e) { "Temple Details are missing go ahead and skip saving it" }
                }
                emit(isOpen)
            }
        }
    }.flowOn(ioDispatcher)

    data class TempleScheduleKey(
        val unitNumber: Long,
        val start: LocalDate,
        val force: Boolean = false,
    )

    /**
     * The start day is part of the key and decides both the freshness check and the day counts in
     * the result.
     */
    fun getScheduleInfo(unitNumber: Long, startDay: LocalDate): Flow<StoreResponse<TempleScheduleInfo>> {
        return templeScheduleStore.stream(StoreRequest.cached(TempleScheduleKey(unitNumber, startDay), false))
    }

    /**
     * Refreshing with force false fetches only when some stored row on or after startDay is older
     * than templeScheduleSyncDays.
     */
    fun refreshScheduleInfo(unitNumber: Long, startDay: LocalDate, force: Boolean): Flow<StoreResponse<TempleScheduleInfo>> {
        return templeScheduleStore.refreshFlow(TempleScheduleKey(unitNumber, startDay, force))
    }

    /**
     * Reads the name from the stored temple detail, not from the name list table.
     */
    fun getTempleNameFlow(unitNumber: Long): Flow<String?> = with(templeDatabaseWrapper.getDatabase()) {
        templeDetailDao().findNameByUnitFlow(unitNumber)
    }

    fun getTemplePhoneNumberFlow(unitNumber: Long): Flow<String?> = with(templeDatabaseWrapper.getDatabase()) {
        templeDetailDao().findPhoneNumberByUnitNumberFlow(unitNumber)
    }

    /**
     * startMinute uses the same minute-of-day units that mapOrdinances stores. A null language
     * selects the query without the language condition.
     */
    fun getTempleEndowmentScheduleFlow(
        unitNumber: Long,
        date: LocalDate,
        startMinute: Long,
        language: LDSLanguage?,
    ): Flow<List<TempleOrdinanceSchedule>> {
        val dao = templeDatabaseWrapper.getDatabase().templeOrdinanceScheduleDao()
        return if (language != null) {
            dao.findEndowmentsByTempleAndLanguageForDateFlow(unitNumber, language, date.year, date.monthValue, date.dayOfMonth, startMinute)
        } else {
            dao.findEndowmentsByTempleForDateFlow(unitNumber, date.year, date.monthValue, date.dayOfMonth, startMinute)
        }
    }

    /**
     * Same query as initiatory and sealing, differing only in the ordinance type passed.
     */
    fun getTempleBaptismScheduleFlow(
        unitNumber: Long,
        date: LocalDate,
        startMinute: Long,
    ): Flow<List<TempleOrdinanceSchedule>> {
        val dao = templeDatabaseWrapper.getDatabase().templeOrdinanceScheduleDao()
        return dao.findScheduleByTempleAndTypeForDateFlow(
            unitNumber, date.year, date.monthValue, date.dayOfMonth, startMinute, TempleOrdinanceScheduleType.BAPTISM,
        )
    }

    fun getTempleInitiatoryScheduleFlow(
        unitNumber: Long,
        date: LocalDate,
        startMinute: Long,
    ): Flow<List<TempleOrdinanceSchedule>> {
        val dao = templeDatabaseWrapper.getDatabase().templeOrdinanceScheduleDao()
        return dao.findScheduleByTempleAndTypeForDateFlow(
            unitNumber, date.year, date.monthValue, date.dayOfMonth, startMinute, TempleOrdinanceScheduleType.INITIATORY,
        )
    }

    fun getTempleSealingScheduleFlow(
        unitNumber: Long,
        date: LocalDate,
        startMinute: Long,
    ): Flow<List<TempleOrdinanceSchedule>> {
        val dao = templeDatabaseWrapper.getDatabase().templeOrdinanceScheduleDao()
        return dao.findScheduleByTempleAndTypeForDateFlow(
            unitNumber, date.year, date.monthValue, date.dayOfMonth, startMinute, TempleOrdinanceScheduleType.SEALING,
        )
    }

    /**
     * The date is split into year, month and day, matching how schedule dates are stored and
     * queried elsewhere here.
     */
    fun hasScheduleForDateFlow(unitNumber: Long, date: LocalDate): Flow<Boolean> {
        val dao = templeDatabaseWrapper.getDatabase().templeOrdinanceScheduleDao()
        return dao.hasScheduleForTempleOnDateFlow(unitNumber, date.year, date.monthValue, date.dayOfMonth)
    }

    /**
     * Lists the languages found in the unit's stored ordinance schedule rows.
     */
    fun findOfferedLanguagesFlow(unitNumber: Long): Flow<List<LDSLanguage>> {
        return templeDatabaseWrapper.getDatabase().templeOrdinanceScheduleDao().findLanguagesByUnitNumberFlow(unitNumber)
    }

    /**
     * Returns null in maintenance mode or when the remote lookup gives null. Each location is
     * resolved in its own async block on appScope, so the blocks are not children of the caller's
     * scope. Results keep the remote order because they are awaited in list order. Locations with
     * a non-numeric id or no stored temple are dropped.
     */
    suspend fun getNearestTemples(latLng: LatLng, count: Int = 5): List<NearestTempleInfo>? {
        val dtoLocations = withContext(ioDispatcher) {
            if (toolsConfig.isInMaintenance()) {
                null
            } else {
                val coordinates = mapUtil.buildCoordinatesQueryParam(latLng)
                toolsRemoteSource.findNearestLocation(coordinates, MapLayer.TEMPLE, count)
            }
        } ?: return null
        return dtoLocations.map { dtoLocation ->
            appScope.async(ioDispatcher) {
                val unitNumber = dtoLocation.id?.toLongOrNull() ?: return@async null
                // The temple comes from the locally stored temple details
                val temple = templeDatabaseWrapper.getDatabase().templeDetailDao().findByUnitNumber(unitNumber) ?: return@async null

                NearestTempleInfo(
                    temple = temple,
                    distance = dtoLocation.distance,
                    templeOpen = getTempleOpenStatus(temple.unitNumber),
                )
            }
        }.mapNotNull {
            it.await()
        }
    }

    /**
     * Uses today's stored status when present; otherwise it asks the remote source and returns its
     * answer. A non-null answer is saved under the mutex only if the temple detail exists, and a
     * constraint failure on that insert is logged and ignored.
     */
    internal suspend fun getTempleOpenStatus(unitNumber: Long): Boolean? = with(templeDatabaseWrapper.getDatabase()) {
        val existingStatus = templeOpenStatusDao().findByUnitNumber(unitNumber)
        val today = LocalDate.now()

        if (existingStatus != null && existingStatus.date == today) {
            existingStatus.open
        } else {
            val isOpen = toolsRemoteSource.isTempleOpen(unitNumber, today)
            if (isOpen == null) {
                null
            } else {
                try {
                    openStatusWriteMutex.withLock {
                        if (templeDetailDao().hasTemple(unitNumber)) {
                            templeOpenStatusDao().insert(arrayOf(TempleOpenStatus(unitNumber, isOpen, today)))
                        }
                    }
                } catch (e: SQLiteConstraintException) {
                    Logger.w(e) { "Temple Details are missing go ahead and skip saving it" }
                }

                isOpen
            }
        }
    }

    /**
     * Hands the names to WorkScheduler and returns without waiting for the submission.
     */
    fun submitNamesForPrayerRollAsync(names: List<String>) {
        workScheduler.schedulePrayerRollWorker(names)
    }

    /**
     * Posts the names directly and returns the remote source's Boolean result.
     */
    suspend fun submitNamesForPrayerRoll(names: List<String>): Boolean = coroutineScope {
        toolsRemoteSource.postPrayerRollNames(names)
    }

    fun showTemplePhotoFlow(): Flow<Boolean> = devicePreferenceDataSource.downloadTemplePhotosFlow

    /**
     * Returns the first assigned temple from the current preference value, or null when none is
     * assigned.
     */
    suspend fun getFirstAssignedTemple(): Long? = userPreferenceDataSource.assignedTemplesFlow.first().firstOrNull()

    fun getFirstAssignedTempleFlow(): Flow<Long?> = userPreferenceDataSource.assignedTemplesFlow.mapLatest { it.firstOrNull() }

    /**
     * Runs block inside one Room transaction and returns its result; an exception thrown by block
     * rolls the transaction back.
     */
    suspend fun withTransaction(block: suspend () -> Boolean): Boolean =
        templeDatabaseWrapper.getDatabase().withTransaction(block)

    /**
     * With proxy set this does nothing. A null list deletes every temple detail, while a non-null
     * list deletes only those units, so an empty list deletes none.
     */
    suspend fun deleteTemplesSync(unitNumbers: List<Long>?, proxy: Boolean) {
        if (proxy) {
            return
        }

        with(templeDatabaseWrapper.getDatabase()) {
            unitNumbers?.let {
                templeDetailDao().deleteAll(unitNumbers)
            } ?: templeDetailDao().deleteAll()
        }
    }

    /**
     * Same rules as deleteTemplesSync, applied to the temple name rows.
     */
    suspend fun deleteTempleNames(unitNumbers: List<Long>?, proxy: Boolean) {
        if (proxy) {
            return
        }

        with(templeDatabaseWrapper.getDatabase()) {
            unitNumbers?.let {
                templeNameDao().deleteAll(unitNumbers)
            } ?: templeNameDao().deleteAll()
        }
    }

    /**
     * Same rules as deleteTemplesSync, applied to every ordinance schedule row of the given units
     * or of all units.
     */
    suspend fun deleteTempleSchedules(unitNumbers: List<Long>?, proxy: Boolean) {
        if (proxy) {
            return
        }

        with(templeDatabaseWrapper.getDatabase()) {
            unitNumbers?.let {
                templeOrdinanceScheduleDao().deleteAll(unitNumbers)
            } ?: templeOrdinanceScheduleDao().deleteAll()
        }
    }
}

/**
 * The sections in display order: instructions, questions, each statement, then the footer; a
 * section the response leaves out is skipped.
 */
internal fun DtoTempleRecommendInterviewQuestions.toRecommendInterviewSections(): List<TempleRecommendInterviewSection> =
    listOfNotNull(
        instructions?.toRecommendInterviewSection(TempleRecommendInterviewSectionType.INSTRUCTIONS),
        questions?.toRecommendInterviewSection(TempleRecommendInterviewSectionType.QUESTIONS),
    ) + statements.orEmpty().map { it.toRecommendInterviewSection(TempleRecommendInterviewSectionType.STATEMENTS) } +
        listOfNotNull(footer?.toRecommendInterviewSection(TempleRecommendInterviewSectionType.FOOTER))

/**
 * A missing contents list becomes empty and a missing numbered flag becomes false; the title is
 * passed through as is.
 */
private fun DtoTempleRecommendInterviewSection.toRecommendInterviewSection(type: TempleRecommendInterviewSectionType) =
    TempleRecommendInterviewSection(
        type = type,
        title = title,
        contents = contents.orEmpty(),
        numbered = numbered ?: false,
    )
