/*
 * Room data access for the individual table. It reads and writes member rows, mostly keyed by an
 * individual uuid plus either a unit number or a household uuid, and maps them into display,
 * birthday, calling, household-member and header shapes. Many reads come as a suspend one-shot and
 * a Flow variant; Room re-runs the Flow query and emits again whenever a table it reads changes.
 * Display queries are built from the companion's shared column and join strings, so a column list
 * and the join string it depends on must change together. Inserts skip rows whose keys already
 * exist, and updates go through the entity's primary key or targeted UPDATE statements.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.database.member.entities.individual.IndividualIds
import org.valnoria.ldstools.database.member.entities.membermovedout.MoveOutMember
import org.valnoria.ldstools.database.member.household.ContactInfoEditPermission
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.household.HouseholdMember
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual
import org.valnoria.ldstools.repo.member.individual.EditIndividual

/**
 * Room generates the implementation; findDetailsByUuids is the only method with a Kotlin body, and
 * it is built on findAllForUuids.
 */
@Dao
interface IndividualDao {

    /** Insert the individuals in ignore mode, in case they already exist */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(individual: Array<out IndividualEntity>)

    /**
     * Same ignore-on-conflict rule as insert, so an existing row with the same key is kept
     * unchanged; use updateIndividual to change it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(individuals: List<IndividualEntity>)

    /**
     * exists() always yields one row holding 0 or 1, which Room maps to false or true; any unit's
     * permission row counts because no unit number is tested.
     */
    @Query("SELECT exists(SELECT 1 FROM individualPermission WHERE individualUuid = :uuid AND permission = 'ViewUserDetail')")
    suspend fun isIndividualProxy(uuid: String): Boolean?

    @Query("SELECT exists(SELECT 1 FROM individualPermission WHERE individualUuid = :uuid AND permission = 'ViewUserDetail')")
    fun isIndividualProxyFlow(uuid: String): Flow<Boolean?>

    /**
     * Both uuid and unit number are matched because one uuid can have rows in several units, as
     * findAllHouseholdUuidsByIndividualUuid also shows.
     */
    @Query("SELECT * FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber LIMIT 1")
    suspend fun findByIndividualUuid(individualUuid: String, unitNumber: Long): IndividualEntity?

    @Query("SELECT * FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    fun findByIndividualUuidSortUnitNumberFlow(individualUuid: String, unitNumber: Long): Flow<IndividualEntity?>

    /**
     * Selects the person by household instead of unit; returns null when the person has no row in
     * that household.
     */
    @Query("SELECT * FROM individual WHERE individualUuid = :individualUuid AND householdUuid = :householdUuid LIMIT 1")
    suspend fun findByUuid(individualUuid: String, householdUuid: String): IndividualEntity?

    @Query("SELECT DISTINCT householdUuid FROM individual WHERE individualUuid = :individualUuid AND unitNumber > :unitNumber ORDER BY unitNumber ASC")
    suspend fun findAllHouseholdUuidsByIndividualUuid(individualUuid: String, unitNumber: Long = 0): List<String>

    /**
     * Same filter as findByIndividualUuid but as a Flow, emitting null while no row matches and a
     * new value after each change to the individual table.
     */
    @Query("SELECT * FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber LIMIT 1")
    fun findByUuidFlow(individualUuid: String, unitNumber: Long): Flow<IndividualEntity?>

    /**
     * The household test is on the joined Household row, which DISPLAY_INDIVIDUAL_JOINS matches to
     * individual.householdUuid, so the projection needs that join to resolve.
     */
    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE individual.individualUuid = :individualUuid AND Household.householdUuid = :householdUuid
        """
    )
    /**
     * Overloaded with the variant below; Kotlin picks by the type of the second argument, String
     * for a household here and Long for a unit there.
     */
    fun findDisplayByUuidFlow(individualUuid: String, householdUuid: String): Flow<DisplayIndividual?>

    /**
     * Same projection, but the row is chosen by the person's own unit number instead of a
     * household.
     */
    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE individual.individualUuid = :individualUuid AND individual.unitNumber = :unitNumber
        """
    )
    fun findDisplayByUuidFlow(individualUuid: String, unitNumber: Long): Flow<DisplayIndividual?>

