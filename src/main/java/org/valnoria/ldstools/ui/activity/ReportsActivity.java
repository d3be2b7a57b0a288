/*
 * Shows the reports screen in the drawer's single-pane layout. The constructor asks the app's
 * Injector to fill the fields, so analytics and internalIntents are ready before onCreate runs.
 * onCreate then reports the screen to analytics and registers the activity as a root activity with
 * InternalIntents. It also sets up the action bar with unit navigation and places a
 * ReportsListFragment in the pane.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.fragment.ReportsListFragment;
import org.valnoria.ldstools.ui.menu.UnitViewMode;

public class ReportsActivity extends LDSToolsDrawerActivity {
    public ReportsActivity() {
        Injector.get().inject(this);
    }

    @Inject
    InternalIntents internalIntents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_single_pane);
        analytics.postScreen("Reports");

        internalIntents.onStartRootActivity(ReportsActivity.class, this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            setupNavigation();
        }

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and replacing it again would throw away the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_pos1, ReportsListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected DrawerIconType getDrawerIconType() {
        return DrawerIconType.HAMBURGER;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Navigation is set on every resume, so on first launch setupUnitNavigation runs twice,
        // once from onCreate and once here.
        if (getSupportActionBar() != null) {
            setupNavigation();
        }
    }

    private void setupNavigation() {
        setupUnitNavigation(R.string.nav_reports, UnitViewMode.REPORTS);
    }
}
