/*
 * Sets up the directory screen. After the drawer base class's onCreate it sets the directory
 * layout, posts a screen event on the bus and registers itself as a root activity with
 * internalIntents. It then gives the action bar an up button and the directory title, adds unit
 * navigation in the ALL view mode, and sets up the drawer.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.menu.UnitViewMode;

/**
 * Activity container for the Directory
 */
public class DirectoryActivity extends LDSToolsDrawerActivity {

    @Inject
    InternalIntents internalIntents;
    @Inject
    UnitMenu unitMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.directory);

        bus.post(new LDSAnalyticScreenEvent("Directory"));

        internalIntents.onStartRootActivity(DirectoryActivity.class, this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.nav_directory);

        // The action bar must be configured before unit navigation is attached to it, since the
        // same instance is handed over here.
        unitMenu.setupUnitNavigation(this, actionBar, R.string.nav_directory, this, UnitViewMode.ALL);

        setupDrawer(true, R.string.nav_directory, true);
    }

}
