/*
 * Turns ministering sync payloads into Room rows, stores them, and serves them back as flows for
 * organization pages, districts, companionships, unassigned lists and individual profiles. Sync
 * writes run in two stages: a mapping pass collects districts, companions, assignments and
 * unassigned rows into plain lists, then one Room transaction deletes the old rows for the
 * affected units and inserts the new ones. Read methods mostly build flows that re-query when
 * ministering tables or preferences change. Interview methods keep `dirty`, `syncing` and
 * `deleted` flags on each interview row so local edits can be found and pushed later. The
 * top-level functions at the end map a single organization into an in-memory `MinisteringData`.
 */
package org.valnoria.ldstools.model.repository.ministering

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.room.withTransaction
import dagger.Reusable
import java.time.OffsetDateTime
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoMinisterInterviews
import org.valroro.membertools.shared.sync.dto.DtoMinisteringCompanionship
import org.valroro.membertools.shared.sync.dto.DtoMinisteringDistrict
import org.valroro.membertools.shared.sync.dto.DtoMinisteringInterviews
import org.valroro.membertools.shared.sync.dto.DtoMinisteringMember
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.dbtools.android.room.RoomFlow
import org.dbtools.android.room.tableChangeReferences
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.core.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.core.data.ministering.MinisteringReportType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.feature.FeatureDatabaseWrapper
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringInterviewPermissions
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignedData
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignment
import org.valnoria.ldstools.database.member.entities.ministeringcompanion.MinisteringCompanion
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrict
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrictData
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview
import org.valnoria.ldstools.database.member.entities.ministeringunassigned.MinisteringUnassigned
import org.valnoria.ldstools.database.member.entities.personalministering.PersonalAssignedMinister
import org.valnoria.ldstools.database.member.entities.personalministering.PersonalMinisteringAssignment
import org.valnoria.ldstools.database.member.entities.personalministering.PersonalMinisteringCompanion
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgData
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgEntry
import org.valnoria.ldstools.model.data.ministering.district.DistrictPage
import org.valnoria.ldstools.model.data.ministering.district.MinisteringDistrictPageData
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.repo.member.ministering.AssignedMinister
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned
import org.valnoria.ldstools.repo.member.ministering.MinisteringSupervisor
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.Quarter

/**
 * Dagger may reuse one instance across injections, so the class keeps no mutable state of its own:
 * every method reads the database from the wrappers at call time. `appScope` and `ioDispatcher`
 * are used only to launch the preference write at the end of the class.
 */
