/*
 * Reads unit rows through the query helpers inherited from UnitBaseManager and keeps no state of
 * its own beyond constant SQL. List queries return units sorted by stake, unit type and name, and
 * single-value lookups take a unit id. findAllUnitStakeIds and findAllUnitNameMap walk findAll to
 * build a set and a map. findAllCalendarUnits can put an all-calendars pseudo-unit at the front of
 * its list. findLdsUserUnitsText turns one unit row into a slash-separated path, using
 * getLdsUnitTypeId for the unit's type.
 */
package org.valnoria.ldstools.domain.unit;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Singleton;

import org.valnoria.cdol.constants.OrganizationType;
import org.valnoria.ldstools.R;

/**
 * Helper for Unit records
 */
@Singleton
public class UnitManager extends UnitBaseManager {

    /**
     * This is the same sort as the ORDER BY in the three list queries below, so changing one
     * without the others makes findAll and those queries sort differently.
     */
    private static final String DEFAULT_ORDER_BY = "LDS_STAKE_ID, UNIT_TYPE, UNIT_NAME";

    //language=text
    private static final String ORG_TYPE_UNITS_QUERY =
        "SELECT Unit.* FROM UNIT " +
            "JOIN ORGANIZATION ON ORGANIZATION.UNIT_ID = UNIT._id " +
            "AND ORGANIZATION.ORG_TYPE_ID = ?  " +
            "AND ORGANIZATION.ORG_TYPE_INSTANCE = ?  " +
            "ORDER BY LDS_STAKE_ID, UNIT_TYPE, UNIT_NAME";

    //language=text
    private static final String CALENDAR_UNITS_QUERY =
        "SELECT DISTINCT Unit.* FROM UNIT " +
            "JOIN CALENDAR ON CALENDAR.UNIT_ID = UNIT._id " +
            "ORDER BY LDS_STAKE_ID, UNIT_TYPE, UNIT_NAME";

    //language=text
    private static final String REPORT_UNITS_QUERY =
        "SELECT DISTINCT Unit.* FROM UNIT " +
            "JOIN REPORT_AVAILABLE ON REPORT_AVAILABLE.UNIT_ID = UNIT._id " +
            "ORDER BY LDS_STAKE_ID, UNIT_TYPE, UNIT_NAME";

    //language=text
    private static final String UNIT_NAME_QUERY =
        "SELECT UNIT_NAME FROM UNIT WHERE _id = ?";

    //language=text
    private static final String UNIT_STAKE_ID_QUERY =
        "SELECT LDS_STAKE_ID FROM UNIT WHERE _id = ?";

    @Override
    @Nonnull
    public List<Unit> findAll() {
        return findAllOrderBy(DEFAULT_ORDER_BY);
    }

    @Nonnull
    public List<Unit> findAllReportUnits() {
        // DISTINCT keeps one row per unit even when the unit has several REPORT_AVAILABLE rows.
        return findAllByRawQuery(REPORT_UNITS_QUERY, null);
    }

    @Nonnull
    public List<Unit> findAllCalendarUnits(@Nonnull Context context, boolean includeAllCalendars) {
        // This returns the units with at least one CALENDAR row, each listed once because of
        // DISTINCT.
        List<Unit> units = findAllByRawQuery(CALENDAR_UNITS_QUERY, null);

        if (includeAllCalendars) {
            addAllCalendarsItem(context, units);
        }

        return units;
    }

    /**
     * Inserts a pseudo-unit with id 0 and the localized all-calendars label at index 0, so it
     * shows first. The list passed in must accept insertion.
     */
    public void addAllCalendarsItem(@Nonnull Context context, @Nonnull List<Unit> units) {
        Unit allCalendarsUnit = new Unit();
        allCalendarsUnit.setId(0);
        allCalendarsUnit.setUnitName(context.getString(R.string.calendar_all));
        units.add(0, allCalendarsUnit);
    }

    @Nonnull
    public List<Unit> findAllByOrgTypeId(long orgTypeId, int orgTypeInstance) {
        // The organization query has no DISTINCT, so a unit comes back once for each ORGANIZATION
        // row that matches both the type id and the instance.
        return findAllByRawQuery(
            ORG_TYPE_UNITS_QUERY,
            new String[]{Long.toString(orgTypeId), Integer.toString(orgTypeInstance)}
        );
    }

    public boolean isStake(long unitId) {
        Unit unit = findByRowId(unitId);
        // An id with no row counts as not a stake.
        return unit != null && unit.isStakeUnit();
    }

    @Nullable
    public String findNameByUnitId(long unitId) {
        return findStringByRawQuery(UNIT_NAME_QUERY, new String[]{Long.toString(unitId)});
    }

    public long findStakeIdByUnitId(long unitId) {
        return findLongByRawQuery(UNIT_STAKE_ID_QUERY, new String[]{Long.toString(unitId)});
    }

    @Nonnull
    public Set<Long> findAllUnitStakeIds() {
        // Collects the ids of the units that are themselves stakes, taken from the full list. The
        // HashSet does not keep the sorted order.
        Set<Long> unitIds = new HashSet<>();

        List<Unit> units = findAll();
        for (Unit unit : units) {
            if (unit.isStakeUnit()) {
                unitIds.add(unit.getId());
            }
        }

        return unitIds;
    }

    @Nonnull
    public String findLdsUserUnitsText(long currentUserUnitId) {
        StringBuilder sb = new StringBuilder();

        Unit unit = findByRowId(currentUserUnitId);
        if (unit != null) {
            // Builds "/<unit type id>u<unit id>/<stake type id>u<stake id>/". For example, a ward
            // with id 12 in stake 34 gives "/Wu12/Su34/", where W and S are the ward and stake
            // organization type ids. An unknown unit id yields an empty string.
            sb.append('/')
              .append(getLdsUnitTypeId(unit.getUnitType()))
              .append('u')
              .append(unit.getId())
              .append('/')
              .append(OrganizationType.STAKE.getOrgTypeId())
              .append('u')
              .append(unit.getLdsStakeId())
              .append('/');
        }

        return sb.toString();
    }

    public static int getLdsUnitTypeId(UnitBaseRecord.UnitType type) {
        int orgTypeId;
        // Maps a unit type to its organization type id, or to -1 for any other type. A null type
        // throws NullPointerException at the switch.
        switch (type) {
            case STAKE:
                orgTypeId = OrganizationType.STAKE.getOrgTypeId();
                break;
            case WARD:
                orgTypeId = OrganizationType.WARD.getOrgTypeId();
                break;
            case BRANCH:
                orgTypeId = OrganizationType.BRANCH.getOrgTypeId();
                break;
            default:
                orgTypeId = -1;
        }
        return orgTypeId;
    }

    @Nonnull
    public Map<Long, String> findAllUnitNameMap() {
        // The map is keyed by unit id, and the HashMap drops the sorted order of findAll.
        Map<Long, String> map = new HashMap<>();
        List<Unit> units = findAll();
        for (Unit unit : units) {
            map.put(unit.getId(), unit.getUnitName());
        }
        return map;
    }

}
