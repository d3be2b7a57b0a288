/*
 * Keeps the temple recommend states both as a lookup table and as display names. CREATE_TABLE
 * creates TEMPLE_RECOMMEND_STATUS and inserts rows 0 to 4, whose ids follow the constants'
 * ordinals; for example, LOST_OR_STOLEN is ordinal 3 and row 3 is 'Lost Or Stolen'. The static
 * block builds the constant-to-name map and the ordered name list from the same literals.
 */
package org.valnoria.ldstools.domain.templerecommendstatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum TempleRecommendStatus {
    UNKNOWN,
    ACTIVE,
    EXPIRED,
    LOST_OR_STOLEN,
    CANCELED;

    /**
     * The seeded names must match the static block's strings exactly. UNIQUE(NAME) makes an INSERT
     * with a repeated name fail.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS TEMPLE_RECOMMEND_STATUS (_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "NAME TEXT NOT NULL," +
                "UNIQUE(NAME)" +
            ");" +
            "INSERT INTO TEMPLE_RECOMMEND_STATUS (_id, NAME) VALUES (0, 'Unknown');" +
            "INSERT INTO TEMPLE_RECOMMEND_STATUS (_id, NAME) VALUES (1, 'Active');" +
            "INSERT INTO TEMPLE_RECOMMEND_STATUS (_id, NAME) VALUES (2, 'Expired');" +
            "INSERT INTO TEMPLE_RECOMMEND_STATUS (_id, NAME) VALUES (3, 'Lost Or Stolen');" +
            "INSERT INTO TEMPLE_RECOMMEND_STATUS (_id, NAME) VALUES (4, 'Canceled');";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS TEMPLE_RECOMMEND_STATUS;";


    public static final String DATABASE = "ldstoolz";
    public static final String TABLE = "TEMPLE_RECOMMEND_STATUS";
    public static final String FULL_TABLE = "ldstoolz.TEMPLE_RECOMMEND_STATUS";

    public static final String C_ID = "_id";
    public static final String C_NAME = "NAME";

    public static final String FULL_C_ID = "TEMPLE_RECOMMEND_STATUS._id";
    public static final String FULL_C_NAME = "TEMPLE_RECOMMEND_STATUS.NAME";


    public static final String PRIMARY_KEY_COLUMN = "_id";


    private static Map<TempleRecommendStatus, String> enumStringMap = new EnumMap<TempleRecommendStatus, String>(TempleRecommendStatus.class);
    private static List<String> stringList = new ArrayList<String>();
    static {
        // Puts and adds follow declaration order, so stringList.get(n) is the name of the constant
        // with ordinal n.
        enumStringMap.put(UNKNOWN, "Unknown");
            stringList.add("Unknown");
        enumStringMap.put(ACTIVE, "Active");
            stringList.add("Active");
        enumStringMap.put(EXPIRED, "Expired");
            stringList.add("Expired");
        enumStringMap.put(LOST_OR_STOLEN, "Lost Or Stolen");
            stringList.add("Lost Or Stolen");
        enumStringMap.put(CANCELED, "Canceled");
            stringList.add("Canceled");
    }

    /**
     * Looks up the constant's name in the EnumMap, which has an entry for each of the five
     * constants.
     */
    public static String getString(TempleRecommendStatus templeRecommendStatus) {
        return enumStringMap.get(templeRecommendStatus);
    }

    /**
     * Wraps the list in a new unmodifiable view on each call; the backing list itself is never
     * handed out.
     */
    public static List<String> getList() {
        return Collections.unmodifiableList(stringList);
    }
}