@Reusable
class MinisteringLocalSource @Inject internal constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val featureDatabaseWrapper: FeatureDatabaseWrapper,
    internal val devicePreferenceDataSource: DevicePreferenceDataSource,
    internal val userPreferenceDataSource: UserPreferenceDataSource,
    internal val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    internal val dateUtil: DateUtil,
    @param:ApplicationScope private val appScope: CoroutineScope,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    // ==================================================
    // Process DB
    // ==================================================

    suspend fun processAndSaveOrganizations(type: MinisteringType, unitNumber: Long, dtoMinisteringOrganizations: List<DtoMinisteringOrganization>?, etag: String?) = coroutineScope {
        // `coroutineScope` makes the call return only after the delegated save finishes, and any
        // failure in it is rethrown to the caller.
        processAndSaveOrganizationsBlock(
            dtoMinisteringOrganizations = dtoMinisteringOrganizations,
            etag = etag,
            type = type,
            unitNumber = unitNumber
        )
    }

    /**
     * Only forwards to the transactional save; the arguments are passed positionally, so their
     * order must match that callee.
     */
    private suspend fun processAndSaveOrganizationsBlock(
        dtoMinisteringOrganizations: List<DtoMinisteringOrganization>?,
        etag: String?,
        type: MinisteringType,
        unitNumber: Long
    ) {
        processAndSaveOrganizationsInTransaction(dtoMinisteringOrganizations, etag, type, unitNumber)
    }

    /**
     * Must run inside the caller's transaction. Assignment rows carry no unit number or district,
     * so they cannot be deleted by unit. Districts are deleted first, and then the
     * orphaned-assignment cleanup removes assignments whose links were cut. Swapping these two
     * calls would leave the old assignments in place. Companion rows are not deleted here.
     */
    @VisibleForTesting
    internal suspend fun deleteMinisteringDataForTypeAndUnits(type: MinisteringType, unitNumbers: Set<Long>, database: MemberDatabase = memberDatabaseWrapper.database) {
        database.ministeringDistrictDao().deleteAllByTypeAndUnits(type, unitNumbers)
        database.ministeringAssignmentDao().deleteAllOrphanedAssignments()
        database.ministeringUnassignedDao().deleteAllByTypeAndUnits(type, unitNumbers)
    }

    /**
     * Full replace for one ministering type. Every unit that appears in the payload loses all of
     * its rows of that type, and those rows are rebuilt from the payload. Units absent from the
     * payload are left untouched. An empty list deletes nothing, inserts nothing, and still runs
     * the orphaned-interview cleanup.
     */
    suspend fun processAndSaveOrganizations(type: MinisteringType, dtoMinisteringOrganizations: List<DtoMinisteringOrganization>) {
        // A set, so a unit that appears in several organizations is deleted only once. For
        // example, two organizations with unit 123 give the set {123}.
        val unitNumbers = mutableSetOf<Long>()
        val districts = mutableListOf<MinisteringDistrict>()
        val companions = mutableListOf<MinisteringCompanion>()
        val assignments = mutableListOf<MinisteringAssignment>()
        val unassigned = mutableListOf<MinisteringUnassigned>()
        // Mapping happens before the transaction opens, so the transaction holds the database only
        // for the deletes and inserts.
        dtoMinisteringOrganizations.mapMinisteringData(
            type = type,
            addUnitNumber = { unitNumbers.add(it) },
            addDistrict = { districts.add(it) },
            addCompanion = { companions.add(it) },
            addAssignment = { assignments.add(it) },
            addUnassigned = { unassigned.add(it) }
        )

        val database = memberDatabaseWrapper.database
        // The deletes and inserts share one transaction. Flows watching these tables then see the
        // data either before or after the sync, never a half-replaced state, and a failed insert
        // rolls back the deletes.
        database.withTransaction {
            deleteMinisteringDataForTypeAndUnits(type, unitNumbers, database)
            // Insert order follows the parent links: districts, then the companions that reference
            // a district, then assignments and unassigned rows.
            database.ministeringDistrictDao().insertAll(districts)
            database.ministeringCompanionDao().insertAll(companions)
            database.ministeringAssignmentDao().insertAll(assignments)
            database.ministeringUnassignedDao().insertAll(unassigned)
            // Runs after the new rows are inserted, so an interview is judged against the fresh
            // data rather than the just-deleted rows.
            database.ministeringInterviewDao().deleteAllOrphanedInterviews()
        }
    }

    @SuppressLint("NewApi")
    private fun List<DtoMinisteringOrganization>.mapMinisteringData(
        type: MinisteringType,
        addUnitNumber: (Long) -> Unit,
        addDistrict: (MinisteringDistrict) -> Unit,
        addCompanion: (MinisteringCompanion) -> Unit,
        addAssignment: (MinisteringAssignment) -> Unit,
        addUnassigned: (MinisteringUnassigned) -> Unit,
    ) {
        // One timestamp for the whole batch, so every district and unassigned row from this sync
        // gets the same `syncTime`. The org pages later report the oldest district `syncTime` for
        // a unit.
        val syncTime = OffsetDateTime.now()

        // An organization without a unit number is skipped entirely: none of its districts or
        // unassigned rows are mapped, and its unit is not cleared.
        forEach { dtoMinisteringOrganization ->
            val unitNumber = dtoMinisteringOrganization.unitNumber ?: return@forEach
            // The unit is recorded before its districts are checked. An organization that sends no
            // districts therefore still has its old district and unassigned rows wiped for this
            // type.
            addUnitNumber(unitNumber)
            mapDistrict(
                type = type,
                unitNumber = unitNumber,
                dtos = dtoMinisteringOrganization.districts,
                syncTime = syncTime,
                addDistrict = addDistrict,
                addCompanion = addCompanion,
                addAssignment = addAssignment,
            )
            mapUnassigned(
                type = type,
                unitNumber = unitNumber,
                unassignedHouseholds = dtoMinisteringOrganization.unassignedHouseholds,
                unassignedSisters = dtoMinisteringOrganization.unassignedSisters,
                syncTime = syncTime,
                addUnassigned = addUnassigned
            )
        }
    }

    /**
     * Flattens each district into one district row and hands its companionships to
     * `mapCompanions`, tagging each companion row with the district uuid.
     */
    private fun mapDistrict(
        type: MinisteringType,
        unitNumber: Long,
        dtos: List<DtoMinisteringDistrict>?,
        syncTime: OffsetDateTime,
        addDistrict: (MinisteringDistrict) -> Unit,
        addCompanion: (MinisteringCompanion) -> Unit,
        addAssignment: (MinisteringAssignment) -> Unit
    ) {
        // A district that lacks either a uuid or a name is dropped together with all of its
        // companionships, so no companion or assignment rows are created for it.
        dtos?.forEach { dtoMinisteringDistrict ->
            val districtUuid = dtoMinisteringDistrict.uuid ?: return@forEach
            val name = dtoMinisteringDistrict.name ?: return@forEach
            addDistrict(
                MinisteringDistrict(
                    uuid = districtUuid,
                    type = type,
                    name = name,
                    supervisorUuid = dtoMinisteringDistrict.supervisorUuid,
                    unitNumber = unitNumber,
                    syncTime = syncTime
                )
            )

            mapCompanions(
                type = type,
                districtUuid = districtUuid,
                dtos = dtoMinisteringDistrict.companionships,
                addCompanion = addCompanion,
                addAssignment = addAssignment,
            )
        }
    }

    /**
     * Produces one companion row per companion id and one assignment row per household or sister
     * id. For example, a companionship with 2 companions, 3 households and no sisters yields 2
     * companion rows and 3 HOUSEHOLD assignment rows, all under the same companionship uuid.
     */
    private fun mapCompanions(
        type: MinisteringType,
        districtUuid: String,
        dtos: List<DtoMinisteringCompanionship>?,
        addCompanion: (MinisteringCompanion) -> Unit,
        addAssignment: (MinisteringAssignment) -> Unit
    ) {
        // A companionship without a uuid is skipped, because every row below is keyed by it.
        dtos?.forEach { dtoMinisteringCompanionship ->
            val companionshipUuid = dtoMinisteringCompanionship.uuid ?: return@forEach
            dtoMinisteringCompanionship.companions?.forEach { companionUuid ->
                addCompanion(
                    MinisteringCompanion(
                        companionshipUuid = companionshipUuid,
                        individualUuid = companionUuid,
                        districtUuid = districtUuid,
                    )
                )
            }

            // `type` comes from the caller for both branches. Only `assignmentType` tells
            // households (HOUSEHOLD) apart from sisters (INDIVIDUAL).
            dtoMinisteringCompanionship.households?.forEach { householdUuid ->
                addAssignment(
                    MinisteringAssignment(
                        companionshipUuid = companionshipUuid,
                        assignmentUuid = householdUuid,
                        assignmentType = MinisteringAssignmentType.HOUSEHOLD,
                        type = type
                    )
                )
            }

            dtoMinisteringCompanionship.sisters?.forEach { individualUuid ->
                addAssignment(
                    MinisteringAssignment(
                        companionshipUuid = companionshipUuid,
                        assignmentUuid = individualUuid,
                        assignmentType = MinisteringAssignmentType.INDIVIDUAL,
                        type = type
                    )
                )
            }
        }
    }

    /**
     * Unassigned households and sisters go into the same table and share the unit number and batch
     * `syncTime`. Only `assignmentType` separates them.
     */
    private fun mapUnassigned(
        type: MinisteringType,
        unitNumber: Long,
        unassignedHouseholds: List<String>?,
        unassignedSisters: List<String>?,
        syncTime: OffsetDateTime,
        addUnassigned: (MinisteringUnassigned) -> Unit,
    ) {
        // The lambda name says individual, but these ids come from `unassignedHouseholds` and are
        // stored as HOUSEHOLD.
        unassignedHouseholds?.forEach { individualUuid ->
            addUnassigned(
                MinisteringUnassigned(
                    unassignedUuid = individualUuid,
                    unitNumber = unitNumber,
                    assignmentType = MinisteringAssignmentType.HOUSEHOLD,
                    type = type,
                    syncTime = syncTime,
                )
            )
        }
        unassignedSisters?.forEach { individualUuid ->
            addUnassigned(
                MinisteringUnassigned(
                    unassignedUuid = individualUuid,
                    unitNumber = unitNumber,
                    assignmentType = MinisteringAssignmentType.INDIVIDUAL,
                    type = type,
                    syncTime = syncTime,
                )
            )
        }
    }

    /**
     * Mapping collects one list per minister, and `flatten` merges them into a single list for the
     * save. Entries without a unit number are skipped before any mapping.
     */
    suspend fun processAndSaveMinisteringInterviews(type: MinisteringType, dtos: List<DtoMinisteringInterviews>) {
        val interviews = mutableListOf<List<MinisteringInterview>>()
        dtos.forEach { ministeringInterviews ->
            val unitNumber = ministeringInterviews.unitNumber ?: return@forEach
            mapInterviews(
                unitNumber = unitNumber,
                type = type,
                dtos = ministeringInterviews.ministers,
                addInterviews = { interviews.add(it) },
            )
        }

        val database = memberDatabaseWrapper.database
        database.withTransaction {
            // The flattened list is handed to the database-taking overload inside one transaction,
            // so the whole batch is written or rolled back together.
            processAndSaveMinisteringInterviews(database, interviews.flatten())
        }
    }

    @SuppressLint("NewApi")
    private fun mapInterviews(
        unitNumber: Long,
        type: MinisteringType,
        dtos: List<DtoMinisterInterviews>?,
        addInterviews: (List<MinisteringInterview>) -> Unit,
    ) {
        // A minister without a uuid is skipped. An interview whose `toYearMonth()` gives null is
        // dropped by `mapNotNull`. A minister with no interview list still adds an empty list,
        // which `flatten` later discards.
        dtos?.forEach { minister ->
            val individualUuid = minister.uuid ?: return@forEach
            addInterviews(
                minister.interviews?.mapNotNull { interview ->
                    interview.toYearMonth()?.let { yearMonth ->
                        MinisteringInterview(
                            unitNumber = unitNumber,
                            type = type,
                            individualUuid = individualUuid,
                            yearMonth = yearMonth,
                        )
                    }
                } ?: emptyList()
            )
        }
    }


    /**
     * Single-organization counterpart of the batch save. It uses the supplied database, so a
     * caller can run it on a database it already holds in a transaction.
     */
    internal suspend fun processAndSaveOrganization(
        type: MinisteringType,
        dtoMinisteringOrganization: DtoMinisteringOrganization,
        database: MemberDatabase = memberDatabaseWrapper.database,
    ) = coroutineScope {
        processAndSaveOrganizationBlock(
            dtoMinisteringOrganization = dtoMinisteringOrganization,
            type = type,
            database = database
        )
    }


    /**
     * All members in the list are saved inside one transaction on the current member database.
     * `proxy` is stamped on every row that gets written.
     */
    suspend fun processAndSavePersonalMinistering(ministering: List<DtoMinisteringMember>, proxy: Boolean = false) = coroutineScope {
        val database = memberDatabaseWrapper.database
        database.withTransaction {
            processAndSavePersonalMinisteringMembers(proxy, database, ministering)
        }
    }

    /**
     * Returns the `Int` produced by the delegated delete. The database parameter lets a caller
     * pass the same instance it is using elsewhere.
     */
    suspend fun deletePersonalMinistering(proxy: Boolean, database: MemberDatabase = memberDatabaseWrapper.database): Int = coroutineScope {
        deletePersonalMinistering(database, proxy)
    }

    /**
     * Inserts only; nothing is deleted first and no transaction is opened here, so callers that
     * need a replace must delete and wrap this themselves. A member without a uuid writes nothing.
     */
    @VisibleForTesting
    internal suspend fun processAndSavePersonalMinistering(
        ministering: DtoMinisteringMember,
        proxy: Boolean,
        database: MemberDatabase = memberDatabaseWrapper.database
    ) {
        val individualUuid = ministering.uuid ?: return
        // Households of the member being ministered to, read from the database. Inside the
        // assignments loop this name is shadowed by the DTO's own household list; the database
        // list is used again only for the brothers' assigned-minister rows.
        val householdUuids = database.individualDao().findAllHouseholdUuidsByIndividualUuid(individualUuid)

        val companions = mutableListOf<PersonalMinisteringCompanion>()
        val assignments = mutableListOf<PersonalMinisteringAssignment>()
        val assignedMinisters = mutableListOf<PersonalAssignedMinister>()

        // Each assignment becomes one companionship. The id is the companion ids joined with "_"
        // (for example "a" and "b" give "a_b"), or the member's own uuid when the companion list
        // is null.
        ministering.assignments?.forEach { dtoMinisteringAssignment ->
            val companionshipUuid = dtoMinisteringAssignment.companions?.joinToString("_") ?: individualUuid
            val householdUuids = dtoMinisteringAssignment.households
            val sisterUuids = dtoMinisteringAssignment.sisters

            // The type is chosen by what the assignment contains. Households make it BROTHERS even
            // if sisters are also present. Sisters alone make it SISTERS. An assignment with
            // neither is skipped entirely, so no companion rows are written for it.
            val type = when {
                !householdUuids.isNullOrEmpty() -> MinisteringType.BROTHERS
                !sisterUuids.isNullOrEmpty() -> MinisteringType.SISTERS
                else -> return@forEach
            }

            // The member is added as a companion of their own companionship, in addition to the
            // listed companions. A companionship of 2 listed companions therefore gives 3
            // companion rows.
            companions.add(
                PersonalMinisteringCompanion(
                    companionshipUuid = companionshipUuid,
                    individualUuid = individualUuid,
                    type = type,
                    proxy = proxy
                )
            )
            companions.addAll(dtoMinisteringAssignment.companions?.map { companionUuid ->
                PersonalMinisteringCompanion(
                    companionshipUuid = companionshipUuid,
                    individualUuid = companionUuid,
                    type = type,
                    proxy = proxy
                )
            } ?: emptyList())

            // Assignment rows take their type from the list they came from, not from `type` above.
            // An assignment with both households and sisters thus stores BROTHERS household rows
            // and SISTERS individual rows under the same companionship.
            assignments.addAll(dtoMinisteringAssignment.households?.map { householdUuid ->
                PersonalMinisteringAssignment(
                    companionshipUuid = companionshipUuid,
                    assignmentUuid = householdUuid,
                    assignmentType = MinisteringAssignmentType.HOUSEHOLD,
                    type = MinisteringType.BROTHERS,
                    proxy = proxy
                )
            } ?: emptyList())
            assignments.addAll(dtoMinisteringAssignment.sisters?.map { sisterUuid ->
                PersonalMinisteringAssignment(
                    companionshipUuid = companionshipUuid,
                    assignmentUuid = sisterUuid,
                    assignmentType = MinisteringAssignmentType.INDIVIDUAL,
                    type = MinisteringType.SISTERS,
                    proxy = proxy
                )
            } ?: emptyList())
        }

        // Ministering brothers are assigned per household. Each minister id is paired with every
        // household of the member, so 2 ministers and 1 household give 2 rows, and a member with
        // no households gets no brother rows.
        ministering.brothers?.forEach { minister ->
            assignedMinisters.addAll(householdUuids.map { individualUuid: String ->
                PersonalAssignedMinister(
                    assignmentUuid = individualUuid,
                    ministerUuid = minister,
                    assignmentType = MinisteringAssignmentType.HOUSEHOLD,
                    type = MinisteringType.BROTHERS,
                    proxy = proxy
                )
            })
        }
        // Ministering sisters are assigned to the member directly, so there is one row per
        // minister id, keyed by the member's own uuid.
        ministering.sisters?.forEach { minister ->
            assignedMinisters.add(
                PersonalAssignedMinister(
                    assignmentUuid = individualUuid,
                    ministerUuid = minister,
                    assignmentType = MinisteringAssignmentType.INDIVIDUAL,
                    type = MinisteringType.SISTERS,
                    proxy = proxy
                )
            )
        }

        // The three lists are inserted in separate DAO calls. Their atomicity depends on the
        // caller's transaction.
        database.personalMinisteringCompanionDao().insertAll(companions)
        database.personalMinisteringAssignmentDao().insertAll(assignments)
        database.personalAssignedMinisterDao().insertAll(assignedMinisters)
    }

    // ==================================================
    // Process for display
    // ==================================================


    companion object {
        /**
         * Table names handed to `tableChangeReferences` by the RoomFlow-based flows below; those
         * flows re-run their queries when these tables change. A query that starts reading another
         * table needs that table added here to refresh on its changes.
         */
        val MINISTERING_TABLES = arrayOf(
            "ministeringAssignment",
            "ministeringCompanion",
            "ministeringDistrict",
            "ministeringInterview",
            "ministeringUnassigned",
        )
    }

    /**
     * Returns whatever the etag lookup yields for this type and unit, waiting for it to finish.
     */
    suspend fun getOrgsEtag(type: MinisteringType, unitNumber: Long) = coroutineScope {
        loadOrgsEtag(type, unitNumber)
    }

    /**
     * Re-builds the org data whenever the unit row emits. `transformLatest` cancels the work for
     * an older unit emission when a newer one arrives. The collector is passed along so the helper
     * can emit into this flow.
     */
    @SuppressLint("NewApi")
    fun getOrgData(type: MinisteringType, unitNumber: Long): Flow<MinisteringOrgData> {
        val database = memberDatabaseWrapper.database
        return database.churchUnitDao()
            .findByUnitNumberFlow(unitNumber)
            .transformLatest {
                getOrgDataFlatMapLatest(
                    collector = this,
                    unit = it,
                    database = database,
                    type = type
                )
            }
    }

    /**
     * Entries come out in a fixed order: the ward interview graph, then one entry per district in
     * DAO order, then the ASSIGNED and UNASSIGNED reports. A ward with 3 districts gives 1 + 3 + 2
     * = 6 entries. The two report entries are added even when there are no districts.
     */
    @VisibleForTesting
    internal suspend fun getWardMinisteringOrgData(database: MemberDatabase, type: MinisteringType, unit: ChurchUnit, forStake: Boolean) = coroutineScope {
        val orgEntries = mutableListOf<MinisteringOrgEntry>()

        // Read once, so the graph entry is built for a single quarter even if the call spans a
        // quarter boundary.
        val quarter = dateUtil.getQuarter()

        val interviewsGraphEntry: MinisteringOrgEntry.MinisteringWardInterviewGraphEntry = buildWardInterviewsEntry(
            database = database,
            type = type,
            unit = unit,
            quarter = quarter,
            forStake = forStake,
        )

        orgEntries.add(interviewsGraphEntry)

        val districts: List<MinisteringDistrict> = database.ministeringDistrictDao().findAllDistrictsForUnitAndType(unitNumber = unit.unitNumber, type = type)
        val districtEntries: MutableList<MinisteringOrgEntry.MinisteringDistrictEntry> = mutableListOf()
        districts.forEach { district ->
            districtEntries.add(MinisteringOrgEntry.MinisteringDistrictEntry(
                uuid = district.uuid,
                type = district.type,
                unitNumber = district.unitNumber,
                name = district.name
            ))
        }

        orgEntries.addAll(districtEntries)

        orgEntries.add(MinisteringOrgEntry.MinisteringReportEntry(
            reportType = MinisteringReportType.ASSIGNED,
            unitNumber = unit.unitNumber,
            type = type
        ))
        orgEntries.add(MinisteringOrgEntry.MinisteringReportEntry(
            reportType = MinisteringReportType.UNASSIGNED,
            unitNumber = unit.unitNumber,
            type = type
        ))

        // The oldest district sync time for this unit and type is returned as `syncTime`. It is
        // the point of the least recent sync, since each batch stamps all of its rows with one
        // time.
        val etag = database.ministeringDistrictDao().findOldestSyncTimeForUnitAndType(unit.unitNumber, type)

        MinisteringOrgData(
            entries = orgEntries,
            syncTime = etag
        )
    }

    /**
     * Entries are one stake interview graph followed by one ward interview graph per child unit,
     * all for the same quarter. A stake with 4 wards gives 5 entries. No district or report
     * entries are added at stake level.
     */
    @VisibleForTesting
    internal suspend fun getStakeMinisteringOrgData(database: MemberDatabase, type: MinisteringType, unit: ChurchUnit) = coroutineScope {
        val orgEntries = mutableListOf<MinisteringOrgEntry>()

        val quarter = dateUtil.getQuarter()

        val interviewsGraphEntry: MinisteringOrgEntry.MinisteringStakeInterviewsGraphEntry = buildStakeInterviewEntry(
            database = database,
            type = type,
            unit = unit,
            quarter = quarter,
        )

        orgEntries.add(interviewsGraphEntry)

        val units: List<ChurchUnit> = database.churchUnitDao().findAllChildUnitsByParentNumber(parentUnitNumber = unit.unitNumber)
        val interviewsGraphEntries: MutableList<MinisteringOrgEntry.MinisteringWardInterviewGraphEntry> = mutableListOf()
        // `forStake = true` is passed for every child ward, unlike the ward page, where the caller
        // decides.
        units.forEach { u ->
            interviewsGraphEntries.add(
                buildWardInterviewsEntry(
                    database = database,
                    type = type,
                    unit = u,
                    quarter = quarter,
                    forStake = true,
                )
            )
        }

        orgEntries.addAll(interviewsGraphEntries)

        // The sync time is taken across the child units of this stake, not from the stake's own
        // rows.
        val etag = database.ministeringDistrictDao().findOldestSyncTimeForParentUnitAndType(unit.unitNumber, type)

        MinisteringOrgData(
            entries = orgEntries,
            syncTime = etag
        )
    }

    /**
     * Forwards to the stake loader, renaming `quarter` to `currentQuarter`; `coroutineScope` only
     * waits for it.
     */
    private suspend fun buildStakeInterviewEntry(database: MemberDatabase, type: MinisteringType, unit: ChurchUnit, quarter: Quarter) =
        coroutineScope {
            loadStakeInterviewEntry(
                database = database,
                unit = unit,
                type = type,
                currentQuarter = quarter
            )
        }

    /**
     * Forwards to the ward loader with the same argument mapping as the stake builder, and passes
     * `forStake` through unchanged.
     */
    private suspend fun buildWardInterviewsEntry(database: MemberDatabase, type: MinisteringType, unit: ChurchUnit, quarter: Quarter, forStake: Boolean) =
        coroutineScope {
            loadWardInterviewsEntry(
                database = database,
                unit = unit,
                type = type,
                currentQuarter = quarter,
                forStake = forStake,
            )

        }

    /**
     * Returns the DAO result for this unit and its child units; the name suggests the unit itself
     * is included.
     */
    suspend fun getUnits(unitNumber: Long) = coroutineScope {
        memberDatabaseWrapper.database.churchUnitDao().findSelfOrChildUnitsForUnit(unitNumber)
    }

    /**
     * BROTHERS reads unassigned households and SISTERS reads unassigned individuals. Any other
     * type throws from `error` when this method is called, before a flow exists. A non-blank
     * filter is wrapped in % for a substring LIKE match ("smi" becomes "%smi%"). A null or blank
     * filter uses the unfiltered query.
     */
    fun findUnassignedForUnitAndTypeAndFilterFlow(unitNumber: Long, type: MinisteringType, filter: String?): Flow<List<DisplayUnassigned>> {
        val ministeringUnassigned = memberDatabaseWrapper.database.ministeringUnassignedDao()

        val unassignedFlow = when (type) {
            MinisteringType.BROTHERS -> if (filter.isNullOrBlank()) {
                ministeringUnassigned.findUnassignedHouseholdsByUnitNumberFlow(unitNumber)
            } else {
                ministeringUnassigned.findUnassignedHouseholdsByUnitNumberAndFilterFlow(unitNumber, "%$filter%")
            }

            MinisteringType.SISTERS -> if (filter.isNullOrBlank()) {
                ministeringUnassigned.findUnassignedIndividualsByUnitNumberFlow(unitNumber)
            } else {
                ministeringUnassigned.findUnassignedIndividualsByUnitNumberAndFilterFlow(unitNumber, "%$filter%")
            }

            else -> error("Invalid Parameters $type | $filter")
        }

        // Combining with the photo preference makes the list re-emit when that setting changes,
        // not only when the rows change. The mapping runs on the Default dispatcher.
        return unassignedFlow.combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow) { unassigned, downloadPhotos ->
            unassigned.setPhotosEnabledForAll(downloadPhotos)
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Returns the assigned households with their members for one companionship; the database is
     * passed in so tests can supply their own.
     */
    @VisibleForTesting
    internal suspend fun getAssignedHouseholdInfoForCompanionship(
        database: MemberDatabase,
        companionshipUuid: String
    ) = coroutineScope {
        database.assignedHouseholdsWithMembers(
            companionshipUuid = companionshipUuid
        )
    }

    /**
     * The load block re-runs whenever any of the ministering tables changes. `this` is passed so
     * the loader can use this source's other helpers.
     */
    fun findAssignedForUnitAndTypeAndFilterFlow(unitNumber: Long, type: MinisteringType, filter: String?): Flow<MinisteringAssignedData> {
        val database = memberDatabaseWrapper.database
        return RoomFlow.toFlow(
            listOf(database.tableChangeReferences(*MINISTERING_TABLES))
        ) {
            loadAssignedForUnitAndTypeAndFilter(database, type, filter, unitNumber, this)
        }
    }

    /**
     * Emits the district page data again on every ministering table change. The nullable type
     * leaves room for a district that is not found.
     */
    fun findMinisteringDistrictPageDataFlow(unitNumber: Long, uuid: String, type: MinisteringType): Flow<MinisteringDistrictPageData?> {
        val database = memberDatabaseWrapper.database
        return RoomFlow.toFlow(
            listOf(database.tableChangeReferences(*MINISTERING_TABLES))
        ) {
            loadMinisteringDistrictPageData(
                database = database,
                uuid = uuid,
                unitNumber = unitNumber,
                type = type
            )
        }
    }

    /**
     * Builds a fresh block object for each re-query and invokes it at once with `()`. Filter,
     * search text and type stay fixed for the life of the flow, so a new search needs a new flow.
     */
    fun findFilteredCompanionshipsForDistrictFlow(
        type: MinisteringType,
        districtUuid: String,
        filter: DistrictPage,
        searchText: String
    ): Flow<MinisteringDistrictData> {
        val database = memberDatabaseWrapper.database
        return RoomFlow.toFlow(
            listOf(database.tableChangeReferences(*MINISTERING_TABLES))
        ) {
            FindFilteredCompanionshipsForDistrictFlowBlock(
                memberDatabase = database,
                districtUuid = districtUuid,
                source = this,
                type = type,
                searchText = searchText,
                filter = filter
            )()
        }
    }

    /**
     * Re-reads a single companionship on every ministering table change. `districtUuid` may be
     * null and is passed through unchanged.
     */
    fun findFilteredCompanionshipsUuidFlow(
        type: MinisteringType,
        districtUuid: String?,
        companionshipUuid: String,
    ): Flow<MinisteringCompanionship?> {
        val database = memberDatabaseWrapper.database
        return RoomFlow.toFlow(
            listOf(database.tableChangeReferences(*MINISTERING_TABLES))
        ) {
            loadCompanionshipForUuid(
                companionshipUuid = companionshipUuid,
                districtUuid = districtUuid,
                type = type,
                database = database,
            )
        }
    }

    /**
     * A one-shot read; unlike the flows above it does not update when the district changes.
     */
    suspend fun findMinisteringDistrictSupervisor(districtUuid: String): MinisteringSupervisor? =
        memberDatabaseWrapper.database.ministeringDistrictDao()
            .findSupervisorForDistrict(districtUuid)

    // ==================================================
    // Interviews
    // ==================================================

    suspend fun markInterview(unitNumber: Long, type: MinisteringType, individualUuid: String, yearMonth: YearMonth) =
        memberDatabaseWrapper.database.ministeringInterviewDao().insert(
            MinisteringInterview(
                unitNumber = unitNumber,
                type = type,
                individualUuid = individualUuid,
                yearMonth = yearMonth,
                dirty = true,
            )
        ) != -1L

    /**
     * Builds a full interview row with `deleted` and `dirty` set and updates by its key, so the
     * row is overwritten rather than removed. If no matching row exists, Room updates 0 rows and
     * this returns false without inserting anything.
     */
    suspend fun markDeleted(unitNumber: Long, type: MinisteringType, individualUuid: String, yearMonth: YearMonth) =
        memberDatabaseWrapper.database.ministeringInterviewDao().update(
            MinisteringInterview(
                unitNumber = unitNumber,
                type = type,
                individualUuid = individualUuid,
                yearMonth = yearMonth,
                deleted = true,
                dirty = true,
            )
        ) > 0

    // ==================================================
    // Individual Profile
    // ==================================================

    // True if the individual has any ministering assignment or assigned ministers
    @SuppressLint("NewApi")
    fun individualHasMinisteringInfoFlow(unitNumber: Long, individualUuid: String): Flow<Boolean> {
        // `combine` emits only after all four flows have emitted once, and then after each change
        // of any of them. The report-based and personal tables are both checked, so data from
        // either kind of sync counts.
        val database = memberDatabaseWrapper.database
        return combine(
            database.ministeringAssignmentDao().hasMinisteringSistersAndOrBrothersFlow(unitNumber, individualUuid),
            database.personalAssignedMinisterDao().hasMinisteringSistersAndOrBrothersFlow(unitNumber, individualUuid),
            database.ministeringCompanionDao().hasMinisteringAssignmentFlow(unitNumber, individualUuid),
            database.personalMinisteringCompanionDao().hasMinisteringAssignmentFlow(unitNumber, individualUuid),
        ) { aHasBrothersAndOrSisters, pHasBrothersAndOrSisters, hasBrotherOrSisterAssignment, hasPersonalAssignment ->
            aHasBrothersAndOrSisters || pHasBrothersAndOrSisters || hasBrotherOrSisterAssignment || hasPersonalAssignment
        }
    }

    /**
     * `flatMapLatest` drops the inner flow for an older list whenever the DAO emits a new one, so
     * only the latest assigned-minister list is expanded.
     */
    fun getAssignedMinistersForIndividualFlow(unitNumber: Long, individualUuid: String, database: MemberDatabase = memberDatabaseWrapper.database): Flow<List<AssignedMinister>> =
        database.ministeringAssignmentDao().findAssignedMinistersForIndividualFromReportsFlow(unitNumber, individualUuid)
            .flatMapLatest { assignedMinisters ->
                database.assignedMinistersForIndividualFlow(
                    nonEmptyList = assignedMinisters,
                    unitNumber = unitNumber,
                    individualUuid = individualUuid,
                )
            }


    /**
     * For each new list of companionship ids, the assignment data is rebuilt with `mapLatest`,
     * which cancels a rebuild still running for an older list. The work runs on IO.
     */
    fun getAssignmentForIndividualFlow(unitNumber: Long, individualUuid: String, database: MemberDatabase = memberDatabaseWrapper.database): Flow<List<MinisteringAssignmentData>> =
        getCompanionshipIdsFlow(database, unitNumber, individualUuid).mapLatest { companionshipUuids ->
            database.ministeringAssignmentsForIndividual(
                companionshipUuids = companionshipUuids,
                ministeringLocalSource = this,
                unitNumber = unitNumber,
                individualUuid = individualUuid,
            )
        }.flowOn(Dispatchers.IO)


    /**
     * Turns the companion DAO's uuid list into the flow the assignment lookup waits on.
     * `flatMapLatest` switches to the newest list on each emission.
     */
    private fun getCompanionshipIdsFlow(database: MemberDatabase, unitNumber: Long, individualUuid: String): Flow<List<String>> =
        database.ministeringCompanionDao().findCompanionshipUuidsForIndividualFlow(unitNumber, individualUuid)
            .flatMapLatest { companionshipUuids ->
                database.companionshipIdsFlow(
                    nonEmptyList = companionshipUuids,
                    unitNumber = unitNumber,
                    individualUuid = individualUuid,
                )
            }

    /**
     * The nullable DAO result is returned unchanged, so callers must handle null themselves.
     */
    suspend fun isProxy(unitNumber: Long): Boolean? = memberDatabaseWrapper.database.churchUnitDao()
        .isProxyUnit(unitNumber)

    // Check permissions
    fun canEditMinisteringInterviewsFlow(unitNumber: Long): Flow<MinisteringInterviewPermissions> {
        // The feature rows for these four types are combined with the unit's proxy flag. For
        // example, a unit holding only RECORD_MINISTERING_SISTERS_INTERVIEWS gets `canEditSister`
        // true but `canViewSister` false.
        val database = memberDatabaseWrapper.database
        return combine(
            featureDatabaseWrapper.database.featureDao().findFeatureAccessByUnitNumberFlow(
                listOf(
                    FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS,
                    FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS,
                    FeatureType.MINISTERING_BROTHERS_INTERVIEWS,
                    FeatureType.MINISTERING_SISTERS_INTERVIEWS,
                ),
                unitNumber
            ),
            database.churchUnitDao().isProxyUnitFlow(unitNumber)
        ) { featureTypes, proxyUnit ->
            // Each view or edit flag depends only on whether its feature type is present in the
            // unit's current set.
            MinisteringInterviewPermissions(
                canViewBrother = featureTypes.contains(FeatureType.MINISTERING_BROTHERS_INTERVIEWS),
                canViewSister = featureTypes.contains(FeatureType.MINISTERING_SISTERS_INTERVIEWS),
                canEditBrother = featureTypes.contains(FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS),
                canEditSister = featureTypes.contains(FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS),
                isProxy = proxyUnit
            )
        }
    }

    // ==================================================
    // Interviews
    // ==================================================

    fun getMinisteringInterviewsFlow(individualUuid: String, quarter: Quarter): Flow<List<MinisteringInterview>> =
        memberDatabaseWrapper.database.ministeringInterviewDao()
            .findInterviewsForIndividualUuidFlow(individualUuid, quarter.months)

    /**
     * The proxy flag selects the set of proxy or non-proxy unit numbers. That set goes to the
     * delete together with the explicit unit list, which may be null.
     */
    suspend fun deleteMinisteringData(type: MinisteringType, unitNumbers: List<Long>?, proxy: Boolean) {
        val database = memberDatabaseWrapper.database
        val proxyUnitNumbers = database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        deleteMinisteringData(database, type, unitNumbers, proxyUnitNumbers)
    }

    /**
     * Same proxy-unit lookup as `deleteMinisteringData`, applied to the interview rows.
     */
    suspend fun deleteMinisteringInterviews(type: MinisteringType, unitNumbers: List<Long>?, proxy: Boolean) {
        val database = memberDatabaseWrapper.database
        val proxyUnitNumbers = database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        deleteMinisteringInterviews(database, type, unitNumbers, proxyUnitNumbers)
    }

    /**
     * Returns every locally changed interview for one person, including those already being
     * synced.
     */
    suspend fun findAllDirtyInterviews(type: MinisteringType, unitNumber: Long, individualUuid: String): List<MinisteringInterview> =
        memberDatabaseWrapper.database.ministeringInterviewDao().findByDirty(
            type = type,
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            dirty = true,
        )

    /**
     * Returns only changed interviews that are not yet marked as syncing. This is the flag that
     * `updateInterviewsAsSyncing` sets and clears.
     */
    suspend fun findAllDirtyNotSyncingInterviews(type: MinisteringType, unitNumber: Long, individualUuid: String): List<MinisteringInterview> =
        memberDatabaseWrapper.database.ministeringInterviewDao().findByDirtyAndSyncing(
            type = type,
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            dirty = true,
            syncing = false,
        )

    /**
     * Sets or clears the syncing flag on the listed months for one person's interviews. After a
     * `true` call, those months no longer appear in `findAllDirtyNotSyncingInterviews`.
     */
    suspend fun updateInterviewsAsSyncing(
        type: MinisteringType,
        unitNumber: Long,
        individualUuid: String,
        yearMonths: List<YearMonth>,
        syncing: Boolean,
    ) {
        memberDatabaseWrapper.database.ministeringInterviewDao().updateSyncing(
            type = type,
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            yearMonths = yearMonths,
            syncing = syncing,
        )
    }

    /**
     * The replace runs in one transaction, so a failure leaves that person's earlier interview
     * rows intact.
     */
    suspend fun saveIndividualInterviews(type: MinisteringType, unitNumber: Long, individualUuid: String, interviews: List<MinisteringInterview>) {
        val database = memberDatabaseWrapper.database
        database.withTransaction {
            replaceIndividualInterviews(database, type, unitNumber, individualUuid, interviews)
        }
    }

    /**
     * Plain insert of the given rows, with no delete and no transaction; conflicts follow the
     * DAO's insert rule.
     */
    suspend fun saveInterviews(interviews: List<MinisteringInterview>) {
        memberDatabaseWrapper.database.ministeringInterviewDao().insertAll(interviews)
    }

    /**
     * Passes the DAO's flow of the individual's ministering type straight through.
     */
    fun getMinisteringTypeForIndividualFlow(unitNumber: Long, individualUuid: String) =
        memberDatabaseWrapper.database.ministeringDistrictDao().findTypeForIndividualFlow(unitNumber, individualUuid)

    /**
     * `first()` reads the current preference value once and stops collecting.
     */
    suspend fun hasShownMinisteringOfflineSnackbar(): Boolean =
        userPreferenceDataSource.hasShownMinisteringOfflineMessageFlow.first()

    /**
     * Launched in the application scope on the IO dispatcher, so the write outlives the caller's
     * scope. The returned `Job` is the only handle for waiting on it.
     */
    fun setHasShownMinisteringOfflineSnackbarAsync(shown: Boolean) = appScope.launch(ioDispatcher) {
        userPreferenceDataSource.setShownMinisteringOfflineMessageFlow(shown)
    }
}


