/*
 * Holds the view's column names and reads typed values for one row out of an Android Cursor. Each
 * column has a bare name for single-table queries and a name prefixed with the view name for
 * joins. ALL_COLUMNS and ALL_COLUMNS_FULL list these names in the same order, with the id first.
 * Each getter looks its column up by name on the cursor's current row, so the cursor must already
 * sit on a row and its projection must include that column.
 */
package org.valnoria.ldstools.domain.actioninterviewpersonview

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.dbtools.android.domain.util.EnumUtil
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender

/**
 * Column constants and accessor methods for the ActionInterviewPersonView view.
 *
 * Use the public static members to build a view query.
 *
 * * Use the public static `C_XXX` values to specify selected columns and "where" clauses for database queries
 * * Use the public static `FULL_C_XXX` members to specify columns in a projection or "where" clauses (when using joins)
 * * Use the public static `ALL_COLUMNS_FULL` for a full-qualified projection of all columns (when using joins)
 */
object ActionInterviewPersonViewConst {
	const val DATABASE = "ldstoolz"
	const val TABLE = "ACTION_INTERVIEW_PERSON_VIEW"
	/**
	 * Qualified with the database name, giving ldstoolz.ACTION_INTERVIEW_PERSON_VIEW; the FULL_C_
	 * constants below use only TABLE, not this value.
	 */
	const val FULL_TABLE = "$DATABASE.$TABLE"

	// stakeUnitId
	const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
	/**
	 * For example ACTION_INTERVIEW_PERSON_VIEW.STAKE_UNIT_ID, which stays unambiguous when another
	 * table in a join also has a STAKE_UNIT_ID column.
	 */
	const val FULL_C_STAKE_UNIT_ID = "$TABLE.$C_STAKE_UNIT_ID"
	// unitId
	const val C_UNIT_ID = "UNIT_ID"
	const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
	// unitName
	const val C_UNIT_NAME = "UNIT_NAME"
	const val FULL_C_UNIT_NAME = "$TABLE.$C_UNIT_NAME"
	// sectionId
	const val C_SECTION_ID = "SECTION_ID"
	const val FULL_C_SECTION_ID = "$TABLE.$C_SECTION_ID"
	// sectionTypeId
	const val C_SECTION_TYPE_ID = "SECTION_TYPE_ID"
	const val FULL_C_SECTION_TYPE_ID = "$TABLE.$C_SECTION_TYPE_ID"
	// sectionSubId
	const val C_SECTION_SUB_ID = "SECTION_SUB_ID"
	const val FULL_C_SECTION_SUB_ID = "$TABLE.$C_SECTION_SUB_ID"
	// sectionSubtitle
	const val C_SECTION_SUBTITLE = "SECTION_SUBTITLE"
	const val FULL_C_SECTION_SUBTITLE = "$TABLE.$C_SECTION_SUBTITLE"
	// sectionOrder
	const val C_SECTION_ORDER = "SECTION_ORDER"
	const val FULL_C_SECTION_ORDER = "$TABLE.$C_SECTION_ORDER"
	// individualName
	const val C_INDIVIDUAL_NAME = "INDIVIDUAL_NAME"
	const val FULL_C_INDIVIDUAL_NAME = "$TABLE.$C_INDIVIDUAL_NAME"
	// gender
	const val C_GENDER = "GENDER"
	const val FULL_C_GENDER = "$TABLE.$C_GENDER"
	// birthDate
	const val C_BIRTH_DATE = "BIRTH_DATE"
	const val FULL_C_BIRTH_DATE = "$TABLE.$C_BIRTH_DATE"
	// action
	const val C_ACTION = "ACTION"
	const val FULL_C_ACTION = "$TABLE.$C_ACTION"
	// status
	const val C_STATUS = "STATUS"
	const val FULL_C_STATUS = "$TABLE.$C_STATUS"
	// individualPhone
	const val C_INDIVIDUAL_PHONE = "INDIVIDUAL_PHONE"
	const val FULL_C_INDIVIDUAL_PHONE = "$TABLE.$C_INDIVIDUAL_PHONE"
	// householdPhone
	const val C_HOUSEHOLD_PHONE = "HOUSEHOLD_PHONE"
	const val FULL_C_HOUSEHOLD_PHONE = "$TABLE.$C_HOUSEHOLD_PHONE"
	// lat
	const val C_LAT = "LAT"
	const val FULL_C_LAT = "$TABLE.$C_LAT"
	// lng
	const val C_LNG = "LNG"
	const val FULL_C_LNG = "$TABLE.$C_LNG"
	// address
	const val C_ADDRESS = "ADDRESS"
	const val FULL_C_ADDRESS = "$TABLE.$C_ADDRESS"
	// email
	const val C_EMAIL = "EMAIL"
	const val FULL_C_EMAIL = "$TABLE.$C_EMAIL"
	// id
	const val C_ID = "_id"
	/**
	 * Gives ACTION_INTERVIEW_PERSON_VIEW._id; the bare column keeps the lowercase _id name that
	 * Android cursor adapters require.
	 */
	const val FULL_C_ID = "$TABLE.$C_ID"

