/*
 * Holds the schema and the SQL for one SQLite table of per-unit count figures, with helpers that
 * read those figures back from a Cursor. Column names are declared once as constants and reused in
 * the CREATE TABLE text, the two projection arrays, the INSERT and UPDATE statements and the
 * getters, so a column renamed here reaches all of them. The INSERT and UPDATE statements use
 * positional placeholders, so code that binds values must follow the column order used in the
 * statements. The getters read the row the Cursor is currently on and look up each column by name
 * on every call.
 */
package org.valnoria.ldstools.domain.unitstatistics

import android.database.Cursor

/**
 * Singleton with no state besides constants and two arrays, so every caller shares the same
 * arrays.
 */
object UnitStatisticsConst {
    /**
     * Appears here only as a standalone string. FULL_TABLE below is typed out in full rather than
     * built from this constant.
     */
    const val DATABASE = "ldstoolz"
    const val TABLE = "UNIT_STATISTICS"
    /**
     * A literal rather than "$DATABASE.$TABLE", so changing DATABASE or TABLE does not update this
     * value; it has to be edited by hand to match.
     */
    const val FULL_TABLE = "ldstoolz.UNIT_STATISTICS"

    /**
     * Holds the same string as C_ID. UPDATE_STATEMENT uses this name in its WHERE clause, while
     * the getters and projections use C_ID.
     */
    const val PRIMARY_KEY_COLUMN = "_id"
    /**
     * Android's CursorAdapter classes expect a column named exactly "_id", and the table's
     * AUTOINCREMENT key uses this name.
     */
    const val C_ID = "_id"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_TOTAL_MEMBERS = "TOTAL_MEMBERS"
    const val C_MEN = "MEN"
    const val C_HIGH_PRIESTS = "HIGH_PRIESTS"
    const val C_ELDERS = "ELDERS"
    const val C_PROSPECTIVE_ELDERS = "PROSPECTIVE_ELDERS"
    const val C_WOMEN = "WOMEN"
    const val C_YOUNG_MEN = "YOUNG_MEN"
    const val C_PRIESTS = "PRIESTS"
    const val C_TEACHERS = "TEACHERS"
    const val C_DEACONS = "DEACONS"
    const val C_YOUNG_WOMEN = "YOUNG_WOMEN"
    const val C_LAURELS = "LAURELS"
    const val C_MIA_MAIDS = "MIA_MAIDS"
    const val C_BEEHIVE = "BEEHIVE"
    const val C_CHILDREN = "CHILDREN"
    const val C_INFANTS = "INFANTS"
    const val C_HOUSEHOLDS = "HOUSEHOLDS"
    const val C_HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER = "HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER"
    const val C_HOUSEHOLDS_WITH_YOUTH = "HOUSEHOLDS_WITH_YOUTH"
    const val C_HOUSEHOLDS_WITH_CHILDREN = "HOUSEHOLDS_WITH_CHILDREN"
    const val C_HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN = "HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN"
    const val C_ADULTS = "ADULTS"
    const val C_MARRIED_ADULTS = "MARRIED_ADULTS"
    const val C_SINGLE_ADULTS = "SINGLE_ADULTS"
    const val C_YOUNG_SINGLE_ADULTS = "YOUNG_SINGLE_ADULTS"
    const val C_ENDOWED_ADULTS = "ENDOWED_ADULTS"
    const val C_ENDOWED_WITH_RECOMMEND = "ENDOWED_WITH_RECOMMEND"
    const val C_ENDOWED_WITHOUT_RECOMMEND = "ENDOWED_WITHOUT_RECOMMEND"
    const val C_RECENT_CONVERTS = "RECENT_CONVERTS"
    const val C_ADULT_MALE_RECENT_CONVERTS = "ADULT_MALE_RECENT_CONVERTS"
    const val C_ADULT_FEMALE_RECENT_CONVERTS = "ADULT_FEMALE_RECENT_CONVERTS"
    const val C_YOUNG_MEN_RECENT_CONVERTS = "YOUNG_MEN_RECENT_CONVERTS"
    const val C_YOUNG_WOMEN_RECENT_CONVERTS = "YOUNG_WOMEN_RECENT_CONVERTS"
    /**
     * The constant's name has no underscore between AGE and 8, but the stored column name does
     * ("AGE_8TO11"). Always refer to the column through this constant rather than typing the name
     * from the constant's spelling.
     */
    const val C_CHILDREN_AGE8TO11_RECENT_CONVERTS = "CHILDREN_AGE_8TO11_RECENT_CONVERTS"
    const val C_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION = "RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION"
    const val C_ORDAINED_RECENT_CONVERTS = "ORDAINED_RECENT_CONVERTS"
    const val C_UNORDAINED_RECENT_CONVERTS = "UNORDAINED_RECENT_CONVERTS"
    const val C_INDIVIDUALS_NOT_INCLUDED = "INDIVIDUALS_NOT_INCLUDED"
    /**
     * As with the 8-to-11 column, the string has an underscore before 9 that the constant's name
     * lacks. SQL written by hand must use the string value.
     */
    const val C_MEMBERS_OF_RECORD_AGE9_OR_OLDER = "MEMBERS_OF_RECORD_AGE_9_OR_OLDER"
    const val C_BAPTIZED_NOT_CONFIRMED = "BAPTIZED_NOT_CONFIRMED"
    const val C_INVALID_BIRTHDATE = "INVALID_BIRTHDATE"
    /**
     * The FULL_C_ forms prefix only the table name, not DATABASE, giving for example
     * "UNIT_STATISTICS._id". That prefix is what a query needs once it joins UNIT, which also has
     * an _id column; an unqualified _id would be ambiguous there.
     */
    const val FULL_C_ID = "$TABLE._id"
    const val FULL_C_UNIT_ID = "$TABLE.UNIT_ID"
    const val FULL_C_TOTAL_MEMBERS = "$TABLE.TOTAL_MEMBERS"
    const val FULL_C_MEN = "$TABLE.MEN"
    const val FULL_C_HIGH_PRIESTS = "$TABLE.HIGH_PRIESTS"
    const val FULL_C_ELDERS = "$TABLE.ELDERS"
    const val FULL_C_PROSPECTIVE_ELDERS = "$TABLE.PROSPECTIVE_ELDERS"
    const val FULL_C_WOMEN = "$TABLE.WOMEN"
    const val FULL_C_YOUNG_MEN = "$TABLE.YOUNG_MEN"
    const val FULL_C_PRIESTS = "$TABLE.PRIESTS"
    const val FULL_C_TEACHERS = "$TABLE.TEACHERS"
    const val FULL_C_DEACONS = "$TABLE.DEACONS"
    const val FULL_C_YOUNG_WOMEN = "$TABLE.YOUNG_WOMEN"
    const val FULL_C_LAURELS = "$TABLE.LAURELS"
    const val FULL_C_MIA_MAIDS = "$TABLE.MIA_MAIDS"
    const val FULL_C_BEEHIVE = "$TABLE.BEEHIVE"
    const val FULL_C_CHILDREN = "$TABLE.CHILDREN"
    const val FULL_C_INFANTS = "$TABLE.INFANTS"
    const val FULL_C_HOUSEHOLDS = "$TABLE.HOUSEHOLDS"
    const val FULL_C_HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER = "$TABLE.HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER"
    const val FULL_C_HOUSEHOLDS_WITH_YOUTH = "$TABLE.HOUSEHOLDS_WITH_YOUTH"
    const val FULL_C_HOUSEHOLDS_WITH_CHILDREN = "$TABLE.HOUSEHOLDS_WITH_CHILDREN"
    const val FULL_C_HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN = "$TABLE.HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN"
    const val FULL_C_ADULTS = "$TABLE.ADULTS"
    const val FULL_C_MARRIED_ADULTS = "$TABLE.MARRIED_ADULTS"
    const val FULL_C_SINGLE_ADULTS = "$TABLE.SINGLE_ADULTS"
    const val FULL_C_YOUNG_SINGLE_ADULTS = "$TABLE.YOUNG_SINGLE_ADULTS"
    const val FULL_C_ENDOWED_ADULTS = "$TABLE.ENDOWED_ADULTS"
    const val FULL_C_ENDOWED_WITH_RECOMMEND = "$TABLE.ENDOWED_WITH_RECOMMEND"
    const val FULL_C_ENDOWED_WITHOUT_RECOMMEND = "$TABLE.ENDOWED_WITHOUT_RECOMMEND"
    const val FULL_C_RECENT_CONVERTS = "$TABLE.RECENT_CONVERTS"
    const val FULL_C_ADULT_MALE_RECENT_CONVERTS = "$TABLE.ADULT_MALE_RECENT_CONVERTS"
    const val FULL_C_ADULT_FEMALE_RECENT_CONVERTS = "$TABLE.ADULT_FEMALE_RECENT_CONVERTS"
    const val FULL_C_YOUNG_MEN_RECENT_CONVERTS = "$TABLE.YOUNG_MEN_RECENT_CONVERTS"
    const val FULL_C_YOUNG_WOMEN_RECENT_CONVERTS = "$TABLE.YOUNG_WOMEN_RECENT_CONVERTS"
    const val FULL_C_CHILDREN_AGE8TO11_RECENT_CONVERTS = "$TABLE.CHILDREN_AGE_8TO11_RECENT_CONVERTS"
    const val FULL_C_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION = "$TABLE.RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION"
    const val FULL_C_ORDAINED_RECENT_CONVERTS = "$TABLE.ORDAINED_RECENT_CONVERTS"
    const val FULL_C_UNORDAINED_RECENT_CONVERTS = "$TABLE.UNORDAINED_RECENT_CONVERTS"
    const val FULL_C_INDIVIDUALS_NOT_INCLUDED = "$TABLE.INDIVIDUALS_NOT_INCLUDED"
    const val FULL_C_MEMBERS_OF_RECORD_AGE9_OR_OLDER = "$TABLE.MEMBERS_OF_RECORD_AGE_9_OR_OLDER"
    const val FULL_C_BAPTIZED_NOT_CONFIRMED = "$TABLE.BAPTIZED_NOT_CONFIRMED"
    const val FULL_C_INVALID_BIRTHDATE = "$TABLE.INVALID_BIRTHDATE"

