/*
 * Gives each of the eleven interview section kinds a display name and holds the SQL to create and
 * seed a lookup table of those names. The enum constants, the INSERT rows, and the entries put
 * into enumStringMap and stringList are written in one shared order. A constant's ordinal, its
 * seeded _id and its index in getList therefore line up; for example, BISHOP_YOUTH_INTERVIEW is
 * ordinal 8, row _id 8 and getList().get(8). Adding or moving a constant keeps that alignment only
 * if all three places change together.
 */
package org.valnoria.ldstools.domain.actioninterviewsectiontype;

import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum ActionInterviewSectionType {

	UNKNOWN,
	CHILDREN_APPROACHING_BAPTISM,
	BAPTIZED_NOT_CONFIRMED,
	UNBAPTIZED_MEMBERS,
	OVERDUE_AARONIC_ORDINATIONS,
	YM_APPROACHING_MISSION,
	MEN_NO_MISSION,
	POTENTIAL_MISSIONARY_COUPLE,
	BISHOP_YOUTH_INTERVIEW,
	COUNSELOR_YOUTH_INTERVIEW,
	YSA_INTERVIEW;

	public static final String DATABASE = "ldstoolz";
	public static final String TABLE = "ACTION_INTERVIEW_SECTION_TYPE";
	public static final String FULL_TABLE = DATABASE + "." + TABLE;
	public static final String PRIMARY_KEY_COLUMN = BaseColumns._ID;
	public static final String C_ID = BaseColumns._ID;
	public static final String C_NAME = "NAME";
	public static final String FULL_C_ID = TABLE + "." + C_ID;
	public static final String FULL_C_NAME = TABLE + "." + C_NAME;
	/**
	 * Seeds rows 0 to 10 with the same text the static block stores, and UNIQUE(NAME) makes the
	 * database reject a second row whose name matches an existing one.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
			+BaseColumns._ID + " INTEGER PRIMARY KEY  AUTOINCREMENT,"
			+ C_NAME + " TEXT NOT NULL,"
			+ "UNIQUE(NAME)"
			+");"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (0, 'Unknown');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (1, 'Children Approaching Baptism');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (2, 'Baptized Not Confirmed');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (3, 'Unbaptized Members');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (4, 'Overdue Aaronic Ordinations');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (5, 'Ym Approaching Mission');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (6, 'Men No Mission');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (7, 'Potential Missionary Couple');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (8, 'Bishop Youth Interview');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (9, 'Counselor Youth Interview');"
			+ "INSERT INTO " + TABLE + " (_id, NAME) VALUES (10, 'Ysa Interview');";

	/**
	 * IF EXISTS lets this run without error even on a database where the table was never created.
	 */
	public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

	/**
	 * EnumMap orders its keys by ordinal, and its get returns null rather than throwing when given
	 * a null key.
	 */
	private static Map<ActionInterviewSectionType, String> enumStringMap = new EnumMap<>(ActionInterviewSectionType.class);
	private static List<String> stringList = new ArrayList<>();
	static {
		enumStringMap.put(UNKNOWN, "Unknown");
		stringList.add("Unknown");
		enumStringMap.put(CHILDREN_APPROACHING_BAPTISM, "Children Approaching Baptism");
		stringList.add("Children Approaching Baptism");
		enumStringMap.put(BAPTIZED_NOT_CONFIRMED, "Baptized Not Confirmed");
		stringList.add("Baptized Not Confirmed");
		enumStringMap.put(UNBAPTIZED_MEMBERS, "Unbaptized Members");
		stringList.add("Unbaptized Members");
		enumStringMap.put(OVERDUE_AARONIC_ORDINATIONS, "Overdue Aaronic Ordinations");
		stringList.add("Overdue Aaronic Ordinations");
		enumStringMap.put(YM_APPROACHING_MISSION, "Ym Approaching Mission");
		stringList.add("Ym Approaching Mission");
		enumStringMap.put(MEN_NO_MISSION, "Men No Mission");
		stringList.add("Men No Mission");
		enumStringMap.put(POTENTIAL_MISSIONARY_COUPLE, "Potential Missionary Couple");
		stringList.add("Potential Missionary Couple");
		enumStringMap.put(BISHOP_YOUTH_INTERVIEW, "Bishop Youth Interview");
		stringList.add("Bishop Youth Interview");
		enumStringMap.put(COUNSELOR_YOUTH_INTERVIEW, "Counselor Youth Interview");
		stringList.add("Counselor Youth Interview");
		enumStringMap.put(YSA_INTERVIEW, "Ysa Interview");
		stringList.add("Ysa Interview");
	}

	/**
	 * Reads the name from the map, so YM_APPROACHING_MISSION gives "Ym Approaching Mission", the
	 * same text seeded as row 5.
	 */
	public static String getString(ActionInterviewSectionType key) {
		return enumStringMap.get(key);
	}
	/**
	 * Wraps the shared list in a new read-only view on each call, so callers can read names by
	 * index but cannot add, remove or replace them.
	 */
	public static List<String> getList() {
		return Collections.unmodifiableList(stringList);
	}


}
