/*
 * Enumerates database metadata kinds and carries the SQL and column names for the table that
 * stores them. Each constant's ordinal matches the _id inserted by CREATE_TABLE (Unknown 0, Views
 * Version 1). A static block fills the display-name map and list in declaration order, so getList
 * index and ordinal line up.
 */
package org.valnoria.ldstools.domain.databasemetadatatype;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum DatabaseMetadataType {

    UNKNOWN,
    VIEWS_VERSION;

    /**
     * The inserted ids must stay equal to the enum ordinals. Reordering the constants without
     * changing these rows would mismatch stored ids.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS DATABASE_METADATA_TYPE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,NAME TEXT NOT NULL,UNIQUE(NAME));"
            + "INSERT INTO DATABASE_METADATA_TYPE (_id, NAME) VALUES (0, 'Unknown');"
            + "INSERT INTO DATABASE_METADATA_TYPE (_id, NAME) VALUES (1, 'Views Version');";

    // Field names
    public static final String C_ID = "_id";
    public static final String TABLE = "DATABASE_METADATA_TYPE";
    public static final String C_NAME = "NAME";
    // Full column names
    public static final String FULL_TABLE = "ldstoolz.DATABASE_METADATA_TYPE";
    public static final String FULL_C_ID = "DATABASE_METADATA_TYPE._id";
    public static final String FULL_C_NAME = "DATABASE_METADATA_TYPE.NAME";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS DATABASE_METADATA_TYPE;";
    public static final String DATABASE = "ldstoolz";
    public static final String PRIMARY_KEY_COLUMN = C_ID;

    /**
     * Both collections are filled once at class load and are not changed afterwards by the shown
     * code.
     */
    static private Map<DatabaseMetadataType, String> enumStringMap = new EnumMap<>(DatabaseMetadataType.class);
    static private List<String> stringList = new ArrayList<>();

    static {
        enumStringMap.put(UNKNOWN, "Unknown");
        stringList.add("Unknown");
        enumStringMap.put(VIEWS_VERSION, "Views Version");
        // Adding order keeps list position equal to ordinal, e.g. "Views Version" at index 1.
        stringList.add("Views Version");
    }

    static public String getString(DatabaseMetadataType key) {
        return enumStringMap.get(key);
    }

    static public List<String> getList() {
        // Callers get a read-only view, so they cannot change the shared list.
        return Collections.unmodifiableList(stringList);
    }

}
