/*
 * Holds the five visibility levels with SQL that creates and seeds a lookup table, plus a map and
 * list of their display names. UNKNOWN through HIDDEN map to rows _id 0 to 4 and to positions 0 to
 * 4 of getList. For example, PRIVATE is ordinal 3, row 3 and getList().get(3), "Private". The enum
 * order, the INSERT order and the static block order must change together to keep that match.
 */
package org.valnoria.ldstools.domain.calendarvisibility;

import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum CalendarVisibility {

	UNKNOWN,
	PUBLIC,
	LIMITED,
	PRIVATE,
	HIDDEN;

	public static final String DATABASE = "ldstoolz";
	public static final String TABLE = "CALENDAR_VISIBILITY";
	public static final String FULL_TABLE = DATABASE + "." + TABLE;
	public static final String PRIMARY_KEY_COLUMN = BaseColumns._ID;
	public static final String C_ID = BaseColumns._ID;
	public static final String C_VISIBILITY = "VISIBILITY";
	public static final String FULL_C_ID = TABLE + "." + C_ID;
	public static final String FULL_C_VISIBILITY = TABLE + "." + C_VISIBILITY;
	/**
	 * The VISIBILITY column has no NOT NULL or UNIQUE constraint, so the schema itself does not
	 * reject missing or repeated names.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
			+BaseColumns._ID + " INTEGER PRIMARY KEY  AUTOINCREMENT,"
			+ C_VISIBILITY + " TEXT"
			+");"
			+ "INSERT INTO " + TABLE + " (_id, VISIBILITY) VALUES (0, 'Unknown');"
			+ "INSERT INTO " + TABLE + " (_id, VISIBILITY) VALUES (1, 'Public');"
			+ "INSERT INTO " + TABLE + " (_id, VISIBILITY) VALUES (2, 'Limited');"
			+ "INSERT INTO " + TABLE + " (_id, VISIBILITY) VALUES (3, 'Private');"
			+ "INSERT INTO " + TABLE + " (_id, VISIBILITY) VALUES (4, 'Hidden');";

	public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

	private static Map<CalendarVisibility, String> enumStringMap = new EnumMap<>(CalendarVisibility.class);
	private static List<String> stringList = new ArrayList<>();
	static {
		enumStringMap.put(UNKNOWN, "Unknown");
		stringList.add("Unknown");
		enumStringMap.put(PUBLIC, "Public");
		stringList.add("Public");
		enumStringMap.put(LIMITED, "Limited");
		stringList.add("Limited");
		enumStringMap.put(PRIVATE, "Private");
		stringList.add("Private");
		enumStringMap.put(HIDDEN, "Hidden");
		stringList.add("Hidden");
	}

	/**
	 * Returns "Hidden" for HIDDEN, and null for a null key.
	 */
	public static String getString(CalendarVisibility key) {
		return enumStringMap.get(key);
	}
	/**
	 * The view is read-only, so the shared list cannot be changed through it.
	 */
	public static List<String> getList() {
		return Collections.unmodifiableList(stringList);
	}


}
