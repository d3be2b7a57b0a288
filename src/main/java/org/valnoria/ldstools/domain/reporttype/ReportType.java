/*
 * Lists the report kinds and mirrors them in a REPORT_TYPE lookup table whose rows CREATE_TABLE
 * seeds. A static block fills an EnumMap from each constant to its display name. In the same pass
 * it builds a list of those names in declaration order, so getString(BIRTHDAY) and
 * getList().get(BIRTHDAY.ordinal()) both give "Birthday". Each seeded row's _id equals the
 * constant's ordinal and its NAME equals the mapped string, so the constants, the SQL and the
 * static block have to change together.
 */
package org.valnoria.ldstools.domain.reporttype;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum ReportType {
    UNKNOWN,
    ACTION_INTERVIEW,
    BIRTHDAY,
    MEMBERS_MOVED_IN,
    MEMBERS_WITH_CALLINGS,
    MEMBERS_WITHOUT_CALLINGS,
    TEMPLE_REC_STATUS,
    UNIT_STATISTICS;

    /**
     * One string holds the CREATE statement followed by eight INSERTs, separated by semicolons.
     * UNIQUE(NAME) rejects a second row with a repeated name.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS REPORT_TYPE (_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "NAME TEXT NOT NULL," +
                "UNIQUE(NAME)" +
            ");" +
            "INSERT INTO REPORT_TYPE (_id, NAME) VALUES (0, 'Unknown');" +
            "INSERT INTO REPORT_TYPE (_id, NAME) VALUES (1, 'Action Interview');" +
            "INSERT INTO REPORT_TYPE (_id, NAME) VALUES (2, 'Birthday');" +
            "INSERT INTO REPORT_TYPE (_id, NAME) VALUES (3, 'Members Moved In');" +
            "INSERT INTO REPORT_TYPE (_id, NAME) VALUES (4, 'Members With Callings');" +
            "INSERT INTO REPORT_TYPE (_id, NAME) VALUES (5, 'Members Without Callings');" +
            "INSERT INTO REPORT_TYPE (_id, NAME) VALUES (6, 'Temple Rec Status');" +
            "INSERT INTO REPORT_TYPE (_id, NAME) VALUES (7, 'Unit Statistics');";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS REPORT_TYPE;";


    public static final String DATABASE = "ldstoolz";
    public static final String TABLE = "REPORT_TYPE";
    public static final String FULL_TABLE = "ldstoolz.REPORT_TYPE";

    public static final String C_ID = "_id";
    public static final String C_NAME = "NAME";

    public static final String FULL_C_ID = "REPORT_TYPE._id";
    public static final String FULL_C_NAME = "REPORT_TYPE.NAME";


    public static final String PRIMARY_KEY_COLUMN = "_id";


    private static Map<ReportType, String> enumStringMap = new EnumMap<ReportType, String>(ReportType.class);
    private static List<String> stringList = new ArrayList<String>();
    static {
        // Each put is paired with an add in ordinal order, which keeps each list index equal to
        // its constant's ordinal.
        enumStringMap.put(UNKNOWN, "Unknown");
            stringList.add("Unknown");
        enumStringMap.put(ACTION_INTERVIEW, "Action Interview");
            stringList.add("Action Interview");
        enumStringMap.put(BIRTHDAY, "Birthday");
            stringList.add("Birthday");
        enumStringMap.put(MEMBERS_MOVED_IN, "Members Moved In");
            stringList.add("Members Moved In");
        enumStringMap.put(MEMBERS_WITH_CALLINGS, "Members With Callings");
            stringList.add("Members With Callings");
        enumStringMap.put(MEMBERS_WITHOUT_CALLINGS, "Members Without Callings");
            stringList.add("Members Without Callings");
        enumStringMap.put(TEMPLE_REC_STATUS, "Temple Rec Status");
            stringList.add("Temple Rec Status");
        enumStringMap.put(UNIT_STATISTICS, "Unit Statistics");
            stringList.add("Unit Statistics");
    }

    public static String getString(ReportType reportType) {
        return enumStringMap.get(reportType);
    }

    /**
     * Returns a read-only view, so callers cannot add, remove or reorder the shared names.
     */
    public static List<String> getList() {
        return Collections.unmodifiableList(stringList);
    }
}
