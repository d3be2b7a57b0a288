/*
 * Converts synced report DTOs into member-database entities and writes each kind inside one Room
 * transaction. The kinds are action interviews, moved-out members, quarterly reports, sacrament
 * attendance, unit statistics, class/quorum attendance and temple recommend status. Most
 * processAndSave methods first map their DTOs in memory, collecting rows and the unit numbers that
 * produced them, and only then open the transaction with the finished lists. DTOs that lack
 * required fields are dropped one by one rather than failing the batch. The delete methods clear
 * one kind of data for the given units or, when the list is null, for every unit matching the
 * proxy flag. The remaining members write a preference and expose permission flows that follow the
 * currently selected report unit.
 */
package org.valnoria.ldstools.model.repository.report

import androidx.room.withTransaction
import dagger.Reusable
import java.time.LocalDate
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoActionInterviewSection
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valroro.membertools.shared.sync.dto.DtoMovedOutMember
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReport
import org.valroro.membertools.shared.sync.dto.DtoQuarterlyReportEntry
import org.valroro.membertools.shared.sync.dto.DtoSacramentAttendanceMonth
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendStatus
import org.valroro.membertools.shared.sync.dto.DtoUnitStatistics
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.data.report.UnitStatisticType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.ActionInterviewPerson
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection
import org.valnoria.ldstools.database.member.entities.membermovedout.MemberMovedOut
import org.valnoria.ldstools.database.member.entities.quarterlyreport.QuarterlyReportEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonMapEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSectionEntity
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceMonth
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceWeek
import org.valnoria.ldstools.database.member.entities.unitstatistics.UnitStatistics
import org.valnoria.ldstools.database.member.entities.unitstatisticsindiviaul.UnitStatisticsRecord
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.repo.member.date.toMemberPartialDate
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberAction
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberStatus
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valroro.membertools.shared.sync.dto.DtoActionInterviewMember

/**
 * Every field is an injected collaborator or a flow built once at construction, so one instance
 * shared by several callers carries no per-call state between them.
 */
