/*
 * Holds two occurrence kinds, ONE_TIME and RECURRING, with SQL to create and seed a matching
 * lookup table and methods that give their display names. Row _id 0 holds 'One Time' and _id 1
 * holds 'Recurring', the same as each constant's ordinal and its position in getList.
 */
package org.valnoria.ldstools.domain.calendaroccurrencetype;

import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum CalendarOccurrenceType {

	ONE_TIME,
	RECURRING;

	public static final String DATABASE = "ldstoolz";
	public static final String TABLE = "CALENDAR_OCCURRENCE_TYPE";
	public static final String FULL_TABLE = DATABASE + "." + TABLE;
	public static final String PRIMARY_KEY_COLUMN = BaseColumns._ID;
	public static final String C_ID = BaseColumns._ID;
	public static final String C_NAME = "NAME";
	public static final String FULL_C_ID = TABLE + "." + C_ID;
	public static final String FULL_C_NAME = TABLE + "." + C_NAME;
	/**
	 * The seeded names must match the strings put in the static block below, since UNIQUE(NAME)
	 * rejects repeats and the _id values follow declaration order.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
			+BaseColumns._ID + " INTEGER PRIMARY KEY  AUTOINCREMENT,"
			+ C_NAME + " TEXT NOT NULL,"
			+ "UNIQUE(NAME)"
			+");"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (0, 'One Time');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (1, 'Recurring');";

	public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

	private static Map<CalendarOccurrenceType, String> enumStringMap = new EnumMap<>(CalendarOccurrenceType.class);
	private static List<String> stringList = new ArrayList<>();
	static {
		enumStringMap.put(ONE_TIME, "One Time");
		stringList.add("One Time");
		enumStringMap.put(RECURRING, "Recurring");
		stringList.add("Recurring");
	}

	/**
	 * Returns "Recurring" for RECURRING, and null for a null key.
	 */
	public static String getString(CalendarOccurrenceType key) {
		return enumStringMap.get(key);
	}
	/**
	 * Returns a read-only view, so getList().get(1) gives "Recurring" and callers cannot change
	 * the shared list.
	 */
	public static List<String> getList() {
		return Collections.unmodifiableList(stringList);
	}


}
