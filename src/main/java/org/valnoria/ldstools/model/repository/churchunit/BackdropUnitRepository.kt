/*
 * Tracks which church unit, mission or calendar unit each screen's unit picker has selected, and
 * turns those selections into names or BackdropUnit wrappers for display. Read paths start from a
 * preference flow holding a unit number or directory selection. They switch with flatMapLatest to
 * a member or missionary database query, so a new selection cancels the query for the old one,
 * then map rows to a name or wrapper. List paths do the same, starting from unit numbers held in
 * permission, feature or calendar tables. Write paths either compare with the stored preference
 * read once through first() and skip unchanged values, or write straight away inside the
 * application scope so the write outlives the calling screen.
 */
package org.valnoria.ldstools.model.repository.churchunit

import android.app.Application
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.database.calendar.CalendarDatabaseWrapper
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra
import org.valnoria.ldstools.database.missionary.entities.mission.getDisplayName
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource
import org.valnoria.ldstools.model.datastore.DirectoryUnit
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource
import org.valnoria.ldstools.model.datastore.MissionaryPreferenceDataSource
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.ui.menu.UnitViewMode

/**
 * Holds no mutable state of its own: every selection lives in the injected preference data
 * sources, so separate instances of this class see the same values.
 */
@Reusable
class BackdropUnitRepository @Inject constructor(
    private val application: Application,
    private val calendarDatabaseWrapper: CalendarDatabaseWrapper,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    internal val calendarPreferenceDataSource: CalendarPreferenceDataSource,
    internal val financePreferenceDataSource: FinancePreferenceDataSource,
    internal val userPreferenceDataSource: UserPreferenceDataSource,
    internal val recordMemberInfoPreferenceDataSource: RecordMemberInfoPreferenceDataSource,
    private val missionaryPreferenceDataSource: MissionaryPreferenceDataSource,
    private val featureRepository: FeatureRepository,
    private val featureConfig: FeatureConfig,
    private val analytics: Analytics,
    @ApplicationScope private val appScope: CoroutineScope,
) {
    /**
     * Maps a picker mode to the subtitle shown for its current unit, emitting null when no unit
     * row matches. The when has no else branch, so a new UnitViewMode value will not compile until
     * it is routed here.
     */
    fun getUnitSubtitleFlow(mode: UnitViewMode): Flow<String?> =
        when (mode) {
            // Calendar modes go through getCalendarUnitFlow rather than flatMapUnitName, so the
            // stored value -1 shows the calendar_all string instead of a database lookup.
            UnitViewMode.Calendar.All,
            UnitViewMode.Calendar.Subscribed,
                -> calendarPreferenceDataSource.currentCalendarUnitNumberFlow
                .flatMapLatest { unitNumber -> getCalendarUnitFlow(unitNumber) }
                .mapLatest { unit -> unit?.name }

            // AddPerson keeps its own preference, while Expenses and PaymentRequests share one, so
            // choosing a unit in either of those two also changes the other.
            UnitViewMode.Finance.AddPerson -> financePreferenceDataSource.currentAddPersonUnitNumberFlow.flatMapUnitName()
            UnitViewMode.Finance.Expenses,
            UnitViewMode.Finance.PaymentRequests,
                -> financePreferenceDataSource.currentFinanceUnitNumberFlow.flatMapUnitName()

            // All three general modes read and write the same currentUnitNumber preference.
            UnitViewMode.General.All,
            UnitViewMode.General.Organizations,
            UnitViewMode.General.Reports,
                -> userPreferenceDataSource.currentUnitNumberFlow.flatMapUnitName()

            // Directory selections can be a mission rather than a unit number, so they need the
            // type-aware subtitle lookup.
            UnitViewMode.General.Directory -> userPreferenceDataSource.currentDirectoryUnitFlow.flatMapLatest { directoryUnit ->
                getDirectoryUnitSubtitleFlow(directoryUnit)
            }

            // Ordinances and MoveOut keep separate preferences, so each record screen remembers
            // its own unit.
            UnitViewMode.Record.Ordinances -> recordMemberInfoPreferenceDataSource.currentCandidateUnitNumberFlow.flatMapUnitName()
            UnitViewMode.Record.MoveOut -> recordMemberInfoPreferenceDataSource.currentMoveOutUnitNumberFlow.flatMapUnitName()
        }

    /**
     * A null preference is looked up as unit number 0. flatMapLatest drops the previous DAO
     * subscription whenever the stored number changes, and a missing row gives a null name.
     */
    private fun Flow<Long?>.flatMapUnitName(): Flow<String?> =
        flatMapLatest { unitNumber -> getUnitFlow(unitNumber ?: 0L) }
            .mapLatest { unit -> unit?.name }

    /**
     * For MISSION entries, both a null uuid and ALL_MISSION_ERAS_ID give the fixed all_my_missions
     * string without touching the database. Any other uuid gives that era's display name, or null
     * if the era row is gone.
     */
    internal fun getDirectoryUnitSubtitleFlow(directoryUnit: DirectoryUnit): Flow<String?> =
        when (directoryUnit.type) {
            DirectoryUnitType.ECCLESIASTICAL -> memberDatabaseWrapper.database.churchUnitDao()
                .findByUnitNumberFlow(directoryUnit.unitNumber ?: 0L)
                .mapLatest { unit -> unit?.name }

            DirectoryUnitType.MISSION -> {
                when (val missionEraUuid = directoryUnit.missionEraUuid) {
                    null,
                    MissionEra.ALL_MISSION_ERAS_ID,
                        -> flowOf(application.getString(R.string.all_my_missions))

                    else -> missionaryDatabaseWrapper.database.missionEraDao()
                        .findByUuidFlow(missionEraUuid)
                        .mapLatest { it?.getDisplayName(application) }
                }
            }
        }

    /**
     * Live row for one unit number. Most current-unit flows and subtitle lookups in this class go
     * through it.
     */
    internal fun getUnitFlow(unitNumber: Long): Flow<ChurchUnit?> {
        return memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(unitNumber)
    }

    /**
     * The value -1 stands for the all-calendars choice and never reaches the DAO. It becomes an
     * in-memory ChurchUnit marked subscribed, with its name taken from resources.
     */
    internal fun getCalendarUnitFlow(unitNumber: Long): Flow<ChurchUnit?> =
        if (unitNumber == -1L)
            /**
             * flowOf emits this one synthetic unit and then completes; flatMapLatest upstream
             * keeps the outer flow alive.
             */
            flowOf(
                ChurchUnit(
                    unitNumber = -1L,
                    name = application.getString(R.string.calendar_all),
                    subscribed = true,
                )
            )
        else memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(unitNumber)

    /**
     * Units where the finance tables grant "SUBMIT_REIMBURSEMENT". Each new permission list
     * restarts the unit query, and rows are wrapped as Ecclesiastical.
     */
    fun findAllPaymentRequestUnitsFlow(): Flow<List<BackdropUnit.Ecclesiastical>> =
        financeDatabaseWrapper.database.financePermissionDao()
            .findAllUnitNumbersByPermissionFlow("SUBMIT_REIMBURSEMENT")
            .flatMapLatest { unitNumbers ->
                memberDatabaseWrapper.database.churchUnitDao().findAllByUnitNumbersFlow(unitNumbers)
            }
            .toBackdropUnit()

    /**
     * Same chain as the payment-request list, keyed on the "EXPENSES" permission string instead.
     */
    fun getAllExpensesUnitsFlow(): Flow<List<BackdropUnit.Ecclesiastical>> =
        financeDatabaseWrapper.database.financePermissionDao()
            .findAllUnitNumbersByPermissionFlow("EXPENSES")
            .flatMapLatest { unitNumbers ->
                memberDatabaseWrapper.database.churchUnitDao().findAllByUnitNumbersFlow(unitNumbers)
            }
            .toBackdropUnit()


    /**
     * Subscribed units straight from the member database, with no permission filter.
     */
    fun getAllSubscribedUnitsFlow(): Flow<List<BackdropUnit.Ecclesiastical>> =
        memberDatabaseWrapper.database.churchUnitDao().findAllSubscribedFlow()
            .toBackdropUnit()

    /**
     * Wraps each row as an Ecclesiastical entry and keeps the list order from the DAO.
     */
    private fun Flow<List<ChurchUnit>>.toBackdropUnit(): Flow<List<BackdropUnit.Ecclesiastical>> =
        mapLatest { units -> units.map { BackdropUnit.Ecclesiastical(it) } }

    /**
     * Calendar variant: rows become Calendar.Unit so the calendar picker can tell them apart from
     * other entries.
     */
    private fun Flow<List<ChurchUnit>>.toCalendarBackdropUnit(): Flow<List<BackdropUnit.Calendar>> =
        mapLatest { units -> units.map { BackdropUnit.Calendar.Unit(it) } }

    /**
     * Single-row conversions below serve the current-selection flows, which emit one unit rather
     * than a list.
     */
    private fun ChurchUnit.toBackdropUnit() = BackdropUnit.Ecclesiastical(this)

    private fun MissionEra.toBackdropUnit() = BackdropUnit.Mission.Assignment(this)

    private fun ChurchUnit.toCalendarBackdropUnit() = BackdropUnit.Calendar.Unit(this)

    /**
     * combine emits nothing until both sources have emitted once, then re-emits on a change to
     * either. Subscribed units always come before missions in the result.
     */
    fun findAllSubscribedAndMissionsFlow(): Flow<List<BackdropUnit>> =
        combine(
            getAllSubscribedUnitsFlow(),
            findAllMissionsFlow(),
        ) { units, missions -> units + missions }

    /**
     * The feature flag is read once when this flow is built. A later change to it only applies to
     * flows built afterwards.
     */
    private fun findAllMissionsFlow(): Flow<List<BackdropUnit.Mission>> {
        // Missions are only listed when the mission leader directory is enabled
        return if (featureConfig.isMissionLeaderDirectoryEnabled) {
            // Every stored mission era becomes an Assignment entry, with no filtering.
            missionaryDatabaseWrapper.database.missionEraDao().findAllFlow()
                .mapLatest { eras -> eras.map { BackdropUnit.Mission.Assignment(it) } }
        } else {
            // An empty list is still emitted, so combine in findAllSubscribedAndMissionsFlow can
            // produce the unit-only list.
            flowOf(listOf())
        }
    }

    /**
     * A null featureType asks for the units of the whole FeatureType.recordOrdinations group,
     * while a concrete type asks for that type alone. getRecordUnitsFlow only ever passes a
     * concrete type.
     */
    private fun findAllRecordOrdinancesUnits(featureType: FeatureType?): Flow<List<BackdropUnit.Ecclesiastical>> {
        // The database is read once here and captured by both lambdas below.
        val database = memberDatabaseWrapper.database
        val unitsFlow = when (featureType) {
            null -> featureRepository
                .getUnitsByFeatureTypesFlow(FeatureType.recordOrdinations)
                .flatMapLatest { unitNumbers -> database.churchUnitDao().findAllByUnitNumbersFlow(unitNumbers) }

            else -> featureRepository
                .getUnitsByFeatureTypeFlow(featureType)
                .flatMapLatest { unitNumbers -> database.churchUnitDao().findAllByUnitNumbersFlow(unitNumbers) }
        }
        // flowOn(Dispatchers.IO) moves the feature and DAO work upstream of it onto the IO
        // dispatcher; collectors still receive values on their own context.
        return unitsFlow.toBackdropUnit()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other list builders, each unit-number list triggers a one-shot DAO query inside
     * mapLatest. The result updates when the feature's unit numbers change, but not when only the
     * unit rows change.
     */
    private fun findAllMoveOutUnits(): Flow<List<BackdropUnit>> {
        val unitsFlow = featureRepository
            .getUnitsByFeatureTypeFlow(FeatureType.RECORD_MOVE)
            .mapLatest { unitNumbers -> memberDatabaseWrapper.database.churchUnitDao().findAllByUnitNumbers(unitNumbers) }
        return unitsFlow.toBackdropUnit()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Routes a picker selection to the setter for its mode. A null mode matches no branch and does
     * nothing. The unit is cast with as?, so a wrong subtype becomes null and the setter returns
     * without writing.
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun setUnit(unit: BackdropUnit?, mode: UnitViewMode?) {
        when {
            mode is UnitViewMode.Record -> setRecordUnit(unit as? BackdropUnit.Ecclesiastical, mode)

            mode is UnitViewMode.Calendar -> setCalendarUnit(unit as? BackdropUnit.Ecclesiastical)

            mode is UnitViewMode.Finance -> setFinanceUnit(unit as? BackdropUnit.Ecclesiastical, mode)

            // Directory is tested before the General branch so it reaches setDirectoryUnit, which
            // also accepts mission entries. Keep this order if branches are rearranged.
            mode == UnitViewMode.General.Directory -> setDirectoryUnit(unit)

            mode is UnitViewMode.General -> setGeneralUnit(unit as? BackdropUnit.Ecclesiastical)
        }
    }

    /**
     * Anything other than an ecclesiastical or mission entry, null included, throws
     * IllegalStateException through error().
     */
    private suspend fun setDirectoryUnit(unit: BackdropUnit?) {
        when (unit) {
            is BackdropUnit.Ecclesiastical -> setDirectoryEcclesiasticalUnit(unit)
            is BackdropUnit.Mission -> setDirectoryMissionUnit(unit)
            else -> error("Invalid UnitType: $unit")
        }
    }

    /**
     * A no-op only when the directory already shows this exact unit. Switching from a mission to a
     * unit always writes, even if the stored unit number matches.
     */
    private suspend fun setDirectoryEcclesiasticalUnit(unit: BackdropUnit.Ecclesiastical) {
        val currentDirectoryUnit = userPreferenceDataSource.currentDirectoryUnitFlow.first()
        if (currentDirectoryUnit.type == DirectoryUnitType.ECCLESIASTICAL &&
            currentDirectoryUnit.unitNumber == unit.churchUnit.unitNumber
        ) {
            return
        }

        // The write goes through setCurrentUnitNumber, the same setter setGeneralUnit uses.
        userPreferenceDataSource.setCurrentUnitNumber(unit.churchUnit.unitNumber)
    }

    /**
     * Writes the mission id only when the type or uuid differs, but marks missions as seen on
     * every call, including repeat selections.
     */
    private suspend fun setDirectoryMissionUnit(unit: BackdropUnit.Mission) {
        val currentDirectoryUnit = userPreferenceDataSource.currentDirectoryUnitFlow.first()
        if (currentDirectoryUnit.type != DirectoryUnitType.MISSION ||
            currentDirectoryUnit.missionEraUuid != unit.id
        ) {
            userPreferenceDataSource.setDirectoryMissionId(unit.id.value)
        }

        missionaryPreferenceDataSource.setMissionSeen(true)
    }

    /**
     * Returns without writing for a null unit, a null churchUnit, or an unchanged number. For
     * example, if 1234 is stored and 1234 is picked, nothing is written.
     */
    private suspend fun setGeneralUnit(unit: BackdropUnit.Ecclesiastical?) {
        unit ?: return
        val unitNumber = unit.churchUnit?.unitNumber ?: return
        val currentUnitNumber = userPreferenceDataSource.currentUnitNumberFlow.first()
        if (currentUnitNumber == unitNumber) {
            return
        }
        userPreferenceDataSource.setCurrentUnitNumber(unitNumber)
    }

    /**
     * Only a churchUnit's number is stored. The synthetic all-calendars unit carries -1, which is
     * written like any other number.
     */
    private suspend fun setCalendarUnit(unit: BackdropUnit.Ecclesiastical?) {
        unit ?: return
        val unitNumber = unit.churchUnit?.unitNumber ?: return
        val currentUnitNumber = calendarPreferenceDataSource.currentCalendarUnitNumberFlow.first()
        if (currentUnitNumber == unitNumber) {
            return
        }
        calendarPreferenceDataSource.setCurrentCalendarUnitNumber(unitNumber)
    }

    /**
     * The first when picks which stored number to compare against. PaymentRequests and Expenses
     * both read the shared finance preference.
     */
    private suspend fun setFinanceUnit(unit: BackdropUnit.Ecclesiastical?, mode: UnitViewMode.Finance) {
        unit ?: return
        val unitNumber = unit.churchUnit?.unitNumber ?: return
        val currentUnitNumber = when (mode) {
            UnitViewMode.Finance.PaymentRequests -> financePreferenceDataSource.currentFinanceUnitNumberFlow.first()
            UnitViewMode.Finance.AddPerson -> financePreferenceDataSource.currentAddPersonUnitNumberFlow.first()
            UnitViewMode.Finance.Expenses -> financePreferenceDataSource.currentFinanceUnitNumberFlow.first()
        }
        if (currentUnitNumber == unitNumber) {
            return
        }
        when (mode) {
            // AddPerson writes through setCurrentAddPayeeUnitNumber, which backs
            // currentAddPersonUnitNumberFlow in the read paths above.
            UnitViewMode.Finance.AddPerson -> financePreferenceDataSource.setCurrentAddPayeeUnitNumber(unitNumber)
            UnitViewMode.Finance.PaymentRequests,
            UnitViewMode.Finance.Expenses,
                -> financePreferenceDataSource.setCurrentFinanceUnitNumber(unitNumber)
        }
    }

    /**
     * Same compare-then-write pattern as the finance setter, with Ordinances and MoveOut each
     * mapped to their own preference.
     */
    private suspend fun setRecordUnit(unit: BackdropUnit.Ecclesiastical?, mode: UnitViewMode.Record) {
        unit ?: return
        val unitNumber = unit.churchUnit?.unitNumber ?: return
        val currentUnitNumber = when (mode) {
            UnitViewMode.Record.Ordinances -> recordMemberInfoPreferenceDataSource.currentCandidateUnitNumberFlow.first()
            UnitViewMode.Record.MoveOut -> recordMemberInfoPreferenceDataSource.currentMoveOutUnitNumberFlow.first()
        }
        if (currentUnitNumber == unitNumber) {
            return
        }
        when (mode) {
            UnitViewMode.Record.Ordinances -> recordMemberInfoPreferenceDataSource.setCurrentCandidateUnitNumber(
                unitNumber
            )

            UnitViewMode.Record.MoveOut -> recordMemberInfoPreferenceDataSource.setMoveOutUnitNumber(unitNumber)
        }
    }

    /**
     * Returns the launched Job. It changes nothing if the directory already shows the requested
     * type; otherwise it applies that type's default selection.
     */
    fun setSelectedUnitForTypeAsync(unitType: DirectoryUnitType) = appScope.launch {
        when (unitType) {
            DirectoryUnitType.ECCLESIASTICAL -> {
                if (userPreferenceDataSource.currentDirectoryUnitFlow.first().type == DirectoryUnitType.ECCLESIASTICAL) {
                    return@launch
                }

                setDefaultDirectoryEcclesiasticalUnit()
            }

            DirectoryUnitType.MISSION -> {
                if (userPreferenceDataSource.currentDirectoryUnitFlow.first().type == DirectoryUnitType.MISSION) {
                    return@launch
                }

                setDefaultDirectoryMissionUnit()
            }
        }

    }

    /**
     * Selects the first home unit, or unit number 0 when the user has no home units.
     */
    private suspend fun setDefaultDirectoryEcclesiasticalUnit() {
        userPreferenceDataSource.setCurrentUnitNumber(userPreferenceDataSource.getHomeUnitsFlow().first().firstOrNull() ?: 0L)
    }

    /**
     * One stored era is selected directly, and several select ALL_MISSION_ERAS_ID. With none, the
     * directory falls back to the ecclesiastical default and no mission id is written.
     */
    private suspend fun setDefaultDirectoryMissionUnit() {
        val missionEras = missionaryDatabaseWrapper.database.missionEraDao().findAllMissionEraUuids()
        val uuid = when {
            missionEras.size == 1 -> missionEras.first()
            missionEras.size > 1 -> MissionEra.ALL_MISSION_ERAS_ID
            else -> {
                setDefaultDirectoryEcclesiasticalUnit()
                return
            }
        }

        userPreferenceDataSource.setDirectoryMissionId(uuid.value)
    }

    /**
     * Returns a Deferred, so callers can await the default being stored before reading it.
     */
    fun setDefaultOrganizationUnitIfNeededAsync() =
        appScope.async { userPreferenceDataSource.setDefaultOrgUnitNumber() }

    // Launched in the application scope; callers may await the returned Deferred or ignore it.
    fun setUnitAsync(unit: BackdropUnit, mode: UnitViewMode
    ) = appScope.async { setUnit(unit, mode) }

    // Reports
    fun getReportUnitsFlow(featureType: FeatureType, excludeParentUnits: Boolean): Flow<List<BackdropUnit>> {
        // Stake units are dropped when parent units are excluded, so the same feature can yield
        // different lists for different report screens.
        return featureRepository.getUnitsByFeatureTypeFlow(featureType)
            .flatMapLatest { unitNumbers ->
                memberDatabaseWrapper.database.churchUnitDao()
                    .findAllByUnitNumbersFlow(unitNumbers)
                    .mapLatest { units -> units.filter { unit -> !(excludeParentUnits && unit.isStakeUnit) } }
                    .toBackdropUnit()
            }
    }

    // Mission
    fun getMissionaryUnitsFlow(): Flow<List<BackdropUnit>> =
        memberDatabaseWrapper.database.churchUnitDao().findAllSubscribedFlow()
            .toBackdropUnit()


    /**
     * A null stored report unit is looked up as 0, which emits null when no row exists.
     */
    fun getCurrentReportUnitFlow(): Flow<BackdropUnit?> =
        userPreferenceDataSource.currentReportUnitNumberFlow
            .flatMapLatest { unitNumber -> getUnitFlow(unitNumber ?: 0L) }
            .mapLatest<ChurchUnit?, BackdropUnit?> { it?.toBackdropUnit() }

    /**
     * Same lookup as the report unit, reading the separate missionary-unit preference.
     */
    fun getCurrentMissionaryUnitFlow(): Flow<BackdropUnit?> =
        userPreferenceDataSource.currentMissionaryUnitNumberFlow
            .flatMapLatest { unitNumber -> getUnitFlow(unitNumber ?: 0L) }
            .mapLatest<ChurchUnit?, BackdropUnit?> { it?.toBackdropUnit() }

    /**
     * Mission entries and units without a churchUnit return early, so the Deferred completes
     * without a write.
     */
    fun setCurrentReportUnitAsync(unit: BackdropUnit) =
        appScope.async {
            val unitNumber = (unit as? BackdropUnit.Ecclesiastical)?.churchUnit?.unitNumber ?: return@async
            userPreferenceDataSource.setCurrentReportUnitNumber(unitNumber)
        }

    /**
     * Stores only ecclesiastical selections in the missionary-unit preference; other entries leave
     * it untouched.
     */
    fun setCurrentMissionaryUnitAsync(unit: BackdropUnit) =
        appScope.async {
            val unitNumber = (unit as? BackdropUnit.Ecclesiastical)?.churchUnit?.unitNumber ?: return@async
            userPreferenceDataSource.setCurrentMissionaryUnitNumber(unitNumber)
        }

    // Finance
    fun getCurrentParticipantUnitFlow() =
        financePreferenceDataSource.currentAddPersonUnitNumberFlow
            .flatMapLatest { unitNumber -> getUnitFlow(unitNumber) }
            .mapLatest<ChurchUnit?, BackdropUnit?> { it?.toBackdropUnit() }

    /**
     * Writes the same add-payee preference that the Finance.AddPerson mode of setUnit uses, so
     * both paths share one selection.
     */
    fun setCurrentParticipantUnitAsync(unit: BackdropUnit) =
        appScope.async {
            val unitNumber = (unit as? BackdropUnit.Ecclesiastical)?.churchUnit?.unitNumber ?: return@async
            financePreferenceDataSource.setCurrentAddPayeeUnitNumber(unitNumber)
        }

    /**
     * Reads the finance preference shared by the Expenses and PaymentRequests modes.
     */
    fun getCurrentFinanceUnitFlow() =
        financePreferenceDataSource.currentFinanceUnitNumberFlow
            .flatMapLatest { unitNumber -> getUnitFlow(unitNumber) }
            .mapLatest<ChurchUnit?, BackdropUnit?> { it?.toBackdropUnit() }

    /**
     * Shares its preference with the Expenses and PaymentRequests modes, and writes without
     * comparing to the stored value.
     */
    fun setCurrentFinanceUnitAsync(unit: BackdropUnit) =
        appScope.async {
            val unitNumber = (unit as? BackdropUnit.Ecclesiastical)?.churchUnit?.unitNumber ?: return@async
            financePreferenceDataSource.setCurrentFinanceUnitNumber(unitNumber)
        }

    // Directory
    val currentDirectoryUnitFlow: Flow<BackdropUnit?> get() =
        userPreferenceDataSource.currentDirectoryUnitFlow
            .flatMapLatest { directoryUnit ->
                when (directoryUnit.type) {
                    // A missing unit number is looked up as 0.
                    DirectoryUnitType.ECCLESIASTICAL -> getEcclesiasticalUnit(directoryUnit.unitNumber ?: 0L)
                    // A directory entry with no mission uuid is treated as the all-missions
                    // choice.
                    DirectoryUnitType.MISSION -> getMissionUnit(directoryUnit.missionEraUuid ?: MissionEra.ALL_MISSION_ERAS_ID)
                }
            }

    /**
     * Emits null when no row has this number, so the picker can show no selection.
     */
    internal fun getEcclesiasticalUnit(unitNumber: Long): Flow<BackdropUnit.Ecclesiastical?> =
        memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(unitNumber)
            .mapLatest { unit -> unit?.toBackdropUnit() }

    /**
     * The all-missions id resolves to the AllMissions object without a database query. Any other
     * uuid is looked up and wrapped as an Assignment.
     */
    internal fun getMissionUnit(missionEraUuid: MissionEraUuid): Flow<BackdropUnit.Mission?> =
        if (missionEraUuid == BackdropUnit.Mission.AllMissions.id) flowOf(BackdropUnit.Mission.AllMissions)
        else missionaryDatabaseWrapper.database.missionEraDao().findByUuidFlow(missionEraUuid)
            .mapLatest { it?.toBackdropUnit() }

    /**
     * Stores the whole entry without comparing to the current one and without marking missions
     * seen. The analytics event is logged only for mission entries, after the store completes.
     */
    fun setCurrentDirectoryUnitAsync(unit: BackdropUnit) = appScope.async {
        userPreferenceDataSource.setDirectoryUnit(unit)

        // Analytics Logging
        when (unit) {
            is BackdropUnit.Mission -> analytics.logEvent("View Mission Directory")
            else -> return@async
        }
    }

    // Record
    fun setCurrentRecordUnitAsync(featureType: FeatureType, backdropUnit: BackdropUnit) =
        appScope.async {
            // RECORD_MOVE goes to the move-out preference, and every other feature type goes to
            // the candidate preference.
            val unitNumber = (backdropUnit as? BackdropUnit.Ecclesiastical)?.churchUnit?.unitNumber ?: return@async
            when (featureType) {
                FeatureType.RECORD_MOVE -> recordMemberInfoPreferenceDataSource.setMoveOutUnitNumber(unitNumber)
                else -> recordMemberInfoPreferenceDataSource.setCurrentCandidateUnitNumber(unitNumber)
            }
        }

    /**
     * The four ordinance types share one candidate preference. Any other type throws as soon as
     * this method is called, before anything is collected.
     */
    fun getCurrentRecordUnitFlow(featureType: FeatureType): Flow<BackdropUnit?> =
        when (featureType) {
            FeatureType.RECORD_BAPTISM_CONFIRMATION,
            FeatureType.RECORD_PRIESTHOOD_AARONIC,
            FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK,
            FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND,
                -> recordMemberInfoPreferenceDataSource.currentCandidateUnitNumberFlow

            FeatureType.RECORD_MOVE -> recordMemberInfoPreferenceDataSource.currentMoveOutUnitNumberFlow
            else -> error("Unsupported Permission $featureType")
        }.flatMapLatest { unitNumber -> getEcclesiasticalUnit(unitNumber) }

    /**
     * Unsupported types throw when the method is called, not when the flow is collected.
     */
    fun getRecordUnitsFlow(featureType: FeatureType): Flow<List<BackdropUnit>> =
        when (featureType) {
            FeatureType.RECORD_BAPTISM_CONFIRMATION,
            FeatureType.RECORD_PRIESTHOOD_AARONIC,
            FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK,
            FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND,
                -> findAllRecordOrdinancesUnits(featureType)

            // Move-out units are fetched with the one-shot query in findAllMoveOutUnits.
            FeatureType.RECORD_MOVE -> findAllMoveOutUnits()

            else -> error("Unsupported Permission $featureType")
        }

    // Temple recommend activation
    /**
     * The units the temple recommend activations feature is granted for, as unit rows from the
     * member database.
     */
    val templeActivationUnitsFlow: Flow<List<BackdropUnit>> get() =
        featureRepository.getUnitsByFeatureTypeFlow(FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS)
            .flatMapLatest { unitNumbers ->
                memberDatabaseWrapper.database.churchUnitDao().findAllByUnitNumbersFlow(unitNumbers)
            }
            .toBackdropUnit()

    // Calendar
    val calendarUnitsFlow: Flow<List<BackdropUnit>> get() {
        // Unit ids found in the calendar tables are resolved to member-database rows. The
        // all-calendars entry is not part of this list.
        val channelFlow = calendarDatabaseWrapper.database.calendarDao().findAllUnitIdsFlow()
            .flatMapLatest { unitIds -> memberDatabaseWrapper.database.churchUnitDao().findAllByUnitNumbersFlow(unitIds) }
        // mapLatest only widens the element type to BackdropUnit. flowOn(Dispatchers.IO) runs the
        // calendar and member queries off the caller's dispatcher.
        return channelFlow.toCalendarBackdropUnit()
            .mapLatest<List<BackdropUnit.Calendar>, List<BackdropUnit>> { units -> units }
            .onEach { }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Reads the nullable currentCalendarUnitNumberFlow2 and queries the DAO directly, so -1 here
     * is looked up like any number and gets no synthetic all-calendars entry.
     */
    val currentCalendarUnitFlow: Flow<BackdropUnit?> get() =
        calendarPreferenceDataSource.currentCalendarUnitNumberFlow2
            .flatMapLatest { unitNumber -> getCalendarUnit(unitNumber ?: 0L) }

    /**
     * Wraps a matching row as Calendar.Unit, or emits null if none exists.
     */
    internal fun getCalendarUnit(unitNumber: Long): Flow<BackdropUnit.Calendar.Unit?> =
        memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(unitNumber)
            .mapLatest { unit -> unit?.toCalendarBackdropUnit() }

    /**
     * Only Calendar.Unit entries carry a unit number; any other Calendar entry returns without
     * writing.
     */
    fun setCurrentCalendarUnitAsync(unit: BackdropUnit.Calendar) =
        appScope.async {
            val unitNumber = (unit as? BackdropUnit.Calendar.Unit)?.churchUnit?.unitNumber ?: return@async
            calendarPreferenceDataSource.setCurrentCalendarUnitNumber(unitNumber)
        }

    // Organizations
    fun getOrganizationsUnitsFlow(orgType: String?): Flow<List<BackdropUnit>> =
        memberDatabaseWrapper.database.churchUnitDao().let { dao ->
            if (orgType == null) dao.findAllSubscribedFlow() else dao.findAllSubscribedByOrgTypeFlow(orgType)
        }
            .toBackdropUnit()

    /**
     * Follows the stored organization unit and emits null when no row matches.
     */
    fun getCurrentOrganizationUnitFlow(): Flow<BackdropUnit?> =
        userPreferenceDataSource.currentOrgUnitNumberFlow
            .flatMapLatest { unitNumber -> getEcclesiasticalUnit(unitNumber) }

    /**
     * Stores only ecclesiastical selections; setDefaultOrganizationUnitIfNeededAsync writes to the
     * same preference.
     */
    fun setCurrentOrgUnitAsync(unit: BackdropUnit) =
        appScope.async {
            val unitNumber = (unit as? BackdropUnit.Ecclesiastical)?.churchUnit?.unitNumber ?: return@async
            userPreferenceDataSource.setCurrentOrgUnitNumber(unitNumber)
        }
}
