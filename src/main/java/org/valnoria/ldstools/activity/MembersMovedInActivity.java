/*
 * Shows the members-moved-in report as swipeable tabs, one MembersMovedInFragment per
 * MembersMovedInSection. onCreate inflates the layout, finds its views, posts an analytics screen
 * event, and sets up the action bar with unit navigation. It then shows or hides a warning banner
 * and attaches the pager adapter. An accepted unit selection calls notifyDataSetChanged, and
 * because getItemPosition answers POSITION_NONE, the pager rebuilds every page. The banner depends
 * on a saved preference and on the current unit's count of members with an unknown prior unit.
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

import com.astuetz.PagerSlidingTabStrip;

import java.util.Locale;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInSection;
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInViewManager;
import org.valnoria.ldstools.domain.unit.Unit;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.menu.UnitViewMode;
import org.valnoria.ldstools.prefs.Prefs;

public class MembersMovedInActivity extends LDSToolsDrawerActivity implements ActionBar.OnNavigationListener {

    /**
     * Filled by MembersMovedInActivity$$InjectAdapter. onCreate and setupListMessage dereference
     * these fields, so injection has to have happened before those run.
     */
    @Inject Prefs prefs;
    @Inject MembersMovedInViewManager membersMovedInViewManager;
    @Inject UnitManager unitManager;

    /**
     * Looked up by findViewItems after setContentView; these fields are null before that.
     */
    private View listMessageView;
    private TextView listMessageTextView;
    private PagerSlidingTabStrip tabs;
    private ViewPager viewPager;

    private SectionsPagerAdapter pageAdapter;
    @Inject UnitMenu unitMenu;

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Activity Lifecycle
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before findViewItems, because findViewById searches this inflated layout and
        // would return null otherwise.
        setContentView(R.layout.members_moved_in_report);

        findViewItems();

        bus.post(new LDSAnalyticScreenEvent("Members Moved In"));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.report_members_moved_in);
        unitMenu.setupUnitNavigation(this, actionBar, R.string.report_members_moved_in, this, UnitViewMode.REPORTS);

        setupListMessage();

        pageAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // The adapter is set on the pager first, because the tab strip reads the tab count and
        // titles from the pager's adapter.
        tabs.setViewPager(viewPager);

        setupDrawer(false, R.string.report_members_moved_in, true);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Support Methods
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    private void findViewItems() {
        listMessageView = findViewById(R.id.list_message);
        listMessageTextView = (TextView) findViewById(R.id.list_message_text);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);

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
            // Each page gets a new fragment, and its section travels in the fragment's arguments
            // under ARG_REPORT_SECTION; the fragment reads it back in onActivityCreated.
            // getSectionOrder decides which section appears at each position.
            Fragment fragment = new MembersMovedInFragment();
            Bundle args = new Bundle();
            args.putSerializable(MembersMovedInFragment.ARG_REPORT_SECTION, MembersMovedInSection.getSectionOrder(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // There is one tab per enum constant, so getSectionOrder must accept every position
            // from 0 to values().length - 1.
            return MembersMovedInSection.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Locale l = Locale.getDefault();
            int resId = MembersMovedInSection.getSectionOrder(position).getStringResId();
            // Titles are upper-cased with the device's default locale, so language-specific casing
            // rules apply.
            return MembersMovedInActivity.this.getString(resId).toUpperCase(l);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged treat every current page as gone. The pager
            // then destroys and recreates all fragments instead of keeping ones built for the
            // previous unit.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Construct and display the list message based on the current list and preferences.
     */
    private void setupListMessage() {
        listMessageTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.message_warning), null, null, null);
        listMessageTextView.setText(R.string.members_moved_in_unknown_prior_unit_message);

        boolean showMessage = true;
        // The count is queried only when the preference is on. For example, with the preference
        // on, a count of 3 shows the banner and a count of 0 hides it. With the preference off,
        // the banner is hidden without any query.
        if (prefs.showListMessageMembersMovedIn()) {
            Unit currentUnit = unitManager.findByRowId(prefs.getCurrentUnitId());
            if (membersMovedInViewManager.findUnknownPriorUnitCount(currentUnit) == 0) {
                showMessage = false;
            }
        } else {
            showMessage = false;
        }
        listMessageView.setVisibility((showMessage) ? View.VISIBLE : View.GONE);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Listeners
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled;
        switch (menuItem.getItemId()) {
        case android.R.id.home:
            // Up is handled by finishing this activity; any other item returns false so it can be
            // handled elsewhere.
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
        // The pages are rebuilt only when unitMenu accepts the selection. The method returns true
        // either way, marking the event as handled.
        if (unitMenu.onUnitSelected(itemId))
            pageAdapter.notifyDataSetChanged();

        return true;
    }

    public void onListMessageCloseClicked(View v) {
        listMessageView.setVisibility(View.GONE);
        // Persisting false keeps setupListMessage from showing the banner on later creations of
        // this screen.
        prefs.saveShowListMessageMembersMovedIn(false);
    }

}