    /**
     * Builds the table with an autoincrementing _id and 42 INTEGER NOT NULL columns, one for
     * UNIT_ID and one for each count. Because of NOT NULL, an insert or update that binds null to
     * any of these columns fails instead of storing an empty value. IF NOT EXISTS means that
     * running this against a database that already has the table leaves the old table and its rows
     * as they were. Column changes made here therefore reach an existing database only if
     * DROP_TABLE runs first. SQLite enforces the foreign key to UNIT only when foreign key support
     * is switched on for the connection.
     */
    const val CREATE_TABLE =
    "CREATE TABLE IF NOT EXISTS $TABLE (" +
      "$C_ID INTEGER PRIMARY KEY  AUTOINCREMENT," +
      "$C_UNIT_ID INTEGER NOT NULL," +
      "$C_TOTAL_MEMBERS INTEGER NOT NULL," +
      "$C_MEN INTEGER NOT NULL," +
      "$C_HIGH_PRIESTS INTEGER NOT NULL," +
      "$C_ELDERS INTEGER NOT NULL," +
      "$C_PROSPECTIVE_ELDERS INTEGER NOT NULL," +
      "$C_WOMEN INTEGER NOT NULL," +
      "$C_YOUNG_MEN INTEGER NOT NULL," +
      "$C_PRIESTS INTEGER NOT NULL," +
      "$C_TEACHERS INTEGER NOT NULL," +
      "$C_DEACONS INTEGER NOT NULL," +
      "$C_YOUNG_WOMEN INTEGER NOT NULL," +
      "$C_LAURELS INTEGER NOT NULL," +
      "$C_MIA_MAIDS INTEGER NOT NULL," +
      "$C_BEEHIVE INTEGER NOT NULL," +
      "$C_CHILDREN INTEGER NOT NULL," +
      "$C_INFANTS INTEGER NOT NULL," +
      "$C_HOUSEHOLDS INTEGER NOT NULL," +
      "$C_HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER INTEGER NOT NULL," +
      "$C_HOUSEHOLDS_WITH_YOUTH INTEGER NOT NULL," +
      "$C_HOUSEHOLDS_WITH_CHILDREN INTEGER NOT NULL," +
      "$C_HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN INTEGER NOT NULL," +
      "$C_ADULTS INTEGER NOT NULL," +
      "$C_MARRIED_ADULTS INTEGER NOT NULL," +
      "$C_SINGLE_ADULTS INTEGER NOT NULL," +
      "$C_YOUNG_SINGLE_ADULTS INTEGER NOT NULL," +
      "$C_ENDOWED_ADULTS INTEGER NOT NULL," +
      "$C_ENDOWED_WITH_RECOMMEND INTEGER NOT NULL," +
      "$C_ENDOWED_WITHOUT_RECOMMEND INTEGER NOT NULL," +
      "$C_RECENT_CONVERTS INTEGER NOT NULL," +
      "$C_ADULT_MALE_RECENT_CONVERTS INTEGER NOT NULL," +
      "$C_ADULT_FEMALE_RECENT_CONVERTS INTEGER NOT NULL," +
      "$C_YOUNG_MEN_RECENT_CONVERTS INTEGER NOT NULL," +
      "$C_YOUNG_WOMEN_RECENT_CONVERTS INTEGER NOT NULL," +
      "$C_CHILDREN_AGE8TO11_RECENT_CONVERTS INTEGER NOT NULL," +
      "$C_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION INTEGER NOT NULL," +
      "$C_ORDAINED_RECENT_CONVERTS INTEGER NOT NULL," +
      "$C_UNORDAINED_RECENT_CONVERTS INTEGER NOT NULL," +
      "$C_INDIVIDUALS_NOT_INCLUDED INTEGER NOT NULL," +
      "$C_MEMBERS_OF_RECORD_AGE9_OR_OLDER INTEGER NOT NULL," +
      "$C_BAPTIZED_NOT_CONFIRMED INTEGER NOT NULL," +
      "$C_INVALID_BIRTHDATE INTEGER NOT NULL," +
      "FOREIGN KEY ($C_UNIT_ID) REFERENCES UNIT (_id)" +
    ");"

