/*
 * Shows the organization list in one pane or two. onCreate sets the layout, posts an analytics
 * screen event, registers as a root activity, configures the action bar, unit navigation and
 * drawer, and then checks the layout for a second pane. On a fresh start it adds the first-level
 * list fragment to pane 1. Selections arrive as OrganizationItemSelectedEvent through the Otto
 * bus, and the handler routes each one by the pane it came from. In single-pane mode the handler
 * starts a separate screen; in two-pane mode it swaps fragments in place.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.event.OrganizationItemSelectedEvent;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.menu.UnitViewMode;

public class OrganizationListActivity extends LDSToolsDrawerActivity implements ActionBar.OnNavigationListener {

    @Inject InternalIntents internalIntents;
    @Inject UnitMenu unitMenu;

    /**
     * Set only in onCreate, from whether the inflated layout contains fragment_pos2; the event
     * handler reads it to choose between opening a new screen and updating pane 2.
     */
    private boolean dualFragments = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.organization_list);

        bus.post(new LDSAnalyticScreenEvent("Organization List"));

        internalIntents.onStartRootActivity(OrganizationListActivity.class, this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.nav_callings);

        setupUnitSelection();
        setupDrawer(true, R.string.nav_callings, true);

        // check if we are using dual fragment layout
        dualFragments = findViewById(R.id.fragment_pos2) != null;

        // After recreation the FragmentManager restores the earlier fragments itself, so adding
        // one here again would stack a duplicate list in pane 1.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_pos1, OrganizationListItemsFragment.newInstance(1, dualFragments))
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again each time the activity returns to the foreground, so the unit navigation is
        // rebuilt and not only set up in onCreate.
        setupUnitSelection();
    }

    public void setupUnitSelection() {
        unitMenu.setupUnitNavigation(this, getSupportActionBar(), R.string.nav_callings, this, UnitViewMode.ALL);
    }

    @Subscribe
    public void onOrganizationItemSelected(OrganizationItemSelectedEvent event) {
        FragmentManager fm = getSupportFragmentManager();
        OrganizationListItemsFragment currentPos1Fragment = (OrganizationListItemsFragment) fm.findFragmentById(R.id.fragment_pos1);
        // This is null when the layout has no second pane.
        OrganizationListItemsFragment currentPos2Fragment = (OrganizationListItemsFragment) fm.findFragmentById(R.id.fragment_pos2);

        // A selection from pane 1 either fills pane 2 or, in single-pane mode, opens the items
        // screen for that organization.
        if (event.getCallerFragmentPos() == 1) {
            if (dualFragments) {
                // We are displaying both fragments.  Update the list in position 2
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_pos2, OrganizationListItemsFragment.newInstance(2,
                                event.getOrgTypeId(), event.getOrgTypeInstance(), false))
                        .commit();
            } else {
                // We are only displaying one at a time
                internalIntents.showOrganizationItems(this, event.getOrgTypeId(), event.getOrgTypeInstance());
            }
        } else {
            // When pane 1 holds a list with org type id 0, a pick in pane 2 moves the list one
            // level deeper. For example, if pane 2 shows org 5, instance 1, and the user picks org
            // 7, instance 2, then pane 1 becomes org 5/1 with 7/2 passed as its extra arguments
            // and pane 2 becomes 7/2. The back-stack entry lets Back restore the previous pair.
            if (currentPos1Fragment.getArgOrgTypeId() == 0) {
                fm.beginTransaction()
                        .replace(R.id.fragment_pos1, OrganizationListItemsFragment.newInstance(1,
                                currentPos2Fragment.getArgOrgTypeId(), currentPos2Fragment.getArgOrgTypeInstance(), true,
                                event.getOrgTypeId(), event.getOrgTypeInstance()))
                        .replace(R.id.fragment_pos2, OrganizationListItemsFragment.newInstance(2,
                                event.getOrgTypeId(), event.getOrgTypeInstance(), false))
                        .addToBackStack(null)
                        .commit();
            } else {
                // Otherwise only pane 2 is replaced, with no back-stack entry, so Back does not
                // undo this step.
                fm.beginTransaction()
                        .replace(R.id.fragment_pos2, OrganizationListItemsFragment.newInstance(2,
                                event.getOrgTypeId(), event.getOrgTypeInstance(), false))
                        .commit();
            }
        }
    }
}
