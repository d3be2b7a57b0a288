/*
 * Shows the birthday report screen inside the drawer layout. onCreate sets the layout and posts a
 * "Birthday List" analytics screen event. It then gives the action bar an up button and title,
 * adds unit navigation in REPORTS mode, and sets up the drawer. Selecting home finishes the
 * activity.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.menu.UnitViewMode;

public class BirthdayReportActivity extends LDSToolsDrawerActivity implements ActionBar.OnNavigationListener {

   @Inject UnitMenu unitMenu;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The superclass call comes first because bus and setupDrawer come from
      // LDSToolsDrawerActivity.
      super.onCreate(savedInstanceState);

      setContentView(R.layout.birthday_report);
      bus.post(new LDSAnalyticScreenEvent("Birthday List"));

      ActionBar actionBar = getSupportActionBar();
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(R.string.report_birthday_list);

      // Set up unit navigation in the action bar
      unitMenu.setupUnitNavigation(this, actionBar, R.string.report_birthday_list, this, UnitViewMode.REPORTS);

      setupDrawer(false, R.string.report_birthday_list, true);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      boolean result = false;
      switch (item.getItemId()) {
         case android.R.id.home:
            // Only home is handled, and any other item returns false.
            finish();  // Kill current activity and return to the calling activity
            result = true;
            break;
         default:
            break;
      }
      return result;
   }
}