    /**
     * Projection of all 43 columns, in the same order as CREATE_TABLE: _id first, then UNIT_ID,
     * then the 41 counts. It is a val rather than a const because Kotlin does not allow arrays as
     * const. The array is one shared instance, so writing to an element changes it for every other
     * caller.
     */
    val ALL_COLUMNS = arrayOf(
      C_ID,
      C_UNIT_ID,
      C_TOTAL_MEMBERS,
      C_MEN,
      C_HIGH_PRIESTS,
      C_ELDERS,
      C_PROSPECTIVE_ELDERS,
      C_WOMEN,
      C_YOUNG_MEN,
      C_PRIESTS,
      C_TEACHERS,
      C_DEACONS,
      C_YOUNG_WOMEN,
      C_LAURELS,
      C_MIA_MAIDS,
      C_BEEHIVE,
      C_CHILDREN,
      C_INFANTS,
      C_HOUSEHOLDS,
      C_HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER,
      C_HOUSEHOLDS_WITH_YOUTH,
      C_HOUSEHOLDS_WITH_CHILDREN,
      C_HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN,
      C_ADULTS,
      C_MARRIED_ADULTS,
      C_SINGLE_ADULTS,
      C_YOUNG_SINGLE_ADULTS,
      C_ENDOWED_ADULTS,
      C_ENDOWED_WITH_RECOMMEND,
      C_ENDOWED_WITHOUT_RECOMMEND,
      C_RECENT_CONVERTS,
      C_ADULT_MALE_RECENT_CONVERTS,
      C_ADULT_FEMALE_RECENT_CONVERTS,
      C_YOUNG_MEN_RECENT_CONVERTS,
      C_YOUNG_WOMEN_RECENT_CONVERTS,
      C_CHILDREN_AGE8TO11_RECENT_CONVERTS,
      C_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION,
      C_ORDAINED_RECENT_CONVERTS,
      C_UNORDAINED_RECENT_CONVERTS,
      C_INDIVIDUALS_NOT_INCLUDED,
      C_MEMBERS_OF_RECORD_AGE9_OR_OLDER,
      C_BAPTIZED_NOT_CONFIRMED,
      C_INVALID_BIRTHDATE
    )

