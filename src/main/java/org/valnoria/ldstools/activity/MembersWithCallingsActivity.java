/*
 * Shows the members-with-callings report as swipeable tabs, one MembersWithCallingsFragment per
 * MembersWithCallingsSection. onCreate inflates the layout, binds its views with ButterKnife,
 * posts an analytics screen event, and sets up the action bar with unit navigation. It then shows
 * or hides the banner and gives the pager its adapter. An accepted unit selection calls
 * notifyDataSetChanged, and POSITION_NONE from getItemPosition makes the pager rebuild every page.
 * The banner follows a saved preference, which closing the banner turns off.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;

import java.util.Locale;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsSection;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.menu.UnitViewMode;
import org.valnoria.ldstools.prefs.Prefs;

public class MembersWithCallingsActivity extends LDSToolsDrawerActivity implements ActionBar.OnNavigationListener {

    @Inject Prefs prefs;

    /**
     * Bound by MembersWithCallingsActivity$$ViewInjector during onCreate; the fields are
     * package-visible so that class can assign them.
     */
    @InjectView(R.id.list_message) View listMessageView;
    @InjectView(R.id.list_message_text) TextView listMessageTextView;
    @InjectView(R.id.tabs) PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager) ViewPager viewPager;

    private SectionsPagerAdapter pageAdapter;
    @Inject UnitMenu unitMenu;

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Activity Lifecycle
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.members_with_callings_report);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.inject(this);

        bus.post(new LDSAnalyticScreenEvent("Members with Callings"));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.report_members_with_callings);
        unitMenu.setupUnitNavigation(this, actionBar, R.string.report_members_with_callings, this, UnitViewMode.REPORTS);

        setupListMessage();

        pageAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // The adapter goes on the pager before the tab strip, which reads the tab count and titles
        // from it.
        tabs.setViewPager(viewPager);

        setupDrawer(false, R.string.report_members_with_callings, true);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Sub Classes
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new MembersWithCallingsFragment();
            Bundle args = new Bundle();
            // The section is stored under the literal key ARG_REPORT_SECTION for
            // MembersWithCallingsFragment to read. getSectionOrder decides which section sits at
            // each position.
            args.putSerializable("ARG_REPORT_SECTION", MembersWithCallingsSection.getSectionOrder(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // There is one tab per enum constant, so getSectionOrder has to handle positions 0
            // through values().length - 1.
            return MembersWithCallingsSection.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Locale l = Locale.getDefault();
            int resId = MembersWithCallingsSection.getSectionOrder(position).getStringResId();
            // Titles are upper-cased with the default locale, so casing follows the device
            // language.
            return MembersWithCallingsActivity.this.getString(resId).toUpperCase(l);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page fragment,
            // so none keep data from the previous unit.
            return PagerAdapter.POSITION_NONE;
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Support Methods
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Construct and display the list message based on the current list and preferences.
     */
    private void setupListMessage() {
        listMessageTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.list_dot), null, null, null);
        listMessageTextView.setText(R.string.members_with_not_set_apart_message);
        // Unlike the moved-in report, visibility here depends only on the preference, with no
        // per-unit count.
        listMessageView.setVisibility(prefs.showListMessageMemberCallings() ? View.VISIBLE : View.GONE);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Listeners
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled;
        switch (menuItem.getItemId()) {
        case android.R.id.home:
            // Up finishes the activity; other items return false so they can be handled elsewhere.
            finish();
            handled = true;
            break;

        default:
            handled = false;
            break;
        }
        return handled;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Pages refresh only when unitMenu accepts the selection; the method returns true
        // regardless.
        boolean handled = unitMenu.onUnitSelected(itemId);
        if (handled)
            pageAdapter.notifyDataSetChanged();

        return true;
    }

    public void onListMessageCloseClicked(View v) {
        listMessageView.setVisibility(View.GONE);
        // Persisting false keeps setupListMessage from showing the banner when the screen is
        // created again.
        prefs.saveShowListMessageMemberCallings(false);
    }
}