    /**
     * Starts from individualPriviledgeCallings and keeps rows whose position name is in the list;
     * Room expands callings into one bound parameter per element, and an empty list matches
     * nothing.
     */
    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individualPriviledgeCallings $DISPLAY_INDIVIDUAL_JOINS
            WHERE position.name IN (:callings) AND individual.unitNumber = :unitNumber
        """
    )
    fun findIndividualsByCallingsListFlow(callings: List<String>, unitNumber: Long): Flow<List<IndividualWithCalling>>

    /**
     * Counts rows, not people, so a person with rows in several units adds one per unit.
     */
    @Query("SELECT COUNT(*) FROM individual")
    suspend fun findCount(): Int

    /**
     * With rows in several units, ORDER BY unitNumber and LIMIT 1 take the id from the lowest unit
     * number; a null uuid makes the equality test false for every row, giving null.
     */
    @Query("SELECT DISTINCT individualId FROM individual WHERE individualUuid = :uuid ORDER BY unitNumber ASC LIMIT 1")
    suspend fun findIndividualIdByUuid(uuid: String?): Long?

    @Query("SELECT unitNumber FROM individual WHERE individualUuid = :uuid")
    suspend fun findUnitNumberByUuid(uuid: String): Long?

    @Query("SELECT displayName FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    fun findDisplayNameFlow(individualUuid: String, unitNumber: Long): Flow<String?>

    /**
     * The two findPreferredName overloads differ by parameter order, (Long, String) for a unit and
     * (String, String) for a household; Room binds arguments by name, not position.
     */
    @Query("SELECT preferredName FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    suspend fun findPreferredName(unitNumber: Long, individualUuid: String): String?

    @Query("SELECT preferredName FROM individual WHERE individualUuid = :individualUuid AND household = :householdUuid")
    suspend fun findPreferredName(individualUuid: String, householdUuid: String): String?

    @Query("SELECT MIN(individualUuid) FROM individual WHERE household = :householdUuid AND familyIndex = 0 AND unitNumber = :unitNumber")
    suspend fun findAHeadOfHouseholdUuid(unitNumber: Long, householdUuid: String): String?

    @Query("SELECT MIN(individualId), MIN(mrn) FROM individual WHERE household = :householdUuid AND familyIndex = 0")
    suspend fun findAHeadOfHouseholdIds(householdUuid: String): IndividualIds?

    @Query("SELECT * FROM individual WHERE unitNumber = :unitNumber AND individualUuid IN (:uuids)")
    suspend fun findAllForUuids(unitNumber: Long, uuids: List<String>): List<IndividualEntity>

    /**
     * The tithing declaration details of the given members of one unit; a member without a sex is
     * left out.
     */
    suspend fun findDetailsByUuids(unitNumber: UnitNumber, individualUuids: List<IndividualUuid>): List<TithingDeclarationDetails> =
        findAllForUuids(unitNumber.value, individualUuids.map { it.value }).mapNotNull { individual ->
            TithingDeclarationDetails(
                uuid = IndividualUuid(individual.uuid),
                householdUuid = HouseholdUuid(individual.householdUuid),
                unitNumber = UnitNumber(individual.unitNumber),
                displayName = individual.displayName,
                sortName = individual.sortName,
                familyName = individual.familyName,
                sex = individual.sex ?: return@mapNotNull null,
                birthdate = individual.birthDate,
                ageGroup = individual.ageGroup,
                priesthoodOffice = individual.priesthoodOffice,
                householdOrder = individual.householdOrder,
            )
        }

    /**
     * Null when the person has no row in that unit; the Flow variant below re-emits when the
     * individual table changes.
     */
    @Query("SELECT household FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    suspend fun findHouseholdUuidByIndividualUuid(unitNumber: Long, individualUuid: String): String?

    @Query("SELECT household FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    fun findHouseholdUuidByIndividualUuidFlow(unitNumber: Long, individualUuid: String): Flow<String?>

    /**
     * The WHERE on i.individualUuid drops worker rows with no matching individual despite the LEFT
     * JOIN; among the rest the lowest id wins, and positionPriesthoodOffice is renamed to
     * priesthoodOffice so it lands in that result column.
     */
    @Query("SELECT iw.*, positionPriesthoodOffice AS priesthoodOffice FROM individualWorker4 AS iw LEFT JOIN individual AS i USING (unitNumber, individualUuid, household) WHERE i.individualUuid = :memberUuid ORDER BY id ASC LIMIT 1")
    suspend fun getQuickInfoWithCallings(memberUuid: String): QuickInfoWithCallings?

    @Query("SELECT DISTINCT individualUuid FROM individual WHERE household = :uuid")
    suspend fun findAllIndividualUuidsForIndividualsHousehold(uuid: String): List<String>?

    @Query("SELECT individualUuid FROM individual WHERE household = :householdUuid AND familyIndex = 0 LIMIT 1")
    suspend fun findIndividualUuidForSingleMemberHousehold(householdUuid: String): String?

    @Query("""SELECT $HOUSEHOLD_MEMBER_COLUMNS FROM individual $HOUSEHOLD_MEMBER_INFO_JOIN WHERE Household.householdUuid = :householdUuid ORDER BY family_index""")
    suspend fun findHouseholdMembersByHouseholdUuid(householdUuid: String): List<HouseholdMember>?

    @Query("""SELECT COUNT(1) FROM individual INNER JOIN household AS h USING (unitNumber, household) WHERE h.householdUuid = :householdUuid ORDER BY family_index""")
    suspend fun findHouseholdMembersCount(householdUuid: String): Int

    /**
     * Its join string is an alias of HOUSEHOLD_MEMBER_INFO_JOIN, so it returns the same rows and
     * columns as findHouseholdMembersByHouseholdUuid.
     */
    @Query("""SELECT $HOUSEHOLD_MEMBER_COLUMNS FROM individual $HOUSEHOLD_MEMBER_WITH_DISPLAY_NAME_INFO_JOIN WHERE Household.householdUuid = :householdUuid ORDER BY family_index""")
    suspend fun findHouseholdMembersByHouseholdUuidWithDisplayName(householdUuid: String): List<HouseholdMember>?

    @Query("SELECT * FROM individual WHERE unitNumber = :unitNumber AND household = :householdUuid ORDER BY familyIndex ASC")
    suspend fun findAllByHouseholdUuidAndUnitNumber(householdUuid: String, unitNumber: Long): List<IndividualEntity>?

    @Query("SELECT DISTINCT individualUuid FROM individual WHERE household = :householdUuid")
    suspend fun findAllUuidsForHousehold(householdUuid: String): List<String>

    /**
     * DISTINCT folds a person with rows in several units into one uuid; Room may emit an equal
     * list again after unrelated changes to the individual table.
     */
    @Query("SELECT DISTINCT individualUuid FROM individual WHERE household = :householdUuid")
    fun findAllUuidsForHouseholdFlow(householdUuid: String): Flow<List<String>>

    /**
     * Only displayName carries ASC explicitly; priesthoodOffice and sexM use SQLite's default
     * ascending order.
     */
    @Query("""SELECT $DISPLAY_INDIVIDUAL_COLUMNS FROM individual $DISPLAY_INDIVIDUAL_JOINS WHERE Household.householdUuid = :householdUuid ORDER BY priesthoodOffice, sexM, displayName ASC""")
    fun findAllDisplayByHouseholdUuidFlow(householdUuid: String): Flow<List<DisplayIndividual>>

    /**
     * No unit number is given, so the flag changes on every row of this uuid across units.
     */
    @Query("UPDATE individual SET viewPhoto = :viewPhoto WHERE individualUuid = :uuid")
    suspend fun updateViewPhoto(uuid: String, viewPhoto: Boolean)

    /**
     * Returns the count of rows changed, 0 when the uuid has no row in that unit; passing null
     * clears the stored error.
     */
    @Query("UPDATE individual SET updateError = :error WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    suspend fun updateError(individualUuid: String, unitNumber: Long, error: String?): Int

    /**
     * Matches with =, so rows whose error is null are never returned; pass the exact text written
     * by updateError.
     */
    @Query("SELECT * FROM individual WHERE updateError = :error")
    suspend fun findIndividualsWithUpdateError(error: String): List<IndividualEntity>

    /**
     * Room matches the entity's primary key and overwrites every column; when no row has that key
     * nothing is written and no error is raised.
     */
    @Update
    suspend fun updateIndividual(individual: IndividualEntity)

    /**
     * Partial update: Room writes only the columns named by EditIndividual's fields into the
     * IndividualEntity row with the matching key and returns the rows changed; not a suspend
     * function, so it runs on the caller's thread.
     */
    @Update(entity = IndividualEntity::class)
    fun updatePhoneEmailAndPrivacy(editIndividual: EditIndividual): Int

    /**
     * Same partial update with the same EditIndividual fields as updatePhoneEmailAndPrivacy, but
     * suspending and returning nothing.
     */
    @Update(entity = IndividualEntity::class)
    suspend fun updatePrivacy(individual: EditIndividual)

    /**
     * Exact text match on phone; when several rows share the number, LIMIT 1 returns one of them
     * in no defined order.
     */
    @Query("SELECT * FROM individual WHERE phone = :phoneNumber LIMIT 1")
    suspend fun findByPhoneNumber(phoneNumber: String): IndividualEntity?

    @Query("UPDATE individual SET workerId = :workerId WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    suspend fun updateWorkerId(individualUuid: String, unitNumber: Long, workerId: String?): Int

    /**
     * Null both when the row is absent and when no worker id is stored; updateWorkerId above sets
     * or clears it.
     */
    @Query("SELECT workerId FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    suspend fun findWorkerId(individualUuid: String, unitNumber: Long): String?

    @Query("SELECT workerId FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    fun findWorkerIdFlow(individualUuid: String, unitNumber: Long): Flow<String?>

    /**
     * Selects the whole row and lets Room fill ContactInfo from the columns whose names match its
     * fields.
     */
    @Query("SELECT * FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber LIMIT 1")
    fun findContactInfoFlow(individualUuid: String, unitNumber: Long): Flow<ContactInfo?>

    /**
     * Runs the same SQL as findContactInfoFlow, so for the same arguments both emit the same
     * values.
     */
    @Query("SELECT * FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber LIMIT 1")
    fun findContactInfoByIndividualUuidAndUnitNumberFlow(individualUuid: String, unitNumber: Long): Flow<ContactInfo?>

    /**
     * People are matched on removedMemberUuid rather than individualUuid, within one household; an
     * empty collection matches nothing.
     */
    @Query("SELECT * FROM individual WHERE removedMemberUuid IN (:individualUuids) AND $INDIVIDUAL_MOVE_OUT_CLAUSE AND householdUuid = :householdUuid")
    suspend fun findMoveOutIndividuals(householdUuid: String, individualUuids: Collection<String>): List<MoveOutMember>

    /**
     * True when headAge is 0 and false for other values; null when no row matches, and also when
     * headAge is null, because comparing null yields null.
     */
    @Query("SELECT headAge == 0 FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber LIMIT 1")
    fun canEditPhotoFlow(unitNumber: Long, individualUuid: String): Flow<Boolean?>

    /**
     * Returns the person's flag and the household's flag as two separate columns; USING
     * (householdUuid) needs a column of that name in both tables.
     */
    @Query(
        value = """
            SELECT
              individual.canEditContactInfo AS individualCanEdit,
              Household.canEditContactInfo AS householdCanEdit
            FROM Individual
            JOIN Household USING (householdUuid)
            WHERE individual.individualUuid = :individualUuid AND Household.householdUuid = :householdUuid
        """
    )
    fun canEditContactInfoFlow(individualUuid: String, householdUuid: String): Flow<ContactInfoEditPermission?>

    /**
     * Selects exactly the six columns HeaderInfo needs; the alias on canEditContactInfo is what
     * fills editContact.
     */
    @Query("SELECT unitNumber, individualUuid, householdUuid, individualId, preferredName, canEditContactInfo as editContact FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber LIMIT 1")
    fun findHeaderInfoByIndividualUuidFlow(individualUuid: String, unitNumber: Long): Flow<HeaderInfo?>

    /**
     * Reads the same row as the header query, with displayName instead of preferredName and no
     * edit flag.
     */
    @Query("SELECT unitNumber, individualUuid, householdUuid, individualId, displayName FROM individual WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber LIMIT 1")
    suspend fun findFinanceInfoByIndividualUuid(individualUuid: String, unitNumber: Long): FinanceIndividualInfo?

    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE individual.mrn = :mrn AND individual.unitNumber = :unitNumber
        """
    )
    /**
     * A null mrn makes the equality test false for every row, so the result is null; otherwise
     * Room returns the first matching row in that unit.
     */
    suspend fun findDisplayByMrnAndUnitNumber(mrn: String?, unitNumber: Long): DisplayIndividual?

    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE Household.unitNumber IN (SELECT unitNumber FROM unitRelationship WHERE parentUnitNumber = :unitNumber)
                OR individual.unitNumber = :unitNumber
        """
    )
    /**
     * Keeps people whose household's unit is a child of the given unit in unitRelationship, plus
     * people whose own unit is the given one.
     */
    fun findAllDisplayForUnitFlow(unitNumber: Long): Flow<List<DisplayIndividual>>

    /**
     * Mirror of findAllDisplayForUnitFlow with the tests swapped: the household's unit must equal
     * the given unit, or the person's own unit must be a child of it.
     */
    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE Household.unitNumber = :unitNumber
                OR individual.unitNumber IN (SELECT unitNumber FROM unitRelationship WHERE parentUnitNumber = :unitNumber)
        """
    )
    fun findAllDisplayForParentUnitFlow(unitNumber: Long): Flow<List<DisplayIndividual>>

    // Birthdays still to come this year are listed before those already past
    @Query(
        value = """
            SELECT $BIRTHDAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE (Household.unitNumber IN (SELECT unitNumber FROM unitRelationship WHERE parentUnitNumber = :unitNumber)
                    OR individual.unitNumber = :unitNumber)
                AND individual.orgUuid = :orgUuid
            ORDER BY individual.birthMonth < :currentMonth, individual.birthMonth, individual.birthDay
        """
    )
    /**
     * With currentMonth 5, a May birthday gives 0 for birthMonth < 5 and sorts first, while a
     * February one gives 1 and sorts after December, so the list runs May through April; the split
     * is by month only, so earlier days of May still lead.
     */
    fun findAllDisplayForUnitAndOrgOrderByBirthMonthAndDayFlow(unitNumber: Long, orgUuid: String, currentMonth: Int): Flow<List<BirthdayIndividual>>

    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE individual.householdUuid = :householdUuid
                AND individual.individualUuid IN (:uuids)
            ORDER BY individual.birthMonth, individual.birthDay
        """
    )
    /**
     * Sorts by month and day with the year ignored, so January births lead whatever the current
     * month; only the listed uuids within that household are returned.
     */
    fun findAllDisplayForHouseholdAndUuidsFlow(householdUuid: String, uuids: List<String>): Flow<List<DisplayIndividual>>

    @Query(
        value = """
            SELECT $BIRTHDAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE (Household.unitNumber IN (SELECT unitNumber FROM unitRelationship WHERE parentUnitNumber = :unitNumber)
                    OR individual.unitNumber = :unitNumber)
            ORDER BY individual.birthMonth < :currentMonth, individual.birthMonth, individual.birthDay
        """
    )
    /**
     * Same upcoming-first birthday order as the organization query above, over the unit and its
     * child units with no organization filter.
     */
    fun findAllDisplayForParentUnitOrderByBirthMonthAndDayFlow(unitNumber: Long, currentMonth: Int): Flow<List<BirthdayIndividual>>

    @Query(
        value = """
            SELECT $BIRTHDAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS JOIN Org ON individual.orgUuid = Org.orgUuid
            WHERE Household.unitNumber IN (SELECT unitNumber FROM unitRelationship WHERE parentUnitNumber = :unitNumber)
                OR individual.unitNumber = :unitNumber
            ORDER BY individual.ageGroup DESC, birthMonth ASC, birthDay ASC, sortName ASC
        """
    )
    /**
     * Older age groups first (ageGroup DESC), then month and day of birth, with sortName breaking
     * ties; the inner join to Org drops anyone whose orgUuid has no Org row.
     */
    fun findAllDisplayForParentUnitOrderByAgeFlow(unitNumber: Long): Flow<List<BirthdayIndividual>>

    @Query(
        value = """
            SELECT $BIRTHDAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS JOIN Org ON individual.orgUuid = Org.orgUuid
            WHERE individual.unitNumber = :unitNumber
            ORDER BY individual.ageGroup DESC, birthMonth ASC, birthDay ASC, sortName ASC
        """
    )
    /**
     * Same age ordering, limited to people whose own unit is the given one, so child units are
     * left out.
     */
    fun findAllDisplayForUnitOrderByAgeFlow(unitNumber: Long): Flow<List<BirthdayIndividual>>

    @Query(
        value = """
            SELECT $BIRTHDAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE individual.unitNumber = :unitNumber
            ORDER BY individual.birthMonth < :currentMonth, individual.birthMonth, individual.birthDay
        """
    )
    /**
     * Upcoming-first order within the person's own unit; with currentMonth 1, birthMonth < 1 is
     * false for every month from 1 to 12, so the list is plain January to December.
     */
    fun findAllDisplayForUnitOrderByBirthMonthAndDayFlow(
        unitNumber: Long,
        currentMonth: Int,
    ): Flow<List<BirthdayIndividual>>

    /**
     * The query text is wrapped in % on both ends and tried against name, phone, mrn and email, so
     * any fragment matches; % or _ typed by the user act as LIKE wildcards, and SQLite's LIKE
     * ignores ASCII case.
     */
    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE (Household.unitNumber IN (
                    SELECT unitNumber FROM unitRelationship WHERE parentUnitNumber = :unitNumber
                )
                OR individual.unitNumber = :unitNumber)
                AND (individual.displayName LIKE '%' || :query || '%'
                    OR individual.phone LIKE '%' || :query || '%'
                    OR individual.mrn LIKE '%' || :query || '%'
                    OR individual.memberEmail LIKE '%' || :query || '%'
                )
            ORDER BY individual.displayName
        """
    )
    fun findAllDisplayForParentUnitAndQueryFlow(unitNumber: Long, query: String): Flow<List<DisplayIndividual>>

    /**
     * Same search as findAllDisplayForParentUnitAndQueryFlow with the unit tests swapped, as
     * between findAllDisplayForUnitFlow and findAllDisplayForParentUnitFlow.
     */
    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS
            WHERE (Household.unitNumber = :unitNumber
                    OR individual.unitNumber IN (
                        SELECT unitNumber FROM unitRelationship WHERE parentUnitNumber = :unitNumber
                    ))
                AND (individual.displayName LIKE '%' || :query || '%'
                    OR individual.phone LIKE '%' || :query || '%'
                    OR individual.mrn LIKE '%' || :query || '%'
                    OR individual.memberEmail LIKE '%' || :query || '%'
                )
            ORDER BY individual.displayName
        """
    )
    fun findAllDisplayForUnitAndQueryFlow(unitNumber: Long, query: String): Flow<List<DisplayIndividual>>

    /**
     * The parentheses keep the OR of the two unit tests together, so the orgUuid test applies to
     * both of them rather than only the second.
     */
    @Query(
        value = """
            SELECT $BIRTHDAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS JOIN Org ON individual.orgUuid = Org.orgUuid
            WHERE (Household.unitNumber IN (
                    SELECT unitNumber FROM unitRelationship WHERE parentUnitNumber = :unitNumber
                )
                OR individual.unitNumber = :unitNumber) AND individual.orgUuid = :orgUuid
            ORDER BY individual.ageGroup DESC, birthMonth ASC, birthDay ASC, sortName ASC
        """
    )
    fun findAllDisplayForUnitAndOrgOrderByAgeFlow(unitNumber: Long, orgUuid: String): Flow<List<BirthdayIndividual>>

    /**
     * One row per memberListMember entry whose memberUuid equals the person's uuid, for the list
     * given by listUuid; there is no ORDER BY, so row order is unspecified.
     */
    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS JOIN memberListMember ON uuid = memberListMember.memberUuid
            WHERE memberListMember.listUuid = :listUuid
        """
    )
    fun findAllDisplayByListUuidFlow(listUuid: String): Flow<List<DisplayIndividual>>

    /**
     * The inner join to org drops people whose orgUuid has no org row even though no org column is
     * selected; Room returns an empty list, not null, when nothing matches.
     */
    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS JOIN org ON individual.orgUuid = org.orgUuid
            WHERE individual.unitNumber = :unitNumber AND individual.orgUuid = :orgUuid
            ORDER BY individual.sortName
        """
    )
    fun findAllDisplayByOrgOrderByNameFlow(unitNumber: Long, orgUuid: String): Flow<List<DisplayIndividual>?>

    /**
     * Same filter as findAllDisplayByOrgOrderByNameFlow, sorted by month and day of birth with the
     * year ignored.
     */
    @Query(
        value = """
            SELECT $DISPLAY_INDIVIDUAL_COLUMNS
            FROM individual $DISPLAY_INDIVIDUAL_JOINS JOIN org ON individual.orgUuid = org.orgUuid
            WHERE individual.unitNumber = :unitNumber AND individual.orgUuid = :orgUuid
            ORDER BY individual.birthMonth, individual.birthDay
        """
    )
    fun findAllDisplayByOrgOrderByBirthDateFlow(unitNumber: Long, orgUuid: String): Flow<List<DisplayIndividual>?>

    /**
     * A trailing * turns the last term of queryString into an FTS prefix search. Separately,
     * searchText must equal an org's name, or its type, a space and its name when the org's uuid
     * differs from its name; AND binds tighter than OR, so the uuid test guards only that second
     * form. Leaders and workers of such orgs are included by uuid, and limit caps the rows after a
     * case-insensitive name sort.
     */
    @Query(
        value = """
            SELECT $DISPLAY_CALLING_INDIVIDUAL_COLUMNS
            FROM IndividualPriviledgeCallings $DISPLAY_CALLING_JOINS
            WHERE _fts_individualPriviledgeCallings MATCH :queryString || '*'
                OR individualUuid IN (
                    SELECT individualUuid FROM individualOrgLeader JOIN org USING (orgUuid)
                    WHERE org.name = :searchText OR org.uuid != org.name AND org.type || ' ' || org.name = :searchText
                    UNION
                    SELECT individualUuid FROM individualWorker JOIN org USING (orgUuid)
                    WHERE org.name = :searchText OR org.uuid != org.name AND org.type || ' ' || org.name = :searchText
                )
            ORDER BY individual.displayName COLLATE NOCASE
            LIMIT :limit
        """
    )
    fun findDisplayCallingByNameFlow(
        searchText: String,
        queryString: String,
        limit: Int,
    ): Flow<List<DisplayCallingSearchIndividual>>

    /**
     * Keeps callings whose positionType is in orgTypes for households in the given unit; the
     * highest priesthoodOffice comes first, then displayName.
     */
    @Query(
        value = """
            SELECT $DISPLAY_CALLING_INDIVIDUAL_COLUMNS
            FROM individualPriviledgeCallings $DISPLAY_CALLING_JOINS
            WHERE individualPriviledgeCallings.positionType IN (:orgTypes) AND Household.unitNumber = :unitNumber
            ORDER BY priesthoodOffice DESC, individual.displayName ASC
        """
    )
    fun findDisplayCallingByOrgTypeFlow(
        unitNumber: Long,
        orgTypes: List<String>,
    ): Flow<List<DisplayCallingIndividual>>

    /**
     * Adds the leader role name from organleader as calling; positionOrg is left-joined, so
     * leaders whose positionUuid has no positionOrg row are kept, while the inner joins drop rows
     * missing org or organleader.
     */
    @Query(
        value = """
            SELECT $DISPLAY_CALLING_INDIVIDUAL_COLUMNS, organleader.name AS calling
            FROM individualOrgLeader $DISPLAY_CALLING_JOINS
                JOIN org ON individualOrgLeader.orgUuid = org.orgUuid
                JOIN organleader ON individualOrgLeader.uuid = organleader.uuid
                LEFT JOIN positionOrg ON individualOrgLeader.positionUuid = positionOrg.uuid
            WHERE individualOrgLeader.orgUuid = :orgUuid
            ORDER BY priesthoodOffice DESC, organleader.name COLLATE NOCASE ASC
        """
    )
    fun findDisplayCallingByOrgFlow(orgUuid: String): Flow<List<DisplayCallingIndividual>>

    @Transaction
    @Query("SELECT * FROM individualHouseholdInfo WHERE unitNumber IN (:unitNumbers) AND displayName LIKE '%' || :searchText || '%'")
    fun searchQuickInfoWithCallingsInUnitsPaging(unitNumbers: List<Long>, searchText: String): PagingSource<Int, QuickInfoWithCallings>

    /**
     * Writes the given value, not only false, to every row of this uuid across units.
     */
    @Query("UPDATE individual SET dirty = :dirty WHERE individualUuid = :individualUuid")
    suspend fun resetDirtyFlag(individualUuid: String, dirty: Boolean)

    /**
     * ORDER BY RANDOM() shuffles all rows before LIMIT 1, so each call may return a different
     * uuid; returns null on an empty table.
     */
    @Query("SELECT DISTINCT individualUuid FROM individual ORDER BY RANDOM() LIMIT 1")
    suspend fun findRandomUuid(): String?

    @Query("UPDATE individual SET priesthoodOffice = :priesthoodOffice WHERE individualUuid = :uuid")
    suspend fun updatePriesthoodOffice(uuid: String, priesthoodOffice: PriesthoodOffice)

    companion object {
        // Field list for DisplayIndividual; it reads Household and unit columns, so a query using
        // it also needs DISPLAY_INDIVIDUAL_JOINS, and the uuid alias keeps that result column
        // named uuid.
        const val DISPLAY_INDIVIDUAL_COLUMNS = "individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy"
        // Field list for BirthdayIndividual; unitNumber comes from the Household row, not from the
        // person's own unit.
        const val BIRTHDAY_INDIVIDUAL_COLUMNS = "Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng"
        // Field list for DisplayCallingIndividual, used with DISPLAY_CALLING_JOINS; calling and
        // positionUuid come from the Position row joined on the person's uuid.
        const val DISPLAY_CALLING_INDIVIDUAL_COLUMNS = "Household.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, Position.name AS calling, Household.address, Household.lat, Household.lng, Position.uuid AS positionUuid, individual.outOfUnit, Unit.proxy AS proxy"
        // Aliases individualId as photoId and uuid as individualUuid, so the result columns carry
        // those names.
        const val SEARCH_CALLING_INDIVIDUAL_COLUMNS = "individual.displayName, Position.name AS calling, Unit.name AS unitName, individual.uuid AS individualUuid, individual.individualId AS photoId, individual.unitNumber, Unit.proxy AS proxy"
        // Supplies the Household, unit and thumbnail tables that DISPLAY_INDIVIDUAL_COLUMNS reads.
        const val DISPLAY_INDIVIDUAL_JOINS = "JOIN Household ON individual.householdUuid = Household.uuid JOIN unit ON individual.unitNumber = unit.unitNumber LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber"
        // Supplies the Household, Unit and Position tables that DISPLAY_CALLING_INDIVIDUAL_COLUMNS reads.
        const val DISPLAY_CALLING_JOINS = "JOIN Household ON Household.uuid = individual.householdUuid JOIN Unit ON individual.unitNumber = Unit.unitNumber JOIN Position ON Position.individualUuid = individual.uuid"
        // Columns of HouseholdMember, in constructor order.
        const val HOUSEHOLD_MEMBER_COLUMNS = "individual.uuid AS individualUuid, householdUuid, individualId, Household.unitNumber, head, givenName, proxy"
        // Unit is reached through the household's unitNumber, not the person's own unitNumber.
        const val HOUSEHOLD_MEMBER_INFO_JOIN = "JOIN Household ON individual.householdUuid = Household.uuid JOIN Unit ON Household.unitNumber = Unit.unitNumber"
        // An alias, so both household-member queries run the same join.
        const val HOUSEHOLD_MEMBER_WITH_DISPLAY_NAME_INFO_JOIN = HOUSEHOLD_MEMBER_INFO_JOIN
        // The move-out lookup adds no condition beyond the household and uuid filters.
        const val INDIVIDUAL_MOVE_OUT_CLAUSE = "1"
    }

}
