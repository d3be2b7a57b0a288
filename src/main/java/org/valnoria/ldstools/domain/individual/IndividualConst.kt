/*
 * Describes the INDIVIDUAL table of the ldstoolz database and reads its rows. The SQL strings
 * create, drop, insert into and update the table, and the column-name constants and the two column
 * arrays feed the queries that produce a Cursor. Each getter then reads one column from the
 * Cursor's current row: nullable columns come back as Kotlin nullable types, integer codes become
 * enum constants through EnumUtil, stored longs become Joda DateTime values, and 0/1 flags become
 * Booleans. The column order in ALL_COLUMNS, INSERT_STATEMENT and UPDATE_STATEMENT is the same,
 * and positional binding depends on that.
 */
package org.valnoria.ldstools.domain.individual

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.domain.types.ImageStatus
import org.valnoria.ldstools.domain.types.IndividualType
import org.valnoria.ldstools.domain.types.PriesthoodOffice

/**
 * Holds no state: every member is a constant or a pure function of the Cursor passed in, so it can
 * be used from any caller without setup.
 */
object IndividualConst {
    /**
     * Database name that FULL_TABLE is qualified with; changing it requires changing FULL_TABLE to
     * match.
     */
    const val DATABASE = "ldstoolz"
    const val TABLE = "INDIVIDUAL"
    /**
     * Database-qualified table name, written out by hand rather than built from DATABASE and
     * TABLE, so the three constants must be kept in step.
     */
    const val FULL_TABLE = "ldstoolz.INDIVIDUAL"
    /**
     * Holds two statements separated by semicolons: the table definition and an index on
     * LDS_INDIVIDUAL_ID. Both use IF NOT EXISTS, so running it against an existing table leaves
     * rows in place. HOUSEHOLD_ID and MARRIAGE_ID are declared as foreign keys to HOUSEHOLD and
     * MARRIAGE. The NOT NULL columns are the ones whose getters below return non-null types. The
     * flag columns default to 0.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS INDIVIDUAL (_id INTEGER PRIMARY KEY  AUTOINCREMENT,LDS_INDIVIDUAL_ID INTEGER NOT NULL,HOUSEHOLD_ID INTEGER NOT NULL,INDIVIDUAL_TYPE_ID INTEGER,HOUSEHOLD_ORDER INTEGER NOT NULL,PREFERRED_NAME TEXT NOT NULL,PREFERRED_NAME_ORDERABLE TEXT NOT NULL,FULL_NAME TEXT NOT NULL,GIVEN_NAME TEXT,BIRTH_DATE INTEGER,BIRTH_DAY INTEGER NOT NULL,BIRTH_MONTH INTEGER NOT NULL,BIRTH_LOCATION TEXT,BIRTH_COUNTRY TEXT,GENDER INTEGER,MRN TEXT,PHONE TEXT,PHONE_LOOKUP TEXT,EMAIL TEXT,IMAGE_ID TEXT,IMAGE_SUBMITTED_DATE_ID INTEGER NOT NULL,IMAGE_LAST_UPDATE INTEGER,IMAGE_STATUS_ID INTEGER,IMAGE_WIDTH INTEGER,IMAGE_HEIGHT INTEGER,LIVES_WITH_SPOUSE INTEGER DEFAULT 0 NOT NULL,MARRIAGE_ID INTEGER NOT NULL,MAIDEN_NAME TEXT,FATHER_NAME TEXT,FATHER_BIRTH_DATE INTEGER,MOTHER_NAME TEXT,MOTHER_BIRTH_DATE INTEGER,MISSION_LOCATION TEXT,MISSION_LANGUAGE TEXT,PRIOR_UNIT_NUMBER INTEGER NOT NULL,PRIOR_UNIT_NAME TEXT,PRIOR_UNIT_LAST_DATE INTEGER,RECORDS_MOVED_IN_DATE INTEGER,FROM_ADDRESS_UNKNOWN INTEGER DEFAULT 0 NOT NULL,BORN_IN_COVENANT INTEGER DEFAULT 0 NOT NULL,NOT_ACCOUNTABLE INTEGER DEFAULT 0 NOT NULL,PRIESTHOOD_OFFICE INTEGER,FOREIGN KEY (HOUSEHOLD_ID) REFERENCES HOUSEHOLD (_id),FOREIGN KEY (MARRIAGE_ID) REFERENCES MARRIAGE (_id));CREATE INDEX IF NOT EXISTS INDIVIDUALLDS_INDIVIDUAL_ID_IDX ON INDIVIDUAL (LDS_INDIVIDUAL_ID);"
    /**
     * Removes the table and its rows. IF EXISTS lets it run on a database that never had the
     * table.
     */
    const val DROP_TABLE = "DROP TABLE IF EXISTS INDIVIDUAL;"
    /**
     * Lists every column except _id, in the same order as ALL_COLUMNS after _id. Values are bound
     * by position, so binding code must follow this order. _id is left out so that AUTOINCREMENT
     * assigns it.
     */
    const val INSERT_STATEMENT = "INSERT INTO INDIVIDUAL (LDS_INDIVIDUAL_ID,HOUSEHOLD_ID,INDIVIDUAL_TYPE_ID,HOUSEHOLD_ORDER,PREFERRED_NAME,PREFERRED_NAME_ORDERABLE,FULL_NAME,GIVEN_NAME,BIRTH_DATE,BIRTH_DAY,BIRTH_MONTH,BIRTH_LOCATION,BIRTH_COUNTRY,GENDER,MRN,PHONE,PHONE_LOOKUP,EMAIL,IMAGE_ID,IMAGE_SUBMITTED_DATE_ID,IMAGE_LAST_UPDATE,IMAGE_STATUS_ID,IMAGE_WIDTH,IMAGE_HEIGHT,LIVES_WITH_SPOUSE,MARRIAGE_ID,MAIDEN_NAME,FATHER_NAME,FATHER_BIRTH_DATE,MOTHER_NAME,MOTHER_BIRTH_DATE,MISSION_LOCATION,MISSION_LANGUAGE,PRIOR_UNIT_NUMBER,PRIOR_UNIT_NAME,PRIOR_UNIT_LAST_DATE,RECORDS_MOVED_IN_DATE,FROM_ADDRESS_UNKNOWN,BORN_IN_COVENANT,NOT_ACCOUNTABLE,PRIESTHOOD_OFFICE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * SETs the same columns in the same order as INSERT_STATEMENT. The primary key is bound last,
     * after PRIESTHOOD_OFFICE, for the WHERE _id = ? clause. A binder that fills the first
     * parameters like an insert has to bind one more value, the row id, at the end.
     */
    const val UPDATE_STATEMENT = "UPDATE INDIVIDUAL SET LDS_INDIVIDUAL_ID=?, HOUSEHOLD_ID=?, INDIVIDUAL_TYPE_ID=?, HOUSEHOLD_ORDER=?, PREFERRED_NAME=?, PREFERRED_NAME_ORDERABLE=?, FULL_NAME=?, GIVEN_NAME=?, BIRTH_DATE=?, BIRTH_DAY=?, BIRTH_MONTH=?, BIRTH_LOCATION=?, BIRTH_COUNTRY=?, GENDER=?, MRN=?, PHONE=?, PHONE_LOOKUP=?, EMAIL=?, IMAGE_ID=?, IMAGE_SUBMITTED_DATE_ID=?, IMAGE_LAST_UPDATE=?, IMAGE_STATUS_ID=?, IMAGE_WIDTH=?, IMAGE_HEIGHT=?, LIVES_WITH_SPOUSE=?, MARRIAGE_ID=?, MAIDEN_NAME=?, FATHER_NAME=?, FATHER_BIRTH_DATE=?, MOTHER_NAME=?, MOTHER_BIRTH_DATE=?, MISSION_LOCATION=?, MISSION_LANGUAGE=?, PRIOR_UNIT_NUMBER=?, PRIOR_UNIT_NAME=?, PRIOR_UNIT_LAST_DATE=?, RECORDS_MOVED_IN_DATE=?, FROM_ADDRESS_UNKNOWN=?, BORN_IN_COVENANT=?, NOT_ACCOUNTABLE=?, PRIESTHOOD_OFFICE=? WHERE _id = ?"
    /**
     * Same value as C_ID. Code that works on the primary key generically can use this name, while
     * C_ID lines up with the other column constants.
     */
    const val PRIMARY_KEY_COLUMN = "_id"
    const val C_ID = "_id"
    /**
     * The FULL_ variants prefix each column with the table name. HOUSEHOLD and MARRIAGE are
     * referenced through their own _id columns, so a join with either has two columns named _id,
     * and an unqualified name would be ambiguous.
     */
    const val FULL_C_ID = "INDIVIDUAL._id"
    const val C_LDS_INDIVIDUAL_ID = "LDS_INDIVIDUAL_ID"
    const val FULL_C_LDS_INDIVIDUAL_ID = "INDIVIDUAL.LDS_INDIVIDUAL_ID"
    const val C_HOUSEHOLD_ID = "HOUSEHOLD_ID"
    const val FULL_C_HOUSEHOLD_ID = "INDIVIDUAL.HOUSEHOLD_ID"
    const val C_INDIVIDUAL_TYPE = "INDIVIDUAL_TYPE_ID"
    const val FULL_C_INDIVIDUAL_TYPE = "INDIVIDUAL.INDIVIDUAL_TYPE_ID"
    const val C_HOUSEHOLD_ORDER = "HOUSEHOLD_ORDER"
    const val FULL_C_HOUSEHOLD_ORDER = "INDIVIDUAL.HOUSEHOLD_ORDER"
    const val C_PREFERRED_NAME = "PREFERRED_NAME"
    const val FULL_C_PREFERRED_NAME = "INDIVIDUAL.PREFERRED_NAME"
    const val C_PREFERRED_NAME_ORDERABLE = "PREFERRED_NAME_ORDERABLE"
    const val FULL_C_PREFERRED_NAME_ORDERABLE = "INDIVIDUAL.PREFERRED_NAME_ORDERABLE"
    const val C_FULL_NAME = "FULL_NAME"
    const val FULL_C_FULL_NAME = "INDIVIDUAL.FULL_NAME"
    const val C_GIVEN_NAME = "GIVEN_NAME"
    const val FULL_C_GIVEN_NAME = "INDIVIDUAL.GIVEN_NAME"
    const val C_BIRTH_DATE = "BIRTH_DATE"
    const val FULL_C_BIRTH_DATE = "INDIVIDUAL.BIRTH_DATE"
    const val C_BIRTH_DAY = "BIRTH_DAY"
    const val FULL_C_BIRTH_DAY = "INDIVIDUAL.BIRTH_DAY"
    const val C_BIRTH_MONTH = "BIRTH_MONTH"
    const val FULL_C_BIRTH_MONTH = "INDIVIDUAL.BIRTH_MONTH"
    const val C_BIRTH_LOCATION = "BIRTH_LOCATION"
    const val FULL_C_BIRTH_LOCATION = "INDIVIDUAL.BIRTH_LOCATION"
    const val C_BIRTH_COUNTRY = "BIRTH_COUNTRY"
    const val FULL_C_BIRTH_COUNTRY = "INDIVIDUAL.BIRTH_COUNTRY"
    const val C_GENDER = "GENDER"
    const val FULL_C_GENDER = "INDIVIDUAL.GENDER"
    const val C_MRN = "MRN"
    const val FULL_C_MRN = "INDIVIDUAL.MRN"
    const val C_PHONE = "PHONE"
    const val FULL_C_PHONE = "INDIVIDUAL.PHONE"
    const val C_PHONE_LOOKUP = "PHONE_LOOKUP"
    const val FULL_C_PHONE_LOOKUP = "INDIVIDUAL.PHONE_LOOKUP"
    const val C_EMAIL = "EMAIL"
    const val FULL_C_EMAIL = "INDIVIDUAL.EMAIL"
    const val C_IMAGE_ID = "IMAGE_ID"
    const val FULL_C_IMAGE_ID = "INDIVIDUAL.IMAGE_ID"
    const val C_IMAGE_SUBMITTED_DATE_ID = "IMAGE_SUBMITTED_DATE_ID"
    const val FULL_C_IMAGE_SUBMITTED_DATE_ID = "INDIVIDUAL.IMAGE_SUBMITTED_DATE_ID"
    const val C_IMAGE_LAST_UPDATE = "IMAGE_LAST_UPDATE"
    const val FULL_C_IMAGE_LAST_UPDATE = "INDIVIDUAL.IMAGE_LAST_UPDATE"
    const val C_IMAGE_STATUS = "IMAGE_STATUS_ID"
    const val FULL_C_IMAGE_STATUS = "INDIVIDUAL.IMAGE_STATUS_ID"
    const val C_IMAGE_WIDTH = "IMAGE_WIDTH"
    const val FULL_C_IMAGE_WIDTH = "INDIVIDUAL.IMAGE_WIDTH"
    const val C_IMAGE_HEIGHT = "IMAGE_HEIGHT"
    const val FULL_C_IMAGE_HEIGHT = "INDIVIDUAL.IMAGE_HEIGHT"
    const val C_LIVES_WITH_SPOUSE = "LIVES_WITH_SPOUSE"
    const val FULL_C_LIVES_WITH_SPOUSE = "INDIVIDUAL.LIVES_WITH_SPOUSE"
    const val C_MARRIAGE_ID = "MARRIAGE_ID"
    const val FULL_C_MARRIAGE_ID = "INDIVIDUAL.MARRIAGE_ID"
    const val C_MAIDEN_NAME = "MAIDEN_NAME"
    const val FULL_C_MAIDEN_NAME = "INDIVIDUAL.MAIDEN_NAME"
    const val C_FATHER_NAME = "FATHER_NAME"
    const val FULL_C_FATHER_NAME = "INDIVIDUAL.FATHER_NAME"
    const val C_FATHER_BIRTH_DATE = "FATHER_BIRTH_DATE"
    const val FULL_C_FATHER_BIRTH_DATE = "INDIVIDUAL.FATHER_BIRTH_DATE"
    const val C_MOTHER_NAME = "MOTHER_NAME"
    const val FULL_C_MOTHER_NAME = "INDIVIDUAL.MOTHER_NAME"
    const val C_MOTHER_BIRTH_DATE = "MOTHER_BIRTH_DATE"
    const val FULL_C_MOTHER_BIRTH_DATE = "INDIVIDUAL.MOTHER_BIRTH_DATE"
    const val C_MISSION_LOCATION = "MISSION_LOCATION"
    const val FULL_C_MISSION_LOCATION = "INDIVIDUAL.MISSION_LOCATION"
    const val C_MISSION_LANGUAGE = "MISSION_LANGUAGE"
    const val FULL_C_MISSION_LANGUAGE = "INDIVIDUAL.MISSION_LANGUAGE"
    const val C_PRIOR_UNIT_NUMBER = "PRIOR_UNIT_NUMBER"
    const val FULL_C_PRIOR_UNIT_NUMBER = "INDIVIDUAL.PRIOR_UNIT_NUMBER"
    const val C_PRIOR_UNIT_NAME = "PRIOR_UNIT_NAME"
    const val FULL_C_PRIOR_UNIT_NAME = "INDIVIDUAL.PRIOR_UNIT_NAME"
    const val C_PRIOR_UNIT_LAST_DATE = "PRIOR_UNIT_LAST_DATE"
    const val FULL_C_PRIOR_UNIT_LAST_DATE = "INDIVIDUAL.PRIOR_UNIT_LAST_DATE"
    const val C_RECORDS_MOVED_IN_DATE = "RECORDS_MOVED_IN_DATE"
    const val FULL_C_RECORDS_MOVED_IN_DATE = "INDIVIDUAL.RECORDS_MOVED_IN_DATE"
    const val C_FROM_ADDRESS_UNKNOWN = "FROM_ADDRESS_UNKNOWN"
    const val FULL_C_FROM_ADDRESS_UNKNOWN = "INDIVIDUAL.FROM_ADDRESS_UNKNOWN"
    const val C_BORN_IN_COVENANT = "BORN_IN_COVENANT"
    const val FULL_C_BORN_IN_COVENANT = "INDIVIDUAL.BORN_IN_COVENANT"
    const val C_NOT_ACCOUNTABLE = "NOT_ACCOUNTABLE"
    const val FULL_C_NOT_ACCOUNTABLE = "INDIVIDUAL.NOT_ACCOUNTABLE"
    const val C_PRIESTHOOD_OFFICE = "PRIESTHOOD_OFFICE"
    const val FULL_C_PRIESTHOOD_OFFICE = "INDIVIDUAL.PRIESTHOOD_OFFICE"
    /**
     * Projection of every column, starting with _id, in table order; it has one more entry than
     * INSERT_STATEMENT's column list. The getters look columns up by name rather than position, so
     * a query using this projection can be read with any getter. This is a plain array, not a
     * constant.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_LDS_INDIVIDUAL_ID,
        C_HOUSEHOLD_ID,
        C_INDIVIDUAL_TYPE,
        C_HOUSEHOLD_ORDER,
        C_PREFERRED_NAME,
        C_PREFERRED_NAME_ORDERABLE,
        C_FULL_NAME,
        C_GIVEN_NAME,
        C_BIRTH_DATE,
        C_BIRTH_DAY,
        C_BIRTH_MONTH,
        C_BIRTH_LOCATION,
        C_BIRTH_COUNTRY,
        C_GENDER,
        C_MRN,
        C_PHONE,
        C_PHONE_LOOKUP,
        C_EMAIL,
        C_IMAGE_ID,
        C_IMAGE_SUBMITTED_DATE_ID,
        C_IMAGE_LAST_UPDATE,
        C_IMAGE_STATUS,
        C_IMAGE_WIDTH,
        C_IMAGE_HEIGHT,
        C_LIVES_WITH_SPOUSE,
        C_MARRIAGE_ID,
        C_MAIDEN_NAME,
        C_FATHER_NAME,
        C_FATHER_BIRTH_DATE,
        C_MOTHER_NAME,
        C_MOTHER_BIRTH_DATE,
        C_MISSION_LOCATION,
        C_MISSION_LANGUAGE,
        C_PRIOR_UNIT_NUMBER,
        C_PRIOR_UNIT_NAME,
        C_PRIOR_UNIT_LAST_DATE,
        C_RECORDS_MOVED_IN_DATE,
        C_FROM_ADDRESS_UNKNOWN,
        C_BORN_IN_COVENANT,
        C_NOT_ACCOUNTABLE,
        C_PRIESTHOOD_OFFICE,
    )
    /**
     * Table-qualified counterpart of ALL_COLUMNS, in the same order, for queries that join
     * INDIVIDUAL with tables that share column names such as _id. A Cursor from such a query may
     * label columns differently from the bare C_ names that the getters look up.
     */
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_LDS_INDIVIDUAL_ID,
        FULL_C_HOUSEHOLD_ID,
        FULL_C_INDIVIDUAL_TYPE,
        FULL_C_HOUSEHOLD_ORDER,
        FULL_C_PREFERRED_NAME,
        FULL_C_PREFERRED_NAME_ORDERABLE,
        FULL_C_FULL_NAME,
        FULL_C_GIVEN_NAME,
        FULL_C_BIRTH_DATE,
        FULL_C_BIRTH_DAY,
        FULL_C_BIRTH_MONTH,
        FULL_C_BIRTH_LOCATION,
        FULL_C_BIRTH_COUNTRY,
        FULL_C_GENDER,
        FULL_C_MRN,
        FULL_C_PHONE,
        FULL_C_PHONE_LOOKUP,
        FULL_C_EMAIL,
        FULL_C_IMAGE_ID,
        FULL_C_IMAGE_SUBMITTED_DATE_ID,
        FULL_C_IMAGE_LAST_UPDATE,
        FULL_C_IMAGE_STATUS,
        FULL_C_IMAGE_WIDTH,
        FULL_C_IMAGE_HEIGHT,
        FULL_C_LIVES_WITH_SPOUSE,
        FULL_C_MARRIAGE_ID,
        FULL_C_MAIDEN_NAME,
        FULL_C_FATHER_NAME,
        FULL_C_FATHER_BIRTH_DATE,
        FULL_C_MOTHER_NAME,
        FULL_C_MOTHER_BIRTH_DATE,
        FULL_C_MISSION_LOCATION,
        FULL_C_MISSION_LANGUAGE,
        FULL_C_PRIOR_UNIT_NUMBER,
        FULL_C_PRIOR_UNIT_NAME,
        FULL_C_PRIOR_UNIT_LAST_DATE,
        FULL_C_RECORDS_MOVED_IN_DATE,
        FULL_C_FROM_ADDRESS_UNKNOWN,
        FULL_C_BORN_IN_COVENANT,
        FULL_C_NOT_ACCOUNTABLE,
        FULL_C_PRIESTHOOD_OFFICE,
    )

    /**
     * Each getter reads the row the Cursor is currently positioned on, so the caller must move the
     * Cursor to a valid row first. getColumnIndexOrThrow throws IllegalArgumentException if the
     * query's projection left the column out.
     */
    fun getId(cursor: android.database.Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getLdsIndividualId(cursor: android.database.Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LDS_INDIVIDUAL_ID))
    }

    fun getHouseholdId(cursor: android.database.Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ID))
    }

    /**
     * Reads the stored integer and has EnumUtil.ordinalToEnum turn it into an IndividualType, with
     * HEAD given as the default. Because the column stores a number and not a name, reordering the
     * enum's constants would change how existing rows are read. Unlike the nullable getters, this
     * one does not check isNull first, although INDIVIDUAL_TYPE_ID allows NULL.
     */
    fun getIndividualType(cursor: android.database.Cursor): IndividualType {
        return EnumUtil.ordinalToEnum(IndividualType::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_TYPE)), IndividualType.HEAD)
    }

    /**
     * HOUSEHOLD_ORDER is NOT NULL in the schema, so the value is returned without a null check.
     */
    fun getHouseholdOrder(cursor: android.database.Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_ORDER))
    }

    /**
     * Returns a non-null String because PREFERRED_NAME is declared NOT NULL. The same holds for
     * PREFERRED_NAME_ORDERABLE and FULL_NAME below.
     */
    fun getPreferredName(cursor: android.database.Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME))
    }

    fun getPreferredNameOrderable(cursor: android.database.Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_PREFERRED_NAME_ORDERABLE))
    }

    fun getFullName(cursor: android.database.Cursor): String {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_FULL_NAME))
    }

    /**
     * Nullable-column pattern used by most getters that follow: isNull is checked before reading,
     * so a NULL cell becomes Kotlin null instead of whatever getString or getInt returns for NULL.
     * The column index is looked up twice, once for the check and once for the read.
     */
    fun getGivenName(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_GIVEN_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_GIVEN_NAME)) else null
    }

    /**
     * A stored INTEGER is handed to DBToolsJodaFormatter.longToDateTime only when the cell is not
     * NULL; a NULL cell gives null without calling the formatter. The other DateTime getters below
     * follow the same pattern.
     */
    fun getBirthDate(cursor: android.database.Cursor): org.joda.time.DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) else null
    }

    /**
     * BIRTH_DAY and BIRTH_MONTH are NOT NULL integers kept separately from the nullable
     * BIRTH_DATE, so they can be read even when getBirthDate returns null.
     */
    fun getBirthDay(cursor: android.database.Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_BIRTH_DAY))
    }

    fun getBirthMonth(cursor: android.database.Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_BIRTH_MONTH))
    }

    fun getBirthLocation(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_LOCATION))) cursor.getString(cursor.getColumnIndexOrThrow(C_BIRTH_LOCATION)) else null
    }

    fun getBirthCountry(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_COUNTRY))) cursor.getString(cursor.getColumnIndexOrThrow(C_BIRTH_COUNTRY)) else null
    }

    /**
     * Maps GENDER through EnumUtil with UNKNOWN given as the default. There is no isNull check,
     * even though the column is nullable.
     */
    fun getGender(cursor: android.database.Cursor): Gender {
        return EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GENDER)), Gender.UNKNOWN)
    }

    fun getMrn(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MRN))) cursor.getString(cursor.getColumnIndexOrThrow(C_MRN)) else null
    }

    fun getPhone(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE))) cursor.getString(cursor.getColumnIndexOrThrow(C_PHONE)) else null
    }

    fun getPhoneLookup(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PHONE_LOOKUP))) cursor.getString(cursor.getColumnIndexOrThrow(C_PHONE_LOOKUP)) else null
    }

    fun getEmail(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL))) cursor.getString(cursor.getColumnIndexOrThrow(C_EMAIL)) else null
    }

    fun getImageId(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_ID))) cursor.getString(cursor.getColumnIndexOrThrow(C_IMAGE_ID)) else null
    }

    /**
     * Read as an Int, while the other id columns (HOUSEHOLD_ID, MARRIAGE_ID) are read as Long. The
     * column is NOT NULL, so there is no null check.
     */
    fun getImageSubmittedDateId(cursor: android.database.Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_SUBMITTED_DATE_ID))
    }

    fun getImageLastUpdate(cursor: android.database.Cursor): org.joda.time.DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_LAST_UPDATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_IMAGE_LAST_UPDATE))) else null
    }

    /**
     * Maps IMAGE_STATUS_ID through EnumUtil with NO_IMAGE given as the default. Like the other
     * enum getters, it reads the integer without checking isNull.
     */
    fun getImageStatus(cursor: android.database.Cursor): ImageStatus {
        return EnumUtil.ordinalToEnum(ImageStatus::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_STATUS)), ImageStatus.NO_IMAGE)
    }

    /**
     * Width and height are nullable Ints, so a row with no stored dimensions gives null rather
     * than 0. Callers can tell a missing size from a zero size.
     */
    fun getImageWidth(cursor: android.database.Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_WIDTH))) cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_WIDTH)) else null
    }

    fun getImageHeight(cursor: android.database.Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_HEIGHT))) cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE_HEIGHT)) else null
    }

    /**
     * Any nonzero value counts as true: 1 or 2 both give true, and 0 gives false. The column is
     * NOT NULL with DEFAULT 0, so a row inserted without this value reads as false. The other
     * is-getters below work the same way.
     */
    fun isLivesWithSpouse(cursor: android.database.Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_LIVES_WITH_SPOUSE)) != 0
    }

    /**
     * MARRIAGE_ID is NOT NULL and a foreign key to MARRIAGE._id. The getter returns the raw id and
     * does not check that the referenced row exists.
     */
    fun getMarriageId(cursor: android.database.Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_MARRIAGE_ID))
    }

    fun getMaidenName(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MAIDEN_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_MAIDEN_NAME)) else null
    }

    fun getFatherName(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_FATHER_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_FATHER_NAME)) else null
    }

    fun getFatherBirthDate(cursor: android.database.Cursor): org.joda.time.DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_FATHER_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_FATHER_BIRTH_DATE))) else null
    }

    fun getMotherName(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MOTHER_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_MOTHER_NAME)) else null
    }

    fun getMotherBirthDate(cursor: android.database.Cursor): org.joda.time.DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MOTHER_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_MOTHER_BIRTH_DATE))) else null
    }

    fun getMissionLocation(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_LOCATION))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_LOCATION)) else null
    }

    fun getMissionLanguage(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSION_LANGUAGE))) cursor.getString(cursor.getColumnIndexOrThrow(C_MISSION_LANGUAGE)) else null
    }

    /**
     * PRIOR_UNIT_NUMBER is NOT NULL and read as a Long, while the related PRIOR_UNIT_NAME and
     * PRIOR_UNIT_LAST_DATE are nullable. A row can therefore carry a number with no name or date.
     */
    fun getPriorUnitNumber(cursor: android.database.Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_PRIOR_UNIT_NUMBER))
    }

    fun getPriorUnitName(cursor: android.database.Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PRIOR_UNIT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_PRIOR_UNIT_NAME)) else null
    }

    fun getPriorUnitLastDate(cursor: android.database.Cursor): org.joda.time.DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_PRIOR_UNIT_LAST_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_PRIOR_UNIT_LAST_DATE))) else null
    }

    fun getRecordsMovedInDate(cursor: android.database.Cursor): org.joda.time.DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_RECORDS_MOVED_IN_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_RECORDS_MOVED_IN_DATE))) else null
    }

    /**
     * Same nonzero-is-true rule as isLivesWithSpouse. FROM_ADDRESS_UNKNOWN, BORN_IN_COVENANT and
     * NOT_ACCOUNTABLE all default to 0, so each reads false unless a nonzero value was stored.
     */
    fun isFromAddressUnknown(cursor: android.database.Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_FROM_ADDRESS_UNKNOWN)) != 0
    }

    fun isBornInCovenant(cursor: android.database.Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_BORN_IN_COVENANT)) != 0
    }

    fun isNotAccountable(cursor: android.database.Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_NOT_ACCOUNTABLE)) != 0
    }

    /**
     * Maps PRIESTHOOD_OFFICE through EnumUtil with UNKNOWN given as the default. As with the other
     * enum columns, the integer position of each constant is what the database stores, so the
     * enum's order has to stay fixed for existing rows to read correctly.
     */
    fun getPriesthoodOffice(cursor: android.database.Cursor): PriesthoodOffice {
        return EnumUtil.ordinalToEnum(PriesthoodOffice::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_PRIESTHOOD_OFFICE)), PriesthoodOffice.UNKNOWN)
    }


}