/**
 * Single-organization version of the mapping. It fills in-memory lists and returns them without
 * touching the database. The interviews list is always returned empty. A null unit number skips
 * every district and every unassigned row, leaving only empty lists.
 */
internal fun DtoMinisteringOrganization.mapData(
    type: MinisteringType,
    syncTime: OffsetDateTime
): MinisteringData {
    val dtoDistricts = mutableListOf<MinisteringDistrict>()
    val dtoCompanions = mutableListOf<MinisteringCompanion>()
    val dtoInterviews = mutableListOf<MinisteringInterview>()
    val dtoAssignments = mutableListOf<MinisteringAssignment>()
    val dtoUnassigned = mutableListOf<MinisteringUnassigned>()

    // The unit number is checked per district, so a missing unit number skips all districts one by
    // one.
    districts?.forEach { district ->
        val unitNumber = unitNumber ?: return@forEach
        val districtUuid = district.uuid ?: return@forEach

        // A district with a uuid but no name adds no district row, yet its companionships are
        // still mapped below under that uuid.
        district.mapToDistrict(type, unitNumber, syncTime)?.also { dtoDistricts.add(it) }

        district.companionships?.forEach { companionship ->
            processCompanionship(
                companionship = companionship,
                companions = dtoCompanions,
                districtUuid = districtUuid,
                assignments = dtoAssignments,
                type = type,
            )
        }
    }

    // `return@mapNotNull null` drops each id when the organization has no unit number. That
    // empties both unassigned lists in that case.
    dtoUnassigned.addAll(unassignedHouseholds?.mapNotNull { householdId ->
        MinisteringUnassigned(
            unassignedUuid = householdId, unitNumber = unitNumber ?: return@mapNotNull null,
            assignmentType = MinisteringAssignmentType.HOUSEHOLD,
            type = type,
            syncTime = syncTime,
        )
    } ?: emptyList())

    dtoUnassigned.addAll(unassignedSisters?.mapNotNull { memberId ->
        MinisteringUnassigned(
            unassignedUuid = memberId, unitNumber = unitNumber ?: return@mapNotNull null,
            assignmentType = MinisteringAssignmentType.INDIVIDUAL,
            type = type,
            syncTime = syncTime,
        )
    } ?: emptyList())

    return MinisteringData(
        districts = dtoDistricts,
        companions = dtoCompanions,
        interviews = dtoInterviews,
        assignments = dtoAssignments,
        unassigned = dtoUnassigned,
    )
}

