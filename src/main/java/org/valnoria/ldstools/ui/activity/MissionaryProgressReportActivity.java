/*
 * Hosts a MissionaryProgressReportFragment in a single-pane drawer layout, with a back-arrow
 * toolbar and unit navigation. The constructor injects dependencies. onCreate sets the layout,
 * adds the fragment on first launch only, and posts a screen view. The menu callback finishes the
 * activity on the home item, and the navigation callback forwards the chosen unit id to
 * selectUnit.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressReportFragment;
import org.valnoria.ldstools.ui.menu.UnitViewMode;

public class MissionaryProgressReportActivity extends LDSToolsDrawerActivity
  implements ActionBar.OnNavigationListener {

  /**
   * Injecting here, before onCreate runs, means analytics is already set when onCreate posts the
   * screen view.
   */
  public MissionaryProgressReportActivity() {
    // Injection
    Injector.get().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_drawer_single_pane);

    // On recreation the fragment manager restores the existing fragment, so replacing it again
    // would discard that fragment's state.
    if (savedInstanceState == null) {
      pushFragment();
    }

    setupToolbar();

    analytics.postScreen("Missionary Progress Record List");
  }

  @Override
  protected DrawerIconType getDrawerIconType() {
    return DrawerIconType.BACK_ARROW;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    // Returns false without calling super for any other item, so this class consumes only the home
    // (up) action.
    return false;
  }

  @Override
  public boolean onNavigationItemSelected(int itemPosition, long itemId) {
    selectUnit(itemId);
    return true;
  }

  private void setupToolbar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(R.string.missionary_progress_record);

      setupUnitNavigation(R.string.missionary_progress_record, UnitViewMode.MISSIONARY_PROGRESS_REPORT);
    }
  }

  private void pushFragment() {
    MissionaryProgressReportFragment homeClosedConferenceFragment = MissionaryProgressReportFragment.newInstance();
    getSupportFragmentManager().beginTransaction()
                               .replace(R.id.fragment_pos1, homeClosedConferenceFragment)
                               .commit();
  }
}
