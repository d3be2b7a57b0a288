/*
 * Hosts the members-without-callings report as swipeable tabs, one per Gender value, each holding
 * a MembersWithoutCallingsFragment for that gender. onCreate loads the layout and posts an
 * analytics screen event. It then sets up the action bar and unit navigation, attaches the pager
 * adapter to the ViewPager and the tab strip, and finally sets up the drawer. When UnitMenu
 * reports that a newly picked unit changed the selection, the adapter recreates every page so each
 * list reloads for that unit.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;

import java.util.Locale;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.gender.Gender;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.menu.UnitViewMode;
import org.valnoria.ldstools.util.GenderUtil;

/**
 * Shows a list of members who do not have callings, with one tab per gender.
 *
 */
public class MembersWithoutCallingsActivity extends LDSToolsDrawerActivity implements ActionBar.OnNavigationListener {
	@Inject UnitMenu unitMenu;
	private PagerSlidingTabStrip tabs;
	private ViewPager viewPager;
	private SectionsPagerAdapter pageAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.members_without_callings_report);
		// Must run after setContentView, because the view lookups return null before the layout is
		// set, and the pager setup below uses both views.
		findViewItems();
		bus.post(new LDSAnalyticScreenEvent("Members without Callings"));

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.report_members_without_callings);

		// The activity is passed as the OnNavigationListener it implements, so unit picks arrive
		// in onNavigationItemSelected.
		unitMenu.setupUnitNavigation(this, actionBar, R.string.report_members_without_callings, this, UnitViewMode.REPORTS);

		// Create the adapter that will return a fragment for each gender tab.
		pageAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter.
		viewPager.setAdapter(pageAdapter);

		// Bind the tabs to the ViewPager
		tabs.setViewPager(viewPager);

		setupDrawer(false, R.string.report_members_without_callings, true);
	}


	private void findViewItems() {
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.pager);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isHandled = false;
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up closes this screen; any other item is left unhandled and returns false.
				this.finish();
				isHandled = true;
				break;
		}
		return isHandled;
	}


	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Reloads the pages only when onUnitSelected reports a change, yet the event counts as
		// handled either way.
		if (unitMenu.onUnitSelected(itemId)) {
			pageAdapter.notifyDataSetChanged();
		}
		return true;
	}


	/**
	 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding
	 * to one of the sections/tabs/pages.
	 */
	private class SectionsPagerAdapter extends FragmentStatePagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}


		@Override
		public Fragment getItem(int position) {
			// Creates a new fragment on each call; the gender travels in its arguments, so a
			// fragment the pager restores from state gets it back.
			Fragment fragment = new MembersWithoutCallingsFragment();
			Bundle args = new Bundle();
			args.putSerializable(MembersWithoutCallingsFragment.ARG_GENDER, GenderUtil.getGender(position));
			fragment.setArguments(args);
			return fragment;
		}


		@Override
		public int getCount() {
			// One page per Gender constant; a constant other than UNKNOWN, MALE or FEMALE would
			// get a null title from getPageTitle.
			return Gender.values().length;
		}


		@Override
		public CharSequence getPageTitle(int position) {
			// Default locale, used to upper-case each tab title.
			Locale l = Locale.getDefault();
			String title = null;
			switch (GenderUtil.getGender(position)) {
				case UNKNOWN:
					// UNKNOWN is the tab labelled with the all string.
					title = getString(R.string.all).toUpperCase(l);
					break;
				case MALE:
					title = getString(R.string.male).toUpperCase(l);
					break;
				case FEMALE:
					title = getString(R.string.female).toUpperCase(l);
					break;
			}
			return title;
		}


		@Override
		public int getItemPosition(Object object) {
			// Forces all pages to be recreated on notifyDataSetChanged, so a unit change reloads every list.
			return POSITION_NONE;
		}
	}
}