    /**
     * Has the same 43 columns in the same order as ALL_COLUMNS, each prefixed with
     * "UNIT_STATISTICS.". This is the projection to use when the query joins another table that
     * has columns with the same names.
     */
    val ALL_COLUMNS_FULL = arrayOf(
      FULL_C_ID,
      FULL_C_UNIT_ID,
      FULL_C_TOTAL_MEMBERS,
      FULL_C_MEN,
      FULL_C_HIGH_PRIESTS,
      FULL_C_ELDERS,
      FULL_C_PROSPECTIVE_ELDERS,
      FULL_C_WOMEN,
      FULL_C_YOUNG_MEN,
      FULL_C_PRIESTS,
      FULL_C_TEACHERS,
      FULL_C_DEACONS,
      FULL_C_YOUNG_WOMEN,
      FULL_C_LAURELS,
      FULL_C_MIA_MAIDS,
      FULL_C_BEEHIVE,
      FULL_C_CHILDREN,
      FULL_C_INFANTS,
      FULL_C_HOUSEHOLDS,
      FULL_C_HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER,
      FULL_C_HOUSEHOLDS_WITH_YOUTH,
      FULL_C_HOUSEHOLDS_WITH_CHILDREN,
      FULL_C_HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN,
      FULL_C_ADULTS,
      FULL_C_MARRIED_ADULTS,
      FULL_C_SINGLE_ADULTS,
      FULL_C_YOUNG_SINGLE_ADULTS,
      FULL_C_ENDOWED_ADULTS,
      FULL_C_ENDOWED_WITH_RECOMMEND,
      FULL_C_ENDOWED_WITHOUT_RECOMMEND,
      FULL_C_RECENT_CONVERTS,
      FULL_C_ADULT_MALE_RECENT_CONVERTS,
      FULL_C_ADULT_FEMALE_RECENT_CONVERTS,
      FULL_C_YOUNG_MEN_RECENT_CONVERTS,
      FULL_C_YOUNG_WOMEN_RECENT_CONVERTS,
      FULL_C_CHILDREN_AGE8TO11_RECENT_CONVERTS,
      FULL_C_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION,
      FULL_C_ORDAINED_RECENT_CONVERTS,
      FULL_C_UNORDAINED_RECENT_CONVERTS,
      FULL_C_INDIVIDUALS_NOT_INCLUDED,
      FULL_C_MEMBERS_OF_RECORD_AGE9_OR_OLDER,
      FULL_C_BAPTIZED_NOT_CONFIRMED,
      FULL_C_INVALID_BIRTHDATE
    )