@Reusable
class ReportRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    internal val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    internal val featureRepository: FeatureRepository,
    private val unitRepository: UnitRepository,
    @ApplicationScope private val appScope: CoroutineScope,
) {

    //region Action Interviews
    suspend fun processAndSaveActionInterviewSections(dtos: List<DtoActionInterviewSection>) {
        // These lists are filled during the loop and handed to the save step together, so nothing
        // reaches the database until every DTO has been mapped.
        val actionInterviewSections = mutableListOf<ActionInterviewSection>()
        val actionInterviewPersons = mutableListOf<ActionInterviewPerson>()
        val actionInterviewSectionIds = mutableListOf<String>()
        val unitNumbers = mutableListOf<Long>()
        // The index is the DTO's position in the input and becomes sectionOrder, so skipped DTOs
        // leave gaps. For example, if the DTO at index 1 is dropped, the saved sections get orders
        // 0 and 2.
        dtos.forEachIndexed { index, actionInterview ->
            val actionInterviewSection = actionInterview.toActionInterviewSection(index) ?: return@forEachIndexed

            actionInterviewSections += actionInterviewSection
            // The ids of this batch go to the save step along with the unit numbers they belong
            // to.
            actionInterviewSectionIds += actionInterviewSection.id

            // The contains check keeps each unit number once, however many sections the unit has.
            if (!unitNumbers.contains(actionInterviewSection.unitNumber)) {
                unitNumbers += actionInterviewSection.unitNumber
            }

            // Persons are tied to the section's freshly generated id, and i is the member's
            // position, so a member without a uuid leaves a gap in sectionOrder. A null member
            // list gives no persons.
            val interviewPersonsList = actionInterview.members?.mapIndexedNotNull { i, dto ->
                dto.toActionInterviewPerson(actionInterviewSection.id, i)
            } ?: emptyList()
            actionInterviewPersons += interviewPersonsList
        }

        // run makes the database the receiver so Room's withTransaction extension applies to it,
        // and this@run names it inside the transaction block.
        memberDatabaseWrapper.database.run {
            withTransaction {
                // Persons go in after their sections so they point at rows that already exist;
                // other sections of the synced units are removed after both inserts.
                saveActionInterviewSections(this@run, actionInterviewSections, actionInterviewPersons, actionInterviewSectionIds, unitNumbers)
            }
        }
    }
    //endregion

    //region Moved Out Members
    suspend fun processAndSaveMovedOutMembers(dtos: List<DtoMovedOutMember>) {
        val newMovedOutMemberUuids = mutableListOf<String>()
        val unitNumbers = mutableListOf<Long>()
        // mapNotNull drops any DTO without a unit number, a display name or a convertible move-out
        // date; the next unit's name and number may both be null.
        val members = dtos.mapNotNull {
            // A new random key is made on every call, so the same member gets a different uuid on
            // each sync.
            val uuid = UUID.randomUUID().toString()
            val movedOutUnitNumber = it.unitNumber ?: return@mapNotNull null
            val movedOutDisplayName = it.displayName ?: return@mapNotNull null
            val movedOutDate = it.priorUnitMoveOutDate?.toMemberPartialDate() ?: return@mapNotNull null
            val movedIntoUnitName = it.nextUnit?.name
            val movedIntoUnitNumber = it.nextUnit?.unitNumber

            val memberMovedOut = MemberMovedOut(
                uuid = uuid,
                unitNumber = movedOutUnitNumber,
                displayName = movedOutDisplayName,
                moveOutDate = movedOutDate,
                nextUnitName = movedIntoUnitName,
                nextUnitNumber = movedIntoUnitNumber,
            )

            // Only units with at least one kept member are recorded, so a unit whose DTOs were all
            // dropped is not passed to the save step.
            if (!unitNumbers.contains(movedOutUnitNumber)) unitNumbers += movedOutUnitNumber
            // This list grows in step with the mapped members, one uuid per kept row.
            newMovedOutMemberUuids += uuid

            memberMovedOut
        }

        memberDatabaseWrapper.database.run {
            withTransaction {
                // The UUIDs are generated fresh on every sync, so after the insert this removes
                // the rows of earlier syncs in the synced units and keeps only the rows just added.
                saveMovedOutMembers(this@run, members, newMovedOutMemberUuids, unitNumbers)
            }
        }
    }
    //endregion

    //region Quarterly Reports
    private fun mapQuarterlyReport(
        dto: DtoQuarterlyReport,
        addUnitNumber: (Long) -> Unit,
        addReport: (QuarterlyReportEntity) -> Unit,
        addSection: (QuarterlyReportSectionEntity) -> Unit,
        addEntry: (QuarterlyReportEntryEntity) -> Unit,
        addPerson: (QuarterlyReportPersonEntity) -> Unit,
        addPersonMap: (QuarterlyReportPersonMapEntity) -> Unit,
        addConvert: (QuarterlyReportConvertEntity) -> Unit,
    ) {
        // Without unit, year and quarter nothing is recorded at all, not even the unit number.
        val unitNumber = dto.unitNumber ?: return
        val year = dto.year ?: return
        val quarter = dto.quarter ?: return
        // The id is derived only from unit, year and quarter, so two DTOs for the same quarter of
        // a unit share an id whatever their versions.
        val reportId = QuarterlyReportEntity.generateReportId(unitNumber, year, quarter)
        // The unit counts as valid even when the report itself has no version
        addUnitNumber(unitNumber)
        // A report lacking a version still leaves its unit in validUnitNumbers, which is passed to
        // the write step, but it produces no report, section or convert rows.
        val version = dto.version ?: return

        // A null editable counts as false, and the last argument stamps the local date at mapping
        // time.
        addReport(
            QuarterlyReportEntity(
                reportId,
                unitNumber,
                year,
                quarter,
                version,
                dto.submitDate,
                true,
                dto.editable == true,
                LocalDate.now(),
            )
        )

        // The section's list position serves as its section id for entries and person maps, and a
        // section that fails to map is skipped together with all of its entries.
        dto.sections?.forEachIndexed { index, sectionDto ->
            val section = sectionDto.toQuarterlyReportSectionEntity(reportId, index) ?: return@forEachIndexed
            addSection(section)
            // Entries are mapped only for sections that were kept, under the same positional id.
            mapEntries(sectionDto.entries, index, reportId, unitNumber, addEntry, addPerson, addPersonMap)
        }

        // Converts that fail to map are skipped individually; the rest are attached to this
        // report's id.
        dto.converts?.forEach { convertDto ->
            val convert = convertDto.toQuarterlyReportConvertEntity(reportId) ?: return@forEach
            addConvert(convert)
        }
    }

    private fun mapEntries(
        dtos: List<DtoQuarterlyReportEntry>?,
        sectionId: Int,
        reportId: String,
        unitNumber: Long,
        addEntry: (QuarterlyReportEntryEntity) -> Unit,
        addPerson: (QuarterlyReportPersonEntity) -> Unit,
        addPersonMap: (QuarterlyReportPersonMapEntity) -> Unit,
    ) {
        // The entry index is its position within the section, so a skipped entry still uses up an
        // index, and its persons are skipped with it.
        dtos?.forEachIndexed { index, entryDto ->
            val entry = entryDto.toQuarterlyReportEntryEntity(reportId, sectionId, index) ?: return@forEachIndexed
            addEntry(entry)
            // Each person is mapped under the report id and unit number; one that fails to map
            // adds neither a person nor a map row.
            entryDto.persons?.forEach { personDto ->
                val person = personDto.toQuarterlyReportEntryPerson(reportId, unitNumber) ?: return@forEach
                // The map row links report, section position, the entry's type and the person's
                // uuid; a null actual counts as false.
                val personMap = QuarterlyReportPersonMapEntity(
                    reportId,
                    sectionId,
                    entry.entryType,
                    person.uuid,
                    personDto.actual == true,
                )
                // Person and map are added together, so every map row in the batch has a person
                // row with the same uuid.
                addPerson(person)
                addPersonMap(personMap)
            }
        }
    }

    suspend fun processAndSaveQuarterlyReport(dtos: List<DtoQuarterlyReport>) {
        // Unit numbers, persons and converts go into sets, so entities equal under their equals
        // are kept once. A person listed under several entries still adds one map row per listing.
        val validUnitNumbers = mutableSetOf<Long>()
        val reports = mutableListOf<QuarterlyReportEntity>()
        val sections = mutableListOf<QuarterlyReportSectionEntity>()
        val entries = mutableListOf<QuarterlyReportEntryEntity>()
        val persons = mutableSetOf<QuarterlyReportPersonEntity>()
        val personMaps = mutableListOf<QuarterlyReportPersonMapEntity>()
        val converts = mutableSetOf<QuarterlyReportConvertEntity>()
        // The mapper receives collection add methods as callbacks, so it only builds entities and
        // never touches the database.
        dtos.forEach { dto ->
            mapQuarterlyReport(
                dto,
                addUnitNumber = validUnitNumbers::add,
                addReport = reports::add,
                addSection = sections::add,
                addEntry = entries::add,
                addPerson = persons::add,
                addPersonMap = personMaps::add,
                addConvert = converts::add,
            )
        }

        memberDatabaseWrapper.database.run {
            withTransaction {
                // Reports of the synced units are removed before the new rows are written.
                deleteAndInsertQuarterlyReports(
                    database = this@run,
                    unitNumbers = validUnitNumbers,
                    reports = reports,
                    sections = sections,
                    entries = entries,
                    converts = converts,
                    persons = persons,
                    personMap = personMaps,
                )
            }
        }
    }
    //endregion

    //region Sacrament Attendance
    suspend fun processAndSaveSacramentAttendance(dtos: List<DtoSacramentAttendanceMonth>) {
        // The database is used directly here rather than through run, because the dirty-week
        // lookup also needs it before the transaction opens.
        val database = memberDatabaseWrapper.database

        // Dirty weeks are read once, outside the transaction, and searched for every synced week
        // instead of being queried per week.
        val allDirtyWeeks = database.sacramentAttendanceWeekDao().findAllDirtyWeeks()

        val validUnitNumbers = mutableSetOf<Long>()
        val months = mutableListOf<SacramentAttendanceMonth>()
        val weeks = mutableListOf<SacramentAttendanceWeek>()

        dtos.forEach { dto ->
            val month = dto.toSacramentAttendanceMonth() ?: return@forEach

            // Only months that mapped successfully contribute their unit to the set passed to the
            // write step.
            validUnitNumbers += month.unitNumber
            months += month

            dto.weeks.orEmpty().forEach { dtoWeek ->
                val partialDate = dtoWeek.week ?: return@forEach
                val day = partialDate.day

                // A match needs the same unit, month and a non-null equal day; find takes the
                // first such dirty row.
                val dirtyEntity =
                    allDirtyWeeks.find { it.unitNumber == month.unitNumber && it.month == month.month && day != null && it.day == day }

                // Local unsaved edits win over the synced value while the month is still editable
                if (month.editable && dirtyEntity != null) {
                    // The stored dirty row replaces the synced one. For example, if unit 5 has a
                    // dirty week on day 12 and the synced month is editable, the local value is
                    // kept instead of dtoWeek.value.
                    weeks += dirtyEntity
                } else {
                    // When the month is not editable, or no dirty row matches, the synced value is
                    // written; a null day adds no week.
                    day?.let {
                        weeks += SacramentAttendanceWeek(
                            month.unitNumber,
                            month.month,
                            it,
                            dtoWeek.value,
                        )
                    }
                }
            }
        }

        // All rows collected above are written in one transaction, so other writers never see a
        // unit's months deleted without their replacements.
        database.withTransaction {
            // Months of the synced units are removed before the months and their weeks are
            // inserted again.
            deleteAndInsertSacramentAttendance(database, validUnitNumbers, months, weeks)
        }
    }
    //endregion

    //region Unit Statistics
    suspend fun processAndSaveUnitStatistics(dtos: List<DtoUnitStatistics>) {
        // Unit numbers are a set because several statistics DTOs may name the same unit.
        val validUnitNumbers = mutableSetOf<Long>()
        val stats = mutableListOf<UnitStatistics>()
        val records = mutableListOf<UnitStatisticsRecord>()

        // records::addAll receives one list per statistic type, which appends all of that type's
        // records at once.
        dtos.forEach { dto ->
            mapUnitStatistics(
                dto,
                addUnitNumber = validUnitNumbers::add,
                addStats = stats::add,
                addIndividuals = records::addAll,
            )
        }

        memberDatabaseWrapper.database.run {
            withTransaction {
                // Statistics of the synced units are removed before the new ones are inserted.
                deleteAndInsertUnitStatistics(this@run, validUnitNumbers, stats, records)
            }
        }
    }

    /**
     * A DTO without a unit number adds nothing; otherwise one summary row and zero or more
     * per-person records are emitted.
     */
    private fun mapUnitStatistics(
        dto: DtoUnitStatistics,
        addUnitNumber: (Long) -> Unit,
        addStats: (UnitStatistics) -> Unit,
        addIndividuals: (List<UnitStatisticsRecord>) -> Unit,
    ) {
        // The summary row carries counts only, with each missing count stored as 0.
        val statistics = dto.toUnitStatistics() ?: return
        addUnitNumber(statistics.unitNumber)
        addStats(statistics)

        // A missing uuid list yields no records for that statistic type
        fun List<String>?.toRecords(type: UnitStatisticType): List<UnitStatisticsRecord> =
            this?.map { UnitStatisticsRecord(statistics.unitNumber, it, type) } ?: emptyList()

        // Each call adds one category's records; the lists are independent, so the same uuid may
        // appear under many types.
        addIndividuals(dto.adultFemaleRecentConvertsUuids.toRecords(UnitStatisticType.ADULT_FEMALE_RECENT_CONVERTS))
        addIndividuals(dto.adultMaleRecentConvertsUuids.toRecords(UnitStatisticType.ADULT_MALE_RECENT_CONVERTS))
        addIndividuals(dto.adultsUuids.toRecords(UnitStatisticType.ALL_ADULTS))
        addIndividuals(dto.baptizedNotConfirmedUuids.toRecords(UnitStatisticType.BAPTIZED_NOT_CONFIRMED))
        addIndividuals(dto.youngWomen12_13Uuids.toRecords(UnitStatisticType.YOUNG_WOMEN_12_13))
        addIndividuals(dto.childrenUuids.toRecords(UnitStatisticType.CHILDREN))
        addIndividuals(dto.childrenAge8to11RecentConvertsUuids.toRecords(UnitStatisticType.CHILDREN_AGE_8TO11_RECENT_CONVERTS))
        addIndividuals(dto.deaconsUuids.toRecords(UnitStatisticType.DEACONS))
        addIndividuals(dto.eldersUuids.toRecords(UnitStatisticType.ELDERS))
        addIndividuals(dto.endowedAdultsUuids.toRecords(UnitStatisticType.ALL_ENDOWED_ADULTS))
        addIndividuals(dto.endowedWithRecommendUuids.toRecords(UnitStatisticType.ENDOWED_WITH_RECOMMEND))
        addIndividuals(dto.endowedWithoutRecommendUuids.toRecords(UnitStatisticType.ENDOWED_WITHOUT_RECOMMEND))
        addIndividuals(dto.highPriestsUuids.toRecords(UnitStatisticType.HIGH_PRIESTS))
        addIndividuals(dto.householdsUuids.toRecords(UnitStatisticType.ALL_HOUSEHOLDS))
        addIndividuals(dto.householdsWithChildrenUuids.toRecords(UnitStatisticType.HOUSEHOLDS_WITH_CHILDREN))
        addIndividuals(
            dto.householdsWithSingleParentAndYouthOrChildrenUuids
                .toRecords(UnitStatisticType.HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN)
        )
        addIndividuals(dto.householdsWithYouthUuids.toRecords(UnitStatisticType.HOUSEHOLDS_WITH_YOUTH))
        addIndividuals(
            dto.householdsWithoutMelchizedekPriesthoodHolderUuids
                .toRecords(UnitStatisticType.HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER)
        )
        addIndividuals(dto.individualsNotIncludedUuids.toRecords(UnitStatisticType.ALL_INDIVIDUALS_NOT_INCLUDED))
        addIndividuals(dto.infantsUuids.toRecords(UnitStatisticType.INFANTS))
        addIndividuals(dto.invalidBirthdateUuids.toRecords(UnitStatisticType.INVALID_BIRTHDATE))
        addIndividuals(dto.youngWomen16_17Uuids.toRecords(UnitStatisticType.YOUNG_WOMEN_16_17))
        addIndividuals(dto.marriedAdultsUuids.toRecords(UnitStatisticType.MARRIED_ADULTS))
        addIndividuals(dto.membersOfRecordAge9OrOlderUuids.toRecords(UnitStatisticType.MEMBERS_OF_RECORD_AGE_9_OR_OLDER))
        addIndividuals(dto.menUuids.toRecords(UnitStatisticType.ALL_MEN))
        addIndividuals(dto.youngWomen14_15Uuids.toRecords(UnitStatisticType.YOUNG_WOMEN_14_15))
        addIndividuals(dto.ordainedRecentConvertsUuids.toRecords(UnitStatisticType.ORDAINED_RECENT_CONVERTS))
        addIndividuals(dto.priestsUuids.toRecords(UnitStatisticType.PRIESTS))
        addIndividuals(dto.prospectiveEldersUuids.toRecords(UnitStatisticType.PROSPECTIVE_ELDERS))
        addIndividuals(dto.recentConvertsUuids.toRecords(UnitStatisticType.ALL_RECENT_CONVERTS))
        addIndividuals(
            dto.recentConvertsEligibleForOrdinationUuids
                .toRecords(UnitStatisticType.ALL_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION)
        )
        addIndividuals(dto.singleAdultsUuids.toRecords(UnitStatisticType.SINGLE_ADULTS))
        addIndividuals(dto.teachersUuids.toRecords(UnitStatisticType.TEACHERS))
        addIndividuals(dto.totalMembersUuids.toRecords(UnitStatisticType.TOTAL_MEMBERS))
        addIndividuals(dto.unordainedRecentConvertsUuids.toRecords(UnitStatisticType.UNORDAINED_RECENT_CONVERTS))
        addIndividuals(dto.womenUuids.toRecords(UnitStatisticType.ALL_WOMEN))
        addIndividuals(dto.youngMenUuids.toRecords(UnitStatisticType.ALL_YOUNG_MEN))
        addIndividuals(dto.youngMenRecentConvertsUuids.toRecords(UnitStatisticType.YOUNG_MEN_RECENT_CONVERTS))
        addIndividuals(dto.youngSingleAdultsUuids.toRecords(UnitStatisticType.YOUNG_SINGLE_ADULTS))
        addIndividuals(dto.youngWomenUuids.toRecords(UnitStatisticType.ALL_YOUNG_WOMEN))
        addIndividuals(dto.youngWomenRecentConvertsUuids.toRecords(UnitStatisticType.YOUNG_WOMEN_RECENT_CONVERTS))
    }
    //endregion

    //region Class Quorum Attendance
    suspend fun processAndSaveClassQuorumAttendance(dtos: List<DtoClassQuorumAttendance>) {
        // The DTOs are passed unmapped, so all of their conversion happens inside the transaction.
        memberDatabaseWrapper.database.run {
            withTransaction {
                saveClassQuorumAttendance(dtos, this@run)
            }
        }
    }
    //endregion

    //region Temple Recommend Status
    suspend fun processAndSaveTempleRecommendStatus(dtos: List<DtoTempleRecommendStatus>, proxy: Boolean) {
        // The proxy flag is handed on unchanged to the insert.
        memberDatabaseWrapper.database.run {
            withTransaction {
                // Recommends that cannot be mapped are dropped before the write.
                insertTempleRecommends(dtos, this@run, proxy)
            }
        }
    }
    //endregion

    //region Suspend
    suspend fun deleteActionInterviews(unitNumbers: List<Long>?, proxy: Boolean) {
        // A null list means every unit with the given proxy flag; an empty list is passed through
        // as empty. The proxy lookup runs even when a list is supplied. No transaction is opened
        // here.
        memberDatabaseWrapper.database.run {
            val validUnitNumbers = churchUnitDao().findAllUnitNumbersByProxy(proxy)
            actionInterviewSectionDao().deleteSectionsForUnits(unitNumbers ?: validUnitNumbers)
        }
    }

    /**
     * Same unit selection as the other deletes: the supplied list if not null, otherwise every
     * unit for the proxy flag.
     */
    suspend fun deleteMoveOutMembers(unitNumbers: List<Long>?, proxy: Boolean) {
        memberDatabaseWrapper.database.run {
            val validUnitNumbers = churchUnitDao().findAllUnitNumbersByProxy(proxy)
            memberMovedOutDao().deleteMembersForUnits(unitNumbers ?: validUnitNumbers)
        }
    }

    /**
     * Quarters and persons are removed by two separate calls that share the same unit list.
     */
    suspend fun deleteQuarterlyReports(unitNumbers: List<Long>?, proxy: Boolean) {
        memberDatabaseWrapper.database.run {
            val validUnitNumbers = churchUnitDao().findAllUnitNumbersByProxy(proxy)
            quarterlyReportDao().deleteQuartersForUnits(unitNumbers ?: validUnitNumbers)
            quarterlyReportDao().deletePersonsForUnit(unitNumbers ?: validUnitNumbers)
        }
    }

    /**
     * Only the month call is made here for sacrament attendance.
     */
    suspend fun deleteSacramentAttendance(unitNumbers: List<Long>?, proxy: Boolean) {
        memberDatabaseWrapper.database.run {
            val validUnitNumbers = churchUnitDao().findAllUnitNumbersByProxy(proxy)
            sacramentAttendanceMonthDao().deleteMonthsForUnits(unitNumbers ?: validUnitNumbers)
        }
    }

    /**
     * Uses the same unit selection rule as the other deletes.
     */
    suspend fun deleteClassQuorumAttendance(unitNumbers: List<Long>?, proxy: Boolean) {
        memberDatabaseWrapper.database.run {
            val validUnitNumbers = churchUnitDao().findAllUnitNumbersByProxy(proxy)
            classQuorumAttendanceDao().deleteForUnits(unitNumbers ?: validUnitNumbers)
        }
    }

    /**
     * Uses the same unit selection rule as the other deletes.
     */
    suspend fun deleteUnitStatistics(unitNumbers: List<Long>?, proxy: Boolean) {
        memberDatabaseWrapper.database.run {
            val validUnitNumbers = churchUnitDao().findAllUnitNumbersByProxy(proxy)
            unitStatisticsDao().deleteStatisticsForUnits(unitNumbers ?: validUnitNumbers)
        }
    }

    /**
     * Unlike the other deletes, the proxy flag also limits which temple recommend rows are
     * removed.
     */
    suspend fun deleteTempleRecommendStatuses(unitNumbers: List<Long>?, proxy: Boolean) {
        memberDatabaseWrapper.database.run {
            val validUnitNumbers = churchUnitDao().findAllUnitNumbersByProxy(proxy)
            templeRecommendDao().deleteTempleRecommendsForUnitsAndProxy(unitNumbers ?: validUnitNumbers, proxy)
        }
    }

    /**
     * Finds the child units of the given parents, keeps those with the reports feature, and drops
     * any that are themselves parent units, returning just their numbers. Each feature result
     * costs one parent-unit lookup.
     */
    suspend fun getNonStakeUnitsWithReportsForParentUnits(parentUnits: List<Long>) = coroutineScope {
        val units = unitRepository.getChildUnitNumbersByParentUnitNumbers(parentUnits)
        val reportsResult = featureRepository.getFeaturesByUnitNumbers(FeatureType.reports, units)

        reportsResult.filter { !unitRepository.getIsParentUnit(it.unitNumber) }.map { it.unitNumber }
    }
    //endregion

    //region Preferences
    fun setUserAwareOfNewReportAsync(aware: Boolean = true): Job =
        appScope.launch {
            // Runs in the application scope, so the write outlives the caller; the returned Job
            // lets a caller wait for it.
            appPreferenceDataSource.setUserAwareOfNewReport(aware)
        }

    /**
     * flatMapLatest cancels the previous unit's access flow whenever the selected unit changes,
     * and a null unit gives an empty list.
     */
    fun getMoveReportsForCurrentUnitFlow(): Flow<List<FeatureType>> =
        userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
            unitNumber?.let {
                featureRepository.getAccessByUnitFlow(FeatureType.moveReports, unitNumber)
            } ?: flowOf(emptyList())
        }

    /**
     * Built once at construction but cold: nothing is queried until collected, and a null unit
     * yields false.
     */
    val hasMovePermissionsForCurrentUnitFlow: Flow<Boolean> =
        userPreferenceDataSource.currentReportUnitNumberFlow.flatMapLatest { unitNumber ->
            unitNumber?.let {
                featureRepository.hasAccessForUnitFlow(FeatureType.RECORD_MOVE, unitNumber)
            } ?: flowOf(false)
        }

    //endregion
}


