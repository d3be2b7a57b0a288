/*
 * Lists four image states and ties each to a display label and to a row of the IMAGE_STATUS lookup
 * table. The static block fills a label map and a label list in declaration order. CREATE_TABLE
 * inserts rows whose ids equal each constant's ordinal, from 0 for NO_IMAGE to 3 for UPLOADED, so
 * reordering the constants would break that match.
 */
package org.valnoria.ldstools.domain.imagestatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum ImageStatus {
    NO_IMAGE,
    DOWNLOADED,
    AWAITING_UPLOAD,
    UPLOADED;

    public static final String TABLE = "IMAGE_STATUS";
    public static final String DATABASE = "ldstoolz";
    public static final String FULL_TABLE = DATABASE+"."+TABLE;
    public static final String PRIMARY_KEY_COLUMN = "_id";

    // id Column
    public static final String C_ID = "_id";
    public static final String FULL_C_ID = TABLE+"."+C_ID;

    // name Column
    public static final String C_NAME = "NAME";
    public static final String FULL_C_NAME = TABLE+"."+C_NAME;

    private static Map<ImageStatus, String> enumStringMap = new EnumMap<>(ImageStatus.class);
    private static List<String> stringList = new ArrayList<>();

    static {
        enumStringMap.put(NO_IMAGE, "No Image");
        stringList.add("No Image");
        enumStringMap.put(DOWNLOADED, "Downloaded");
        stringList.add("Downloaded");
        enumStringMap.put(AWAITING_UPLOAD, "Awaiting Upload");
        stringList.add("Awaiting Upload");
        enumStringMap.put(UPLOADED, "Uploaded");
        stringList.add("Uploaded");
    }

    /**
     * Holds several semicolon-separated statements, the table and its four rows, in one string.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS IMAGE_STATUS (_id INTEGER PRIMARY KEY  AUTOINCREMENT,NAME TEXT NOT NULL);"+
            "INSERT INTO IMAGE_STATUS (_id, NAME) VALUES (0, 'No Image');"+
            "INSERT INTO IMAGE_STATUS (_id, NAME) VALUES (1, 'Downloaded');"+
            "INSERT INTO IMAGE_STATUS (_id, NAME) VALUES (2, 'Awaiting Upload');"+
            "INSERT INTO IMAGE_STATUS (_id, NAME) VALUES (3, 'Uploaded');";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS IMAGE_STATUS;";

    public static String getString(ImageStatus key) {
        return enumStringMap.get(key);
    }

    /**
     * Returns a read-only view in ordinal order, so getList().get(DOWNLOADED.ordinal()) gives the
     * same label as getString(DOWNLOADED).
     */
    public static List<String> getList() {
        return Collections.unmodifiableList(stringList);
    }
}