    /**
     * Lists 42 columns and leaves out _id, so AUTOINCREMENT assigns the key. SQLite bind indexes
     * start at 1. For example, unitId binds at index 1, totalMembers at 2, and invalidBirthdate at
     * 42. Adding a column means adding it here and adding one more "?" at the same position in the
     * VALUES list, or every later binding shifts by one.
     */
    const val INSERT_STATEMENT = "INSERT INTO $TABLE (" +
      "$C_UNIT_ID," +
      "$C_TOTAL_MEMBERS," +
      "$C_MEN," +
      "$C_HIGH_PRIESTS," +
      "$C_ELDERS," +
      "$C_PROSPECTIVE_ELDERS," +
      "$C_WOMEN," +
      "$C_YOUNG_MEN," +
      "$C_PRIESTS," +
      "$C_TEACHERS," +
      "$C_DEACONS," +
      "$C_YOUNG_WOMEN," +
      "$C_LAURELS," +
      "$C_MIA_MAIDS," +
      "$C_BEEHIVE," +
      "$C_CHILDREN," +
      "$C_INFANTS," +
      "$C_HOUSEHOLDS," +
      "$C_HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER," +
      "$C_HOUSEHOLDS_WITH_YOUTH," +
      "$C_HOUSEHOLDS_WITH_CHILDREN," +
      "$C_HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN," +
      "$C_ADULTS," +
      "$C_MARRIED_ADULTS," +
      "$C_SINGLE_ADULTS," +
      "$C_YOUNG_SINGLE_ADULTS," +
      "$C_ENDOWED_ADULTS," +
      "$C_ENDOWED_WITH_RECOMMEND," +
      "$C_ENDOWED_WITHOUT_RECOMMEND," +
      "$C_RECENT_CONVERTS," +
      "$C_ADULT_MALE_RECENT_CONVERTS," +
      "$C_ADULT_FEMALE_RECENT_CONVERTS," +
      "$C_YOUNG_MEN_RECENT_CONVERTS," +
      "$C_YOUNG_WOMEN_RECENT_CONVERTS," +
      "$C_CHILDREN_AGE8TO11_RECENT_CONVERTS," +
      "$C_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION," +
      "$C_ORDAINED_RECENT_CONVERTS," +
      "$C_UNORDAINED_RECENT_CONVERTS," +
      "$C_INDIVIDUALS_NOT_INCLUDED," +
      "$C_MEMBERS_OF_RECORD_AGE9_OR_OLDER," +
      "$C_BAPTIZED_NOT_CONFIRMED," +
      "$C_INVALID_BIRTHDATE" +
    ") VALUES (" +
      "?," +  // unitId
      "?," +  // totalMembers
      "?," +  // men
      "?," +  // highPriests
      "?," +  // elders
      "?," +  // prospectiveElders
      "?," +  // women
      "?," +  // youngMen
      "?," +  // priests
      "?," +  // teachers
      "?," +  // deacons
      "?," +  // youngWomen
      "?," +  // laurels
      "?," +  // miaMaids
      "?," +  // beehive
      "?," +  // children
      "?," +  // infants
      "?," +  // households
      "?," +  // householdsWithoutMelchizedekPriesthoodHolder
      "?," +  // householdsWithYouth
      "?," +  // householdsWithChildren
      "?," +  // householdsWithSingleParentAndYouthOrChildren
      "?," +  // adults
      "?," +  // marriedAdults
      "?," +  // singleAdults
      "?," +  // youngSingleAdults
      "?," +  // endowedAdults
      "?," +  // endowedWithRecommend
      "?," +  // endowedWithoutRecommend
      "?," +  // recentConverts
      "?," +  // adultMaleRecentConverts
      "?," +  // adultFemaleRecentConverts
      "?," +  // youngMenRecentConverts
      "?," +  // youngWomenRecentConverts
      "?," +  // childrenAge8to11RecentConverts
      "?," +  // recentConvertsEligibleForOrdination
      "?," +  // ordainedRecentConverts
      "?," +  // unordainedRecentConverts
      "?," +  // individualsNotIncluded
      "?," +  // membersOfRecordAge9OrOlder
      "?," +  // baptizedNotConfirmed
      "?" +   // invalidBirthdate
    ")"

