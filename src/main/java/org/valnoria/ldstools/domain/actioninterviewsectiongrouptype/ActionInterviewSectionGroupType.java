/*
 * Gives each of the five interview section group kinds a display name and holds the SQL for a
 * matching lookup table. The enum constants, the seeded rows in CREATE_TABLE, and the static map
 * and list are all written in the same order. So a constant's ordinal, its row _id and its index
 * in getList agree: OVERDUE_ORDINATION is ordinal 2, _id 2 and getList().get(2), "Overdue
 * Ordination".
 */
package org.valnoria.ldstools.domain.actioninterviewsectiongrouptype;

import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum ActionInterviewSectionGroupType {

	UNKNOWN,
	BAPTISM,
	OVERDUE_ORDINATION,
	YOUTH,
	MISSION;

	public static final String DATABASE = "ldstoolz";
	public static final String TABLE = "ACTION_INTERVIEW_SECTION_GROUP_TYPE";
	public static final String FULL_TABLE = DATABASE + "." + TABLE;
	public static final String PRIMARY_KEY_COLUMN = BaseColumns._ID;
	public static final String C_ID = BaseColumns._ID;
	public static final String C_NAME = "NAME";
	public static final String FULL_C_ID = TABLE + "." + C_ID;
	public static final String FULL_C_NAME = TABLE + "." + C_NAME;
	/**
	 * The UNIQUE clause names the NAME column literally, matching C_NAME, and the explicit _id
	 * values starting at 0 are stored as given even though the column is AUTOINCREMENT.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
			+BaseColumns._ID + " INTEGER PRIMARY KEY  AUTOINCREMENT,"
			+ C_NAME + " TEXT NOT NULL,"
			+ "UNIQUE(NAME)"
			+");"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (0, 'Unknown');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (1, 'Baptism');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (2, 'Overdue Ordination');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (3, 'Youth');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (4, 'Mission');";

	public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

	private static Map<ActionInterviewSectionGroupType, String> enumStringMap = new EnumMap<>(ActionInterviewSectionGroupType.class);
	private static List<String> stringList = new ArrayList<>();
	static {
		enumStringMap.put(UNKNOWN, "Unknown");
		stringList.add("Unknown");
		enumStringMap.put(BAPTISM, "Baptism");
		stringList.add("Baptism");
		enumStringMap.put(OVERDUE_ORDINATION, "Overdue Ordination");
		stringList.add("Overdue Ordination");
		enumStringMap.put(YOUTH, "Youth");
		stringList.add("Youth");
		enumStringMap.put(MISSION, "Mission");
		stringList.add("Mission");
	}

	/**
	 * Returns null for a null key or for any constant not put in the map above.
	 */
	public static String getString(ActionInterviewSectionGroupType key) {
		return enumStringMap.get(key);
	}
	public static List<String> getList() {
		return Collections.unmodifiableList(stringList);
	}


}