/**
 * Returns null only when the unit number is missing; every missing count becomes 0, so an absent
 * count and a zero look the same.
 */
private fun DtoUnitStatistics.toUnitStatistics(): UnitStatistics? {
    if (unitNumber == null) return null

    // The three young-women age groups are stored under differently named fields: 16–17 as
    // laurels, 14–15 as miaMaids and 12–13 as beehive.
    return UnitStatistics(
        unitNumber = unitNumber!!,
        totalMembers = totalMembers ?: 0,
        men = men ?: 0,
        highPriests = highPriests ?: 0,
        elders = elders ?: 0,
        prospectiveElders = prospectiveElders ?: 0,
        women = women ?: 0,
        youngMen = youngMen ?: 0,
        priests = priests ?: 0,
        teachers = teachers ?: 0,
        deacons = deacons ?: 0,
        youngWomen = youngWomen ?: 0,
        laurels = youngWomen16_17 ?: 0,
        miaMaids = youngWomen14_15 ?: 0,
        beehive = youngWomen12_13 ?: 0,
        children = children ?: 0,
        infants = infants ?: 0,
        households = households ?: 0,
        householdsWithoutMelchizedekPriesthoodHolder = householdsWithoutMelchizedekPriesthoodHolder ?: 0,
        householdsWithYouth = householdsWithYouth ?: 0,
        householdsWithChildren = householdsWithChildren ?: 0,
        householdsWithSingleParentAndYouthOrChildren = householdsWithSingleParentAndYouthOrChildren ?: 0,
        adults = adults ?: 0,
        marriedAdults = marriedAdults ?: 0,
        singleAdults = singleAdults ?: 0,
        youngSingleAdults = youngSingleAdults ?: 0,
        endowedAdults = endowedAdults ?: 0,
        endowedWithRecommend = endowedWithRecommend ?: 0,
        endowedWithoutRecommend = endowedWithoutRecommend ?: 0,
        recentConverts = recentConverts ?: 0,
        adultMaleRecentConverts = adultMaleRecentConverts ?: 0,
        adultFemaleRecentConverts = adultFemaleRecentConverts ?: 0,
        youngMenRecentConverts = youngMenRecentConverts ?: 0,
        youngWomenRecentConverts = youngWomenRecentConverts ?: 0,
        childrenAge8to11RecentConverts = childrenAge8to11RecentConverts ?: 0,
        recentConvertsEligibleForOrdination = recentConvertsEligibleForOrdination ?: 0,
        ordainedRecentConverts = ordainedRecentConverts ?: 0,
        unordainedRecentConverts = unordainedRecentConverts ?: 0,
        individualsNotIncluded = individualsNotIncluded ?: 0,
        membersOfRecordAge9OrOlder = membersOfRecordAge9OrOlder ?: 0,
        baptizedNotConfirmed = baptizedNotConfirmed ?: 0,
        invalidBirthdate = invalidBirthdate ?: 0,
    )
}

