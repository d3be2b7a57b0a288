/*
 * Opens the reports screen. onCreate sets the layout and posts a "Reports" analytics screen event.
 * It then registers the activity as a root activity, enables home-as-up on the action bar, sets up
 * unit navigation in REPORTS mode and finally sets up the drawer. onResume runs the unit
 * navigation setup again, so on first launch it runs twice, once from each callback.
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

public class ReportsActivity extends LDSToolsDrawerActivity {

   @Inject
   InternalIntents internalIntents;

   @Inject
   UnitMenu unitMenu;

   @Override
   protected void onCreate(Bundle savedInstanceState) {

      // bus and setupDrawer are not declared here; they are inherited from LDSToolsDrawerActivity.
      super.onCreate(savedInstanceState);
      setContentView(R.layout.reports);

      bus.post(new LDSAnalyticScreenEvent("Reports"));

      // Starting a Root Activity
      internalIntents.onStartRootActivity(ReportsActivity.class, this);

      // Title Bar
      ActionBar actionBar = getSupportActionBar();
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);

      // Unit navigation
      unitMenu.setupUnitNavigation(this, actionBar, R.string.nav_reports, this, UnitViewMode.REPORTS);

      // Setup the drawer
      setupDrawer(true, R.string.nav_reports, true);
   }

   @Override
   protected void onResume() {
      super.onResume();

      // Fetches the action bar again with getSupportActionBar rather than keeping the one from
      // onCreate.
      unitMenu.setupUnitNavigation(this, getSupportActionBar(), R.string.nav_reports, this, UnitViewMode.REPORTS);
   }

}
