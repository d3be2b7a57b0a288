/*
 * Builds and runs a raw SELECT on HOUSEHOLD_SEARCH_VIEW that matches each space-separated search
 * word through QueryUtil, optionally narrows by stake and unit id, and sorts by the first
 * suggestion text in locale order.
 */
package org.valnoria.ldstools.domain.householdsearchview;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.util.QueryUtil;

@Singleton
public class HouseholdSearchViewManager extends HouseholdSearchViewBaseManager {

    @Inject
    QueryUtil queryUtil;

    /**
     * Find households by search text and stakeUnitId, unitId filter
     */
    public Cursor findByTextAndUnitId(String text, long stakeUnitId, long unitId) {

        // Splitting on single spaces gives one term per word, e.g. "ann lee" becomes ["ann",
        // "lee"].
        String whereArgs[] = text.split(" ");

        final List<String> params = new ArrayList<>();

        StringBuilder builder = new StringBuilder("SELECT * FROM ").append(TABLE);
        queryUtil.appendSearchFilter(builder, params, C_SEARCH_TEXT, whereArgs, true);

        if (stakeUnitId > 0) {
            builder.append(" AND ").append(C_STAKE_UNIT_ID).append(" = ? ");
            params.add(Long.toString(stakeUnitId));
        }

        if (unitId > 0) {
            // When both ids are equal the unit filter would repeat the stake filter, so it is
            // skipped: stake 5 with unit 5 adds one clause, stake 5 with unit 7 adds two.
            if (stakeUnitId != unitId) {
                builder.append(" AND ").append(C_UNIT_ID).append(" = ? ");
                params.add(Long.toString(unitId));
            }
        }

        builder.append(" ORDER BY ").append(C_SUGGEST_TEXT1).append(" COLLATE LOCALIZED");

        return findCursorByRawQuery(builder.toString(), params.toArray(new String[params.size()]));
    }
}