	/**
	 * Holds twenty columns with _id first; the base manager uses this array as its projection, so
	 * a new column must be added here and in ALL_COLUMNS_FULL at the same position.
	 */
	val ALL_COLUMNS = arrayOf(C_ID, C_STAKE_UNIT_ID, C_UNIT_ID, C_UNIT_NAME, C_SECTION_ID, C_SECTION_TYPE_ID, C_SECTION_SUB_ID, C_SECTION_SUBTITLE, C_SECTION_ORDER, C_INDIVIDUAL_NAME, C_GENDER, C_BIRTH_DATE, C_ACTION, C_STATUS, C_INDIVIDUAL_PHONE, C_HOUSEHOLD_PHONE, C_LAT, C_LNG, C_ADDRESS, C_EMAIL)
	val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_UNIT_NAME, FULL_C_SECTION_ID, FULL_C_SECTION_TYPE_ID, FULL_C_SECTION_SUB_ID, FULL_C_SECTION_SUBTITLE, FULL_C_SECTION_ORDER, FULL_C_INDIVIDUAL_NAME, FULL_C_GENDER, FULL_C_BIRTH_DATE, FULL_C_ACTION, FULL_C_STATUS, FULL_C_INDIVIDUAL_PHONE, FULL_C_HOUSEHOLD_PHONE, FULL_C_LAT, FULL_C_LNG, FULL_C_ADDRESS, FULL_C_EMAIL)

	/**
	 * getColumnIndexOrThrow raises IllegalArgumentException when the column is absent from the
	 * cursor's projection, so a cursor from a narrower query fails here instead of reading the
	 * wrong column.
	 */
	fun getId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

	fun getStakeUnitId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))

	fun getUnitId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))

	/**
	 * Text getters check isNull first and return null for SQL NULL; the index is looked up twice,
	 * once for the check and once for the read.
	 */
	fun getUnitName(cursor: Cursor) = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_UNIT_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_UNIT_NAME)) else null

	fun getSectionId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_SECTION_ID))

	fun getSectionTypeId(cursor: Cursor) = cursor.getInt(cursor.getColumnIndexOrThrow(C_SECTION_TYPE_ID))

	fun getSectionSubId(cursor: Cursor) = cursor.getLong(cursor.getColumnIndexOrThrow(C_SECTION_SUB_ID))

	fun getSectionSubtitle(cursor: Cursor) = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_SECTION_SUBTITLE))) cursor.getString(cursor.getColumnIndexOrThrow(C_SECTION_SUBTITLE)) else null

	fun getSectionOrder(cursor: Cursor) = cursor.getInt(cursor.getColumnIndexOrThrow(C_SECTION_ORDER))

	fun getIndividualName(cursor: Cursor) = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_NAME)) else null

	/**
	 * Gender is stored as an enum ordinal in an integer column and converted back, with
	 * Gender.UNKNOWN passed as the default value.
	 */
	fun getGender(cursor: Cursor): Gender = EnumUtil.ordinalToEnum(Gender::class.java, cursor.getInt(cursor.getColumnIndexOrThrow(C_GENDER)), Gender.UNKNOWN)

	/**
	 * Birth date is stored as a long and turned into a Joda DateTime by the dbtools formatter; a
	 * NULL column yields null instead of a date.
	 */
	fun getBirthDate(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_BIRTH_DATE))) else null

	fun getAction(cursor: Cursor) = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ACTION))) cursor.getString(cursor.getColumnIndexOrThrow(C_ACTION)) else null

	fun getStatus(cursor: Cursor) = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_STATUS))) cursor.getString(cursor.getColumnIndexOrThrow(C_STATUS)) else null

	fun getIndividualPhone(cursor: Cursor) = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_PHONE))) cursor.getString(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_PHONE)) else null

	fun getHouseholdPhone(cursor: Cursor) = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_PHONE))) cursor.getString(cursor.getColumnIndexOrThrow(C_HOUSEHOLD_PHONE)) else null

	/**
	 * Unlike the text getters, no isNull check is made here, so the return type is a non-null
	 * Double.
	 */
	fun getLat(cursor: Cursor) = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))

	fun getLng(cursor: Cursor) = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))

	fun getAddress(cursor: Cursor) = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ADDRESS))) cursor.getString(cursor.getColumnIndexOrThrow(C_ADDRESS)) else null

	/**
	 * Email is nullable here, like the address; the map item turns a null into an empty string.
	 */
	fun getEmail(cursor: Cursor) = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_EMAIL))) cursor.getString(cursor.getColumnIndexOrThrow(C_EMAIL)) else null
}