    /**
     * Sets the same 42 columns in the same order as INSERT_STATEMENT, so indexes 1 to 42 bind
     * exactly as they do for an insert. The row's _id then goes at index 43, in the WHERE clause.
     * For example, code that updates row 7 binds unitId at 1, the counts through invalidBirthdate
     * at 42, and 7 at 43. If no row has that _id, the statement changes nothing and raises no
     * error.
     */
    const val UPDATE_STATEMENT = "UPDATE $TABLE SET " +
      "$C_UNIT_ID=?, " +
      "$C_TOTAL_MEMBERS=?, " +
      "$C_MEN=?, " +
      "$C_HIGH_PRIESTS=?, " +
      "$C_ELDERS=?, " +
      "$C_PROSPECTIVE_ELDERS=?, " +
      "$C_WOMEN=?, " +
      "$C_YOUNG_MEN=?, " +
      "$C_PRIESTS=?, " +
      "$C_TEACHERS=?, " +
      "$C_DEACONS=?, " +
      "$C_YOUNG_WOMEN=?, " +
      "$C_LAURELS=?, " +
      "$C_MIA_MAIDS=?, " +
      "$C_BEEHIVE=?, " +
      "$C_CHILDREN=?, " +
      "$C_INFANTS=?, " +
      "$C_HOUSEHOLDS=?, " +
      "$C_HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER=?, " +
      "$C_HOUSEHOLDS_WITH_YOUTH=?, " +
      "$C_HOUSEHOLDS_WITH_CHILDREN=?, " +
      "$C_HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN=?, " +
      "$C_ADULTS=?, " +
      "$C_MARRIED_ADULTS=?, " +
      "$C_SINGLE_ADULTS=?, " +
      "$C_YOUNG_SINGLE_ADULTS=?, " +
      "$C_ENDOWED_ADULTS=?, " +
      "$C_ENDOWED_WITH_RECOMMEND=?, " +
      "$C_ENDOWED_WITHOUT_RECOMMEND=?, " +
      "$C_RECENT_CONVERTS=?, " +
      "$C_ADULT_MALE_RECENT_CONVERTS=?, " +
      "$C_ADULT_FEMALE_RECENT_CONVERTS=?, " +
      "$C_YOUNG_MEN_RECENT_CONVERTS=?, " +
      "$C_YOUNG_WOMEN_RECENT_CONVERTS=?, " +
      "$C_CHILDREN_AGE8TO11_RECENT_CONVERTS=?, " +
      "$C_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION=?, " +
      "$C_ORDAINED_RECENT_CONVERTS=?, " +
      "$C_UNORDAINED_RECENT_CONVERTS=?, " +
      "$C_INDIVIDUALS_NOT_INCLUDED=?, " +
      "$C_MEMBERS_OF_RECORD_AGE9_OR_OLDER=?, " +
      "$C_BAPTIZED_NOT_CONFIRMED=?, " +
      "$C_INVALID_BIRTHDATE=? " +
      "WHERE $PRIMARY_KEY_COLUMN = ?"

