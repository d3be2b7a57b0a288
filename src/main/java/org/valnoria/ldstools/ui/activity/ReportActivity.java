/*
 * Hosts one fragment whose class name, title resource and optional analytics screen name arrive as
 * intent extras, giving reports a shared shell with a back arrow. onCreate reads the extras, sets
 * up the action bar and unit navigation, and adds the fragment under FRAGMENT_TAG only on a fresh
 * start. onBackPressed later finds the fragment by that tag and lets it consume the back press
 * first.
 */
package org.valnoria.ldstools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.backstack.OnBackPressedHandler;
import org.valnoria.ldstools.ui.menu.UnitViewMode;

/**
 * Activity to hold a report fragment.
 */
public class ReportActivity extends LDSToolsDrawerActivity {

	public static final String FRAGMENT_TAG = "FRAGMENT_TAG";

	public static final String EXTRAS_FRAGMENT_CLASS_NAME = "FRAGMENT_CLASS_NAME";

	public static final String EXTRAS_TITLE = "TITLE_RES_ID";

	public static final String EXTRAS_ANALYTICS_EVENT_NAME = "ANALYTICS_EVENT_NAME";

	public ReportActivity() {
		// Injection runs in the constructor, so inherited fields such as analytics are already set
		// by the time onCreate uses them.
		Injector.get().inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		Intent intent = getIntent();

		if (intent.hasExtra(EXTRAS_ANALYTICS_EVENT_NAME)) {
			analytics.postScreen(intent.getStringExtra(EXTRAS_ANALYTICS_EVENT_NAME));
		}

		// The resource id read here serves both the action bar title and the unit navigation setup
		// below.
		int titleResId = intent.getIntExtra(EXTRAS_TITLE, 0);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(titleResId);
		}

		setupUnitNavigation(titleResId, UnitViewMode.REPORTS);

		// On orientation change the fragment is restored by the fragment manager
		if (savedInstanceState == null) {
			Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRAS_FRAGMENT_CLASS_NAME));
			getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, FRAGMENT_TAG).commit();
		}
	}

	@Override
	protected DrawerIconType getDrawerIconType() {
		return DrawerIconType.BACK_ARROW;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();

		// Navigate back to the calling activity on back arrow button click
		if (itemId == android.R.id.home) {
			// Routes the toolbar back arrow through onBackPressed, so the hosted fragment gets the
			// same chance to intercept it as the system back button.
			onBackPressed();
			return true;
		}

		// Other menu items are reported as unhandled without passing them to the superclass.
		return false;
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
		if (fragment instanceof OnBackPressedHandler) {
			OnBackPressedHandler onBackPressedHandler = (OnBackPressedHandler)fragment;
			// Check if the fragment handles its own onBackPressed event
			if (onBackPressedHandler.onBackPressed()) {
				return;
			}
		}

		super.onBackPressed();
	}
}
