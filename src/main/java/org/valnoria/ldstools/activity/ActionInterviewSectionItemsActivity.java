/*
 * Hosts the list of people in one action interview section. An integer intent extra is used as an
 * index into ActionInterviewSectionType to pick the section. The section's title is then looked up
 * for the current unit, based on whether that unit is a stake. That title drives both the unit
 * navigation and the drawer, and up navigation finishes the activity.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager;
import org.valnoria.ldstools.domain.actioninterviewsectiontype.ActionInterviewSectionType;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.menu.UnitViewMode;
import org.valnoria.ldstools.prefs.Prefs;

public class ActionInterviewSectionItemsActivity extends LDSToolsDrawerActivity implements ActionBar.OnNavigationListener {

    // ==============================================================
    // Constants
    public static final String EXTRAS_SECTION_TYPE_ID = "SECTION_TYPE_ID";

    // ==============================================================
    // Fields
    @Inject
    ActionInterviewSectionManager sectionManager;
    @Inject
    UnitManager unitManager;
    @Inject
    Prefs prefs;
    @Inject
    UnitMenu unitMenu;

    // ==============================================================
    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_interview_section_items);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        int sectionTypeId = getIntent().getIntExtra(EXTRAS_SECTION_TYPE_ID, 0);
        // The extra is treated as an ordinal: 0 (also the default when the extra is absent) gives
        // the first constant and 2 gives the third. A value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        ActionInterviewSectionType sectionType = ActionInterviewSectionType.values()[sectionTypeId];
        long unitId = prefs.getCurrentUnitId();
        boolean isStake = unitManager.isStake(unitId);
        String title = sectionManager.findSectionTitle(isStake, unitId, sectionType);

        unitMenu.setupUnitNavigation(this, actionBar, title, this, UnitViewMode.REPORTS);
        setupDrawer(false, title, true);
    }

    // ==============================================================
    // Events
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return false;
    }

}
