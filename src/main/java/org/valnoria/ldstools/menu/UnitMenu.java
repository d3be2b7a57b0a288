package org.valnoria.ldstools.menu;

import android.content.Context;
import android.support.v7.app.ActionBar;

import com.squareup.otto.Bus;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.adapter.UnitListAdapter;
import org.valnoria.ldstools.domain.unit.Unit;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * Singleton, so the injected Bus, Prefs and UnitManager are shared by every screen that builds the
 * unit dropdown.
 */
@Singleton
public class UnitMenu {

    @Inject
    Bus bus;
    @Inject
    Prefs prefs;
    @Inject
    UnitManager unitManager;

    public UnitMenu() {
    }

    /**
     * Show the unit dropdown list selection in the {@link android.support.v7.app.ActionBar}.
     */
    public void setupUnitNavigation(@Nonnull Context context,
                                    @Nonnull ActionBar actionBar,
                                    int navigationTitleResId,
                                    @Nullable ActionBar.OnNavigationListener navigationListener,
                                    @Nonnull UnitViewMode unitViewMode) {
        String navTitle = context.getString(navigationTitleResId);
        // Resolves the string resource here so every overload ends in the same list-building path.
        setupUnitNavigation(context, actionBar, navTitle, navigationListener, unitViewMode);
    }

    /**
     * Show the unit dropdown list selection in the {@link android.support.v7.app.ActionBar}.
     */
    public void setupUnitNavigation(@Nonnull Context context,
                                    @Nonnull ActionBar actionBar,
                                    @Nonnull String navigationTitle,
                                    @Nullable ActionBar.OnNavigationListener navigationListener,
                                    @Nonnull UnitViewMode unitViewMode) {
        // Passes -1 for orgId and callingId and no custom units; those are only read in the
        // ORGANIZATION_CALLINGS and CUSTOM_CALENDARS modes.
        setupUnitNavigation(context, actionBar, navigationTitle, navigationListener, unitViewMode, -1, -1, null);
    }

    /**
     * Show the unit dropdown list selection in the {@link android.support.v7.app.ActionBar}.
     */
    public void setupUnitNavigation(@Nonnull Context context,
                                    @Nonnull ActionBar actionBar,
                                    @Nonnull String navigationTitle,
                                    @Nullable ActionBar.OnNavigationListener navigationListener,
                                    @Nonnull UnitViewMode unitViewMode,
                                    long orgId, //Will be used when unitViewMode is ORGANIZATION_CALLINGS
                                    long callingId, //Will be used when unitViewMode is ORGANIZATION_CALLINGS
                                    @Nullable List<Unit> customUnits) { //Will be used (required) when unitViewMode is CUSTOM_CALENDARS
        //Set the navigation mode to list
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        // The dropdown replaces the title, so the title is hidden while list navigation is active.
        actionBar.setDisplayShowTitleEnabled(false);

        //Get the units
        List<Unit> units;
        switch (unitViewMode) {
            case ORGANIZATION_CALLINGS:
                //All units that match the orgId and callingId
                units = unitManager.findAllByOrgTypeId(orgId, (int) callingId);
                break;
            case REPORTS:
                units = unitManager.findAllReportUnits();
                break;
            case SUBSCRIBED_CALENDARS:
                units = unitManager.findAllCalendarUnits(context, true);
                break;
            case CUSTOM_CALENDARS:
                // The caller's list is used as given; a null here reaches the adapter unchanged.
                units = customUnits;
                break;
            default:
                //All saved units
                units = unitManager.findAll();
                break;
        }

        //Create/Set the adapter
        UnitListAdapter navListAdapter = new UnitListAdapter(context, navigationTitle, units);
        // The adapter must be set before any selection below, since positions are looked up in
        // this adapter.
        actionBar.setListNavigationCallbacks(navListAdapter, navigationListener);

        //Set selection
        switch (unitViewMode) {
            case REPORTS:
                //Reports require and automatically select a report unit
                long foundSelectedReportUnitId = findSelectedUnitId(units);
                int selectedItemPosition = navListAdapter.getPosition(foundSelectedReportUnitId);
                actionBar.setSelectedNavigationItem(selectedItemPosition);
                break;
            case SUBSCRIBED_CALENDARS:
                // Calendar modes always start at the first item rather than the saved unit.
                actionBar.setSelectedNavigationItem(0);
                break;
            case CUSTOM_CALENDARS:
                actionBar.setSelectedNavigationItem(0);
                break;
            default:
                //Set to selected unit
                selectedItemPosition = navListAdapter.getPosition(prefs.getCurrentUnitId());
                actionBar.setSelectedNavigationItem(selectedItemPosition);
                break;
        }
    }