/**
 * Returns null when type or unit number is missing or the type string is not an exact constant
 * name; the index becomes sectionOrder.
 */
private fun DtoActionInterviewSection.toActionInterviewSection(index: Int): ActionInterviewSection? {
    val mType = type ?: return null
    // A random id is made per call, so section ids change on every sync and persons must be given
    // this id.
    val uuid = UUID.randomUUID().toString()
    val mUnitNumber = unitNumber

    if (mUnitNumber != null) {
        // unknown section types are skipped
        val type = try {
            ActionInterviewSectionType.valueOf(mType)
        } catch (_: Exception) {
            null
        } ?: return null
        // The month is optional and is converted only when present.
        return ActionInterviewSection(
            id = uuid,
            unitNumber = mUnitNumber,
            type = type,
            month = month?.toYearMonth(),
            sectionOrder = index,
        )
    }

    return null
}

private fun DtoActionInterviewMember.toActionInterviewPerson(sectionId: String, index: Int): ActionInterviewPerson? {
    // A member without a uuid is dropped; every other field may end up null.
    val memberId = uuid ?: return null
    return ActionInterviewPerson(
        sectionId = sectionId,
        uuid = memberId,
        action = action.let {
            // A null action makes !! throw, and the catch turns that into null, just as it does
            // for an unrecognised name, so the person is kept with no action.
            try {
                ActionInterviewMemberAction.valueOf(it!!)
            } catch (_: Exception) {
                null
            }
        },
        status = status.let {
            try {
                // Status follows the same rule: missing or unrecognised values become null.
                ActionInterviewMemberStatus.valueOf(it!!)
            } catch (_: Exception) {
                null
            }
        },
        sectionOrder = index,
    )
}

fun DtoSacramentAttendanceMonth.toSacramentAttendanceMonth(): SacramentAttendanceMonth? {
    // A missing unit number or month returns null from inside the argument list; a null editable
    // counts as false, and the three figures pass through as given.
    return SacramentAttendanceMonth(
        unitNumber = unitNumber ?: return null,
        month = month?.toYearMonth() ?: return null,
        potential = potential,
        average = average,
        percentage = percentage,
        editable = editable == true,
    )
}
