/*
 * Hosts BirthdayOrganizationFragment in a single-pane drawer layout with a back-arrow toolbar
 * titled as the birthday report. It posts a "Birthday List" screen view on each creation.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.fragment.BirthdayOrganizationFragment;
import org.valnoria.ldstools.ui.menu.UnitViewMode;

public class BirthdayOrganizationListActivity extends LDSToolsDrawerActivity {

	InternalIntents internalIntents;

	public BirthdayOrganizationListActivity() {
		Injector.get().inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_drawer_single_pane);

		// Posted on every onCreate, so a configuration change such as rotation reports the screen
		// again.
		analytics.postScreen("Birthday List");

		setupToolbar();

		// After recreation the FragmentManager restores the existing fragment, so adding another
		// here would stack a duplicate in fragment_pos1.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.fragment_pos1, BirthdayOrganizationFragment.newInstance())
					.commit();
		}
	}

	@Override
	protected DrawerIconType getDrawerIconType() {
		return DrawerIconType.BACK_ARROW;
	}

	private void setupToolbar() {
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setHomeButtonEnabled(true);
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setTitle(R.string.report_birthday_list);
			// Same title and REPORTS mode as BirthdayOrganizationActivity, so the list and detail
			// screens show the same unit navigation.
			setupUnitNavigation(R.string.report_birthday_list, UnitViewMode.REPORTS);
		}
	}
}