/**
 * Appends to the caller's lists instead of returning new ones. A companionship without a uuid adds
 * nothing. Households map to HOUSEHOLD and sisters to INDIVIDUAL, both with the caller's `type`.
 */
private fun processCompanionship(
    companionship: DtoMinisteringCompanionship,
    companions: MutableList<MinisteringCompanion>,
    districtUuid: String,
    assignments: MutableList<MinisteringAssignment>,
    type: MinisteringType,
) {
    val companionshipUuid = companionship.uuid ?: return
    companionship.companions?.forEach { companionId ->
        companions += MinisteringCompanion(
            companionshipUuid = companionshipUuid,
            individualUuid = companionId,
            districtUuid = districtUuid,
        )
    }

    assignments += companionship.households?.map { householdId ->
        MinisteringAssignment(
            companionshipUuid = companionshipUuid,
            assignmentUuid = householdId,
            assignmentType = MinisteringAssignmentType.HOUSEHOLD,
            type = type,
        )
    } ?: emptyList()

    assignments += companionship.sisters?.map { memberId ->
        MinisteringAssignment(
            companionshipUuid = companionshipUuid,
            assignmentUuid = memberId,
            assignmentType = MinisteringAssignmentType.INDIVIDUAL,
            type = type,
        )
    } ?: emptyList()
}

/**
 * Returns null when either the uuid or the name is missing, via the `return null` inside the
 * constructor arguments. Otherwise it builds a district row with the given unit number and sync
 * time.
 */
private fun DtoMinisteringDistrict.mapToDistrict(
    type: MinisteringType,
    unitNumber: Long,
    syncTime: OffsetDateTime,
): MinisteringDistrict? { return MinisteringDistrict(
    uuid = uuid ?: return null,
    type = type,
    name = name ?: return null,
    supervisorUuid = supervisorUuid,
    unitNumber = unitNumber,
    syncTime = syncTime,
)
}