    /**
     * IF EXISTS keeps this from failing when the table is missing. The statement removes every
     * stored row, and CREATE_TABLE has to run afterwards before the table can be used again.
     */
    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"

    /**
     * Each getter reads from the row the cursor is currently on, so the caller must first move the
     * cursor to a row, for example with moveToFirst or moveToNext. getColumnIndexOrThrow throws
     * IllegalArgumentException when the cursor's projection has no column by that name. A query
     * that selected only some columns therefore fails on the getters for the columns it left out.
     * The index lookup is repeated on every call, including once per row in a loop.
     */
    fun getId(cursor: Cursor): Long  = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    /**
     * Read as a Long, like _id, because it holds a key into UNIT rather than a count. The count
     * getters below all use getInt.
     */
    fun getUnitId(cursor: Cursor): Long  = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    /**
     * From here to the end of the file, every getter reads one count column with getInt, so each
     * value comes back as a 32-bit Int even though SQLite INTEGER columns can store 64-bit values.
     */
    fun getTotalMembers(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_TOTAL_MEMBERS))
    fun getMen(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_MEN))
    fun getHighPriests(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_HIGH_PRIESTS))
    fun getElders(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_ELDERS))
    fun getProspectiveElders(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_PROSPECTIVE_ELDERS))
    fun getWomen(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_WOMEN))
    fun getYoungMen(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_YOUNG_MEN))
    fun getPriests(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_PRIESTS))
    fun getTeachers(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_TEACHERS))
    fun getDeacons(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_DEACONS))
    fun getYoungWomen(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_YOUNG_WOMEN))
    fun getLaurels(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_LAURELS))
    fun getMiaMaids(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_MIA_MAIDS))
    fun getBeehive(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_BEEHIVE))
    fun getChildren(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_CHILDREN))
    fun getInfants(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_INFANTS))
    fun getHouseholds(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_HOUSEHOLDS))
    /**
     * The column's name is long and the constant's name matches it word for word, so this getter
     * follows the same pattern as the short ones. It only looks different because of the length of
     * the name.
     */
    fun getHouseholdsWithoutMelchizedekPriesthoodHolder(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER))
    fun getHouseholdsWithYouth(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_HOUSEHOLDS_WITH_YOUTH))
    fun getHouseholdsWithChildren(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_HOUSEHOLDS_WITH_CHILDREN))
    fun getHouseholdsWithSingleParentAndYouthOrChildren(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN))
    fun getAdults(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_ADULTS))
    fun getMarriedAdults(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_MARRIED_ADULTS))
    fun getSingleAdults(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_SINGLE_ADULTS))
    fun getYoungSingleAdults(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_YOUNG_SINGLE_ADULTS))
    fun getEndowedAdults(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_ENDOWED_ADULTS))
    fun getEndowedWithRecommend(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_ENDOWED_WITH_RECOMMEND))
    fun getEndowedWithoutRecommend(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_ENDOWED_WITHOUT_RECOMMEND))
    fun getRecentConverts(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_RECENT_CONVERTS))
    fun getAdultMaleRecentConverts(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_ADULT_MALE_RECENT_CONVERTS))
    fun getAdultFemaleRecentConverts(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_ADULT_FEMALE_RECENT_CONVERTS))
    fun getYoungMenRecentConverts(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_YOUNG_MEN_RECENT_CONVERTS))
    fun getYoungWomenRecentConverts(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_YOUNG_WOMEN_RECENT_CONVERTS))
    /**
     * Reads the column through its constant, whose stored name has the extra underscore in
     * "AGE_8TO11". That keeps the lookup matching the name the table actually uses.
     */
    fun getChildrenAge8to11RecentConverts(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_CHILDREN_AGE8TO11_RECENT_CONVERTS))
    fun getRecentConvertsEligibleForOrdination(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION))
    fun getOrdainedRecentConverts(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_ORDAINED_RECENT_CONVERTS))
    fun getUnordainedRecentConverts(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_UNORDAINED_RECENT_CONVERTS))
    fun getIndividualsNotIncluded(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_INDIVIDUALS_NOT_INCLUDED))
    /**
     * Like the 8-to-11 getter, this looks up the name with the "AGE_9" underscore through the
     * constant. Spelling the column name by hand here would make getColumnIndexOrThrow throw.
     */
    fun getMembersOfRecordAge9OrOlder(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_MEMBERS_OF_RECORD_AGE9_OR_OLDER))
    fun getBaptizedNotConfirmed(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_BAPTIZED_NOT_CONFIRMED))
    /**
     * The last of the 41 count getters. It reads the final column in ALL_COLUMNS, which is also
     * the value bound at index 42 by both INSERT_STATEMENT and UPDATE_STATEMENT.
     */
    fun getInvalidBirthdate(cursor: Cursor): Int  = cursor.getInt(cursor.getColumnIndexOrThrow(C_INVALID_BIRTHDATE))

}
