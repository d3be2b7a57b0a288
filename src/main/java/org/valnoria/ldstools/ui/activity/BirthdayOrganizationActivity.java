/*
 * Shows the birthday list for one organization as two swipeable tabs, by date and by age. The
 * launching intent must carry EXTRA_ORG_TYPE_ID and EXTRA_ORG_TYPE_INSTANCE, which onCreate binds
 * and then hands unchanged to each tab's fragment. onCreate also sets the layout, links the
 * ViewPager to the TabLayout and posts an analytics event. A UnitChangedEvent reaches
 * onUnitChanged, which makes the adapter rebuild both fragments, and each tab selection posts a
 * second event named after that page's ViewType.
 */
package org.valnoria.ldstools.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import butterknife.BindView;
import butterknife.OnPageChange;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.valnoria.cdol.constants.OrganizationTypeEnum;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.fragment.BirthdayListByAgeFragment;
import org.valnoria.ldstools.ui.fragment.BirthdayListByDateFragment;
import org.valnoria.ldstools.ui.menu.UnitViewMode;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class BirthdayOrganizationActivity extends LDSToolsDrawerActivity {

    public static final String EXTRA_ORG_TYPE_ID = "EXTRA_ORG_TYPE_ID";
    public static final String EXTRA_ORG_TYPE_INSTANCE = "EXTRA_ORG_TYPE_INSTANCE";

    /**
     * Both values come from the intent and are required; they are passed as-is to both tab
     * fragments.
     */
    @BindExtra long orgTypeId;
    @BindExtra int orgTypeInstance;

    @BindView TabLayout tabLayout;
    @BindView ViewPager viewPager;

    @Inject Analytics analytics;
    @Inject InternalIntents internalIntents;
    private SectionsPagerAdapter pageAdapter;
    @Inject Prefs prefs;
    @Inject LdsUnitManager unitManager;

    public BirthdayOrganizationActivity() {
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are bound before any setup step because reportAnalytics and the pager fragments
        // read orgTypeId and orgTypeInstance.
        PocketKnife.bindExtras(this);
        setContentView(R.layout.activity_viewpager_with_drawer);
        setupToolbar();
        // Runs after setContentView because it uses tabLayout and viewPager, which are filled from
        // the tab_layout and view_pager views of that layout.
        setupViewPager();
        setToolbarExpandStickyView(tabLayout);
        reportAnalytics();
    }

    private void setupToolbar() {
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.report_birthday_list);
            setupUnitNavigation(R.string.report_birthday_list, UnitViewMode.REPORTS);
        }
    }

    private void setupViewPager() {
        pageAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void reportAnalytics() {
        String sortOption;
        // Any id of zero or below, including 0 when no real type was chosen, is reported as "All".
        // A positive id is narrowed to int and looked up; String.valueOf turns a failed lookup
        // into the text "null".
        if (orgTypeId <= 0) {
            sortOption = "All";
        } else {
            sortOption = String.valueOf(OrganizationTypeEnum.findOrganizationTypeById((int)orgTypeId));
        }
        Map<String, String> map = new HashMap<>();
        map.put("Sort Option", sortOption);
        analytics.postEvent("Birthday Organization Selected", map);
    }

    @Override
    protected DrawerIconType getDrawerIconType() {
        return DrawerIconType.BACK_ARROW;
    }

    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to DATE and position 1 to AGE; any other position also falls back to
            // DATE through getViewType.
            final ViewType viewType = getViewType(position);
            switch (viewType) {

                case DATE:
                    return BirthdayListByDateFragment.newInstance(orgTypeId, orgTypeInstance);

                case AGE:
                    return BirthdayListByAgeFragment.newInstance(orgTypeId, orgTypeInstance);
            }
            return BirthdayListByAgeFragment.newInstance(orgTypeId, orgTypeInstance); // To keep the compiler happy
        }

        /**
         * Page order is defined here and repeated in getPageTitle, so both switches must change
         * together to keep titles matching content.
         */
        public ViewType getViewType(int position) {
            switch (position) {

                case 1:
                    return ViewType.AGE;

                case 0:
                default:
                    return ViewType.DATE;
            }
        }

        @Override
        public int getCount() {
            // Gives two pages; adding a ViewType value adds a page, but getViewType would still
            // map it to DATE.
            return ViewType.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 1:
                    return getString(R.string.age);
                case 0:
                default:
                    return getString(R.string.date);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // always reload list if unit/organization changes
            return POSITION_NONE;
        }
    }

    /**
     * Called for UnitChangedEvent; the new fragments receive the same orgTypeId and
     * orgTypeInstance.
     */
    public void onUnitChanged(UnitChangedEvent ignored) {
        pageAdapter.notifyDataSetChanged();
    }

    enum ViewType {
        DATE, AGE
    }

    /**
     * Reached from the ViewPager's page-change listener; the posted value is the enum name, "DATE"
     * or "AGE".
     */
    @SuppressWarnings("unused")
    @OnPageChange
    public void onPageSelected(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("Sort Option", pageAdapter.getViewType(position).toString());
        analytics.postEvent("Birthday Sort Changed", params);
    }
}