    /**
     * Navigation drawer is open or closing.
     *
     * @param drawerOpen True, if open.
     */
    public void toggleDrawer(boolean drawerOpen, ActionBar actionBar, int drawerNameResId) {
        //Set the appropriate navigation mode
        actionBar.setNavigationMode(drawerOpen ? ActionBar.NAVIGATION_MODE_STANDARD : ActionBar.NAVIGATION_MODE_LIST);
        //Restore title
        actionBar.setDisplayShowTitleEnabled(drawerOpen);
        // Runs in both states, so the drawer name stays set as title even when the title is hidden
        // on close.
        actionBar.setTitle(drawerNameResId);
    }

    public boolean onUnitSelected(long unitId) {
        return onUnitSelected(unitId, true);
    }

    /**
     * Call this immediately after a unit is selected via a drop-down or clicked in an {@link android.widget.ListView}.
     *
     * @param unitId        Unit ID
     * @param saveSelection False, to post the {@link org.valnoria.ldstools.event.UnitChangedEvent} without saving the selection.
     * @return True, if the selected unit is <b>different</b> from the current selected unit and was saved, else false.
     */
    public boolean onUnitSelected(long unitId, boolean saveSelection) {
        //Switch to another unit
        if (saveSelection) {
            // Saving the same unit again posts nothing and returns false, so listeners are not
            // told about a non-change.
            if (prefs.getCurrentUnitId() != unitId) {
                //Save the selected unit id
                prefs.saveCurrentUnitId(unitId);
                //Let listeners know
                bus.post(new UnitChangedEvent(unitId));
                return true;
            }
        } else {
            //Just announce the unit changed. No saved selection
            bus.post(new UnitChangedEvent(unitId));
        }
        // The unsaved path also returns false even though an event was posted.
        return false;
    }

    /**
     * Find and select a unit id based on the previous selected id. Will fall back to the first in the list.
     * Note: will automatically save the selection when needed.
     */
    private long findSelectedUnitId(List<Unit> units) {
        // Falls back to the first unit and persists it, so later screens see the same choice; on
        // an empty list -1 is returned and nothing is saved.
        long currentUnitId = prefs.getCurrentUnitId();
        if (!containsUnitId(units, currentUnitId)) {
            //Current selection not in list
            long newUnitIDSelection;
            if (!units.isEmpty()) {
                //Select first in list
                newUnitIDSelection = units.get(0).getId();
                //Save the newly selected unitId
                prefs.saveCurrentUnitId(newUnitIDSelection);
                // Also reached when currentUnitId is already -1 and the list is non-empty, picking
                // the first unit.
                currentUnitId = newUnitIDSelection;
            } else {
                //No units added
                currentUnitId = -1;
            }
        }
        return currentUnitId;
    }

    /**
     * Search a local list for a unitId
     */
    private boolean containsUnitId(List<Unit> units, long unitId) {
        // Linear scan by id; the first match ends it.
        boolean contains = false;
        for (Unit unit : units) {
            if (unit.getId() == unitId) {
                contains = true;
                break;
            }
        }
        return contains;
    }
}
