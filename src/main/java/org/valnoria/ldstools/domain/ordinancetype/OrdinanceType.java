package org.valnoria.ldstools.domain.ordinancetype;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Object Representation of Table:  ORDINANCE_TYPE
 */
public enum OrdinanceType {

    /**
     (0)  Unknown
     (1)  Seal Parent
     (2)  Baptism
     (3)  Confirmation
     (4)  Endowment
     (5)  Seal Spouse
     (6)  Ord Deacon
     (7)  Ord Teacher
     (8)  Ord Priest
     (9)  Ord Elder
     (10) Ord Hp
     (11) Ord Seventy
     */
    UNKNOWN, SEAL_PARENT, BAPTISM, CONFIRMATION, ENDOWMENT, SEAL_SPOUSE, ORD_DEACON, ORD_TEACHER, ORD_PRIEST, ORD_ELDER, ORD_HP, ORD_SEVENTY;

    /**
     * All these constants name the SQLite database, table and columns that this enum's seeded rows
     * live in.
     */
    public static final String DATABASE = "ldstoolz";

    public static final String TABLE = "ORDINANCE_TYPE";
    public static final String FULL_TABLE = "ldstoolz.ORDINANCE_TYPE";

    public static final String C_ID = "_id";
    public static final String C_NAME = "NAME";

    public static final String FULL_C_ID = "ORDINANCE_TYPE._id";
    public static final String FULL_C_NAME = "ORDINANCE_TYPE.NAME";

    /** The primary key column name */
    public static final String PRIMARY_KEY_COLUMN = "_id";

    /**
     * SQL to create the table
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ORDINANCE_TYPE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,NAME TEXT NOT NULL,UNIQUE(NAME));INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (0, 'Unknown');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (1, 'Seal Parent');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (2, 'Baptism');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (3, 'Confirmation');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (4, 'Endowment');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (5, 'Seal Spouse');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (6, 'Ord Deacon');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (7, 'Ord Teacher');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (8, 'Ord Priest');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (9, 'Ord Elder');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (10, 'Ord Hp');INSERT INTO ORDINANCE_TYPE (_id, NAME) VALUES (11, 'Ord Seventy');";

    /** SQL to drop the table */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS ORDINANCE_TYPE;";

    /**
     * The map and the list are filled in step in the static block, so list index i, ordinal i and
     * seeded _id i all name the same type. For example, BAPTISM has ordinal 2, "Baptism" sits at
     * index 2, and it is inserted with _id 2.
     */
    private static Map<OrdinanceType, String> enumStringMap = new EnumMap<OrdinanceType, String>(OrdinanceType.class);
    private static List<String> stringList = new ArrayList<String>();

    static {
        // The order of the adds fixes the order of getList. A new constant must be appended at the
        // end of the declaration, added here, and inserted in CREATE_TABLE with _id equal to its
        // ordinal. Otherwise positions and stored ids drift apart.
        enumStringMap.put(UNKNOWN, "Unknown");
        stringList.add("Unknown");

        enumStringMap.put(SEAL_PARENT, "Seal Parent");
        stringList.add("Seal Parent");

        enumStringMap.put(BAPTISM, "Baptism");
        stringList.add("Baptism");

        enumStringMap.put(CONFIRMATION, "Confirmation");
        stringList.add("Confirmation");

        enumStringMap.put(ENDOWMENT, "Endowment");
        stringList.add("Endowment");

        enumStringMap.put(SEAL_SPOUSE, "Seal Spouse");
        stringList.add("Seal Spouse");

        enumStringMap.put(ORD_DEACON, "Ord Deacon");
        stringList.add("Ord Deacon");

        enumStringMap.put(ORD_TEACHER, "Ord Teacher");
        stringList.add("Ord Teacher");

        enumStringMap.put(ORD_PRIEST, "Ord Priest");
        stringList.add("Ord Priest");

        enumStringMap.put(ORD_ELDER, "Ord Elder");
        stringList.add("Ord Elder");

        enumStringMap.put(ORD_HP, "Ord Hp");
        stringList.add("Ord Hp");

        enumStringMap.put(ORD_SEVENTY, "Ord Seventy");
        stringList.add("Ord Seventy");

    }

    /**
     * Returns the string representation of a given key
     * - Should be treated as (read-only)
     *
     * @param key the key
     * @return the string that represents the key, or null if missing
     */
    public static String getString(OrdinanceType key) {
        // Every constant is mapped above, so null comes back only for a null key.
        return enumStringMap.get(key);
    }


    /**
     * Returns the list of strings (read-only)
     * - The list is in declaration order and unmodifiable
     *
     * @return the list of string values (read-only)
     */
    public static List<String> getList() {
        // Each call wraps the shared list in a read-only view, and add or remove on it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(stringList);
    }

}
