/*
 * Shows the callings of one organization, chosen by the org type id and instance passed as intent
 * extras. onCreate reads those extras, uses setupUnitSelection to look up the organization name
 * for the navigation bar and drawer title, and adds one pane-1 fragment on a fresh start. The Home
 * button closes the screen. A selection made in the fragment arrives as a bus event and opens
 * another screen of this kind for the chosen organization through InternalIntents.
 */
package org.valnoria.ldstools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.event.OrganizationItemSelectedEvent;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.menu.UnitViewMode;
import org.valnoria.ldstools.prefs.Prefs;

public class OrganizationListItemsActivity extends LDSToolsDrawerActivity implements ActionBar.OnNavigationListener {

    /**
     * Callers must store this extra as a long and the instance extra as an int, because
     * getLongExtra and getIntExtra return the default when the stored type differs.
     */
    public static final String EXTRA_ORG_TYPE_ID = "orgTypeID";
    public static final String EXTRA_ORG_TYPE_INSTANCE = "orgTypeInstance";

    @Inject Prefs prefs;
    @Inject InternalIntents internalIntents;
    @Inject OrganizationManager organizationManager;
    @Inject UnitMenu unitMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.organization_callings);

        bus.post(new LDSAnalyticScreenEvent("Organization List Items"));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // This runs before setupDrawer because the drawer uses the organization name it returns as
        // its title.
        String orgName = setupUnitSelection();
        setupDrawer(false, orgName, true);

        Intent intent = getIntent();
        // If either extra is missing it reads as 0, and that 0 is passed on to the fragment.
        long orgTypeId = intent.getLongExtra(EXTRA_ORG_TYPE_ID, 0);
        int orgTypeInstance = intent.getIntExtra(EXTRA_ORG_TYPE_INSTANCE, 0);

        // On recreation the restored fragment is kept, and a second one is not added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_pos1, OrganizationListItemsFragment.newInstance(1, orgTypeId, orgTypeInstance, false))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        boolean isHandled;

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Finishing returns to whichever activity started this one, not to a fixed parent
                // screen.
                finish();
                isHandled = true;
                break;

            default:
                isHandled = super.onOptionsItemSelected(menuItem);
                break;
        }

        return isHandled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupUnitSelection();
    }

    /**
     * Reads the extras again instead of keeping them in fields, so onResume can call it too. It
     * then looks up the name, sets up navigation in ORGANIZATION_CALLINGS mode and returns the
     * name.
     */
    public String setupUnitSelection() {
        long orgTypeID = getIntent().getLongExtra(EXTRA_ORG_TYPE_ID, 0);
        int orgTypeInstance = getIntent().getIntExtra(EXTRA_ORG_TYPE_INSTANCE, 0);
        String orgName = organizationManager.findNameByOrgTypeId(orgTypeID, orgTypeInstance);
        unitMenu.setupUnitNavigation(this, getSupportActionBar(), orgName, this, UnitViewMode.ORGANIZATION_CALLINGS, orgTypeID, orgTypeInstance, null);
        return orgName;
    }

    @Subscribe
    public void onOrganizationItemSelected(OrganizationItemSelectedEvent event) {
        // There is only a single pane here, so every selection opens a new screen instead of
        // updating this one.
        internalIntents.showOrganizationItems(this, event.getOrgTypeId(), event.getOrgTypeInstance());
    }
}
