package org.valnoria.ldstools.domain.priesthoodoffice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Object Representation of Table:  PRIESTHOOD_OFFICE
 */
public enum PriesthoodOffice {

    /**
     (0) Unknown
     (1) Deacon
     (2) Teacher
     (3) Priest
     (4) Elder
     (5) Seventy
     (6) High Priest
     */
    UNKNOWN, DEACON, TEACHER, PRIEST, ELDER, SEVENTY, HIGH_PRIEST;

    /**
     * These constants name the SQLite database, table and columns holding this enum's seeded rows.
     */
    public static final String DATABASE = "ldstoolz";

    public static final String TABLE = "PRIESTHOOD_OFFICE";
    public static final String FULL_TABLE = "ldstoolz.PRIESTHOOD_OFFICE";

    public static final String C_ID = "_id";
    public static final String C_NAME = "NAME";

    public static final String FULL_C_ID = "PRIESTHOOD_OFFICE._id";
    public static final String FULL_C_NAME = "PRIESTHOOD_OFFICE.NAME";

    /** The primary key column name */
    public static final String PRIMARY_KEY_COLUMN = "_id";

    /**
     * SQL to create the table
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS PRIESTHOOD_OFFICE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,NAME TEXT NOT NULL,UNIQUE(NAME));INSERT INTO PRIESTHOOD_OFFICE (_id, NAME) VALUES (0, 'Unknown');INSERT INTO PRIESTHOOD_OFFICE (_id, NAME) VALUES (1, 'Deacon');INSERT INTO PRIESTHOOD_OFFICE (_id, NAME) VALUES (2, 'Teacher');INSERT INTO PRIESTHOOD_OFFICE (_id, NAME) VALUES (3, 'Priest');INSERT INTO PRIESTHOOD_OFFICE (_id, NAME) VALUES (4, 'Elder');INSERT INTO PRIESTHOOD_OFFICE (_id, NAME) VALUES (5, 'Seventy');INSERT INTO PRIESTHOOD_OFFICE (_id, NAME) VALUES (6, 'High Priest');";

    /** SQL to drop the table */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS PRIESTHOOD_OFFICE;";

    /**
     * Filled together in the static block, so list index i, ordinal i and seeded _id i match. For
     * example, HIGH_PRIEST has ordinal 6, "High Priest" sits at index 6, and it has _id 6.
     */
    private static Map<PriesthoodOffice, String> enumStringMap = new EnumMap<PriesthoodOffice, String>(PriesthoodOffice.class);
    private static List<String> stringList = new ArrayList<String>();

    static {
        // The add order sets the getList order. A new office must be appended in declaration
        // order, here and in CREATE_TABLE, keeping _id equal to the ordinal.
        enumStringMap.put(UNKNOWN, "Unknown");
        stringList.add("Unknown");

        enumStringMap.put(DEACON, "Deacon");
        stringList.add("Deacon");

        enumStringMap.put(TEACHER, "Teacher");
        stringList.add("Teacher");

        enumStringMap.put(PRIEST, "Priest");
        stringList.add("Priest");

        enumStringMap.put(ELDER, "Elder");
        stringList.add("Elder");

        enumStringMap.put(SEVENTY, "Seventy");
        stringList.add("Seventy");

        enumStringMap.put(HIGH_PRIEST, "High Priest");
        stringList.add("High Priest");

    }

    /**
     * Returns the string representation of a given key
     * - Should be treated as (read-only)
     *
     * @param key the key
     * @return the string that represents the key, or null if missing
     */
    public static String getString(PriesthoodOffice key) {
        // Every constant is mapped, so null comes back only for a null key.
        return enumStringMap.get(key);
    }


    /**
     * Returns the list of strings (read-only)
     * - The list is in declaration order and unmodifiable
     *
     * @return the list of string values (read-only)
     */
    public static List<String> getList() {
        // A read-only view over the shared list; mutating calls on it throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(stringList);
    }

}
