/*
 * Enumerates gender values along with the SQL and column names for their lookup table.
 * CREATE_TABLE inserts ids 0, 1 and 2 in the same order as the constants, so an ordinal can serve
 * as the stored _id. The static block fills the name map and ordered list used by getString and
 * getList.
 */
package org.valnoria.ldstools.domain.gender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum Gender {

    UNKNOWN,
    MALE,
    FEMALE;

    /**
     * Row ids must track the constant order: UNKNOWN 0, MALE 1, FEMALE 2.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS GENDER (_id INTEGER PRIMARY KEY  AUTOINCREMENT,NAME TEXT NOT NULL,UNIQUE(NAME));"
            + "INSERT INTO GENDER (_id, NAME) VALUES (0, 'Unknown');"
            + "INSERT INTO GENDER (_id, NAME) VALUES (1, 'Male');"
            + "INSERT INTO GENDER (_id, NAME) VALUES (2, 'Female');";

    // Field names
    public static final String C_ID = "_id";
    public static final String TABLE = "GENDER";
    public static final String C_NAME = "NAME";
    // Full column names
    public static final String FULL_TABLE = "ldstoolz.GENDER";
    public static final String FULL_C_ID = "GENDER._id";
    public static final String FULL_C_NAME = "GENDER.NAME";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS GENDER;";
    public static final String DATABASE = "ldstoolz";
    public static final String PRIMARY_KEY_COLUMN = C_ID;

    static private Map<Gender, String> enumStringMap = new EnumMap<>(Gender.class);
    static private List<String> stringList = new ArrayList<>();

    static {
        enumStringMap.put(UNKNOWN, "Unknown");
        stringList.add("Unknown");
        enumStringMap.put(MALE, "Male");
        stringList.add("Male");
        enumStringMap.put(FEMALE, "Female");
        // Additions follow declaration order, so getList().get(2) is "Female", the same as
        // FEMALE's ordinal.
        stringList.add("Female");
    }

    static public String getString(Gender key) {
        return enumStringMap.get(key);
    }

    static public List<String> getList() {
        // Returned as a read-only view over the shared static list.
        return Collections.unmodifiableList(stringList);
    }

}
