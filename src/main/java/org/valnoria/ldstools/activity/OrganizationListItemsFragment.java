/*
 * Shows one level of an organization list for the current unit. Rows for callings and members open
 * an individual, while rows for sub-organizations post a selection event on the bus. Data comes
 * from a cursor loader that is restarted on each resume and on each unit change received while
 * resumed. onLoadFinished binds the data to the list, restores the scroll position and, in
 * dual-pane mode, re-checks the last selected organization. The selection and the scroll position
 * live in fields that are saved to and restored from the instance state, and the options menu acts
 * on the chosen organization through SMS, email, map and share intents.
 */
package org.valnoria.ldstools.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.OrganizationListItemAdapter;
import org.valnoria.ldstools.domain.individualmapitemview.IndividualMapItemViewManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemType;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.event.OrganizationItemSelectedEvent;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.loader.OrganizationListItemsLoader;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.PlayServicesUtil;

public class OrganizationListItemsFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<Cursor> {
    public static final String TAG = LDSTools.createTag(OrganizationListItemsFragment.class);

    /**
     * Argument keys read by the getters and by onActivityCreated; the SELECT pair names the row to
     * pre-check in dual-pane mode.
     */
    public static final String ARG_DUAL_FRAGMENT_MODE = "ARG_DUAL_FRAGMENT_MODE";
    public static final String ARG_FRAGMENT_POS = "ARG_FRAGMENT_POS";
    public static final String ARG_ORG_TYPE_ID = "ARG_ORG_TYPE_ID";
    public static final String ARG_ORG_TYPE_INSTANCE = "ARG_ORG_TYPE_INSTANCE";
    public static final String ARG_SELECT_ORG_TYPE_ID = "ARG_SELECT_ORG_TYPE_ID";
    public static final String ARG_SELECT_ORG_TYPE_INSTANCE = "ARG_SELECT_ORG_TYPE_INSTANCE";

    private static final int MSG_ORG_SELECTED = 1;

    /**
     * Instance-state keys for the scroll position (the first visible row and its top offset in
     * pixels) and for the last selected organization.
     */
    private final static String SAVE_STATE_LIST_POS = "LIST_POS";
    private final static String SAVE_STATE_LIST_POS_OFFSET = "LIST_POS_OFFSET";
    private final static String SAVE_STATE_LAST_SELECTED_ORG_TYPE_ID = "LIST_LAST_SELECTED_ORG_TYPE_ID";
    private final static String SAVE_STATE_LAST_SELECTED_ORG_TYPE_INSTANCE = "SAVE_STATE_LAST_SELECTED_ORG_TYPE_INSTANCE";

    /**
     * Fills the organization type, the instance and the selection with 0, so the getters read 0
     * for each of them.
     */
    public static OrganizationListItemsFragment newInstance(int fragmentPos, boolean showDualFragmentsDivider) {
        return newInstance(fragmentPos, 0, 0, showDualFragmentsDivider, 0, 0);
    }

    public static OrganizationListItemsFragment newInstance(int fragmentPos, long orgTypeId, int orgTypeInstance, boolean showDualFragmentsDivider) {
        return newInstance(fragmentPos, orgTypeId, orgTypeInstance, showDualFragmentsDivider, 0, 0);
    }

    public static OrganizationListItemsFragment newInstance(int fragmentPos, long orgTypeId, int orgTypeInstance, boolean showDualFragmentsDivider,
            long selectedOrgTypeId, int selectedOrgTypeInstance) {
        OrganizationListItemsFragment f = new OrganizationListItemsFragment();
        // Supply the inputs as arguments.
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_POS, fragmentPos);
        args.putLong(ARG_ORG_TYPE_ID, orgTypeId);
        args.putInt(ARG_ORG_TYPE_INSTANCE, orgTypeInstance);
        args.putBoolean(ARG_DUAL_FRAGMENT_MODE, showDualFragmentsDivider);
        args.putLong(ARG_SELECT_ORG_TYPE_ID, selectedOrgTypeId);
        args.putInt(ARG_SELECT_ORG_TYPE_INSTANCE, selectedOrgTypeInstance);
        f.setArguments(args);

        return f;
    }

    /**
     * These getters call getArguments without a null check, so they expect a fragment built by
     * newInstance.
     */
    public int getArgFragmentPos() {
        return getArguments().getInt(ARG_FRAGMENT_POS, 0);
    }

    public long getArgOrgTypeId() {
        return getArguments().getLong(ARG_ORG_TYPE_ID, 0);
    }

    public int getArgOrgTypeInstance() {
        return getArguments().getInt(ARG_ORG_TYPE_INSTANCE, 0);
    }

    @Inject Bus bus;
    @Inject ExternalIntents externalIntents;
    @Inject IndividualMapItemViewManager individualMapItemViewManager;
    @Inject InternalIntents internalIntents;
    @Inject OrganizationListItemViewManager organizationListItemViewManager;
    @Inject OrganizationManager organizationManager;
    @Inject PlayServicesUtil playServicesUtil;
    @Inject Prefs prefs;
    @Inject UnitManager unitManager;
    @InjectView(R.id.list) ListView listView;
    private OrganizationListItemAdapter listAdapter;
    /**
     * True until onActivityCreated has applied the selection arguments once; later calls on the
     * same instance keep the current selection instead.
     */
    private boolean firstLoad = true;
    private boolean dualFragments = false;
    private int currentPositionInList = 0;
    private int currentPositionInListOffset = 0;
    /**
     * The organization row that stays checked in dual-pane mode and that the menu acts on there;
     * both start at 0.
     */
    private long lastSelectedOrgTypeId = 0;
    private int lastSelectedOrgTypeInstance = 0;
    private long orgTypeId = 0;
    private int orgTypeInstance = 0;
    /**
     * Built on the thread that creates the fragment. The message carries no data, so the posted
     * event reads the selection fields when it runs, not when it was queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ORG_SELECTED:
                    bus.post(new OrganizationItemSelectedEvent(getArgFragmentPos(), lastSelectedOrgTypeId, lastSelectedOrgTypeInstance));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The injected fields, such as bus, prefs and the managers, are read by later callbacks,
        // so this call must stay ahead of them.
        LDSTools.injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.list_basic, container, false);

        // Inject Views
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            orgTypeId = args.getLong(ARG_ORG_TYPE_ID, 0);
            orgTypeInstance = args.getInt(ARG_ORG_TYPE_INSTANCE, 0);

            dualFragments = args.getBoolean(ARG_DUAL_FRAGMENT_MODE);

            // Arguments set the selection only the first time. On recreation, the saved state read
            // below overwrites it, so the restored selection wins.
            if (firstLoad) {
                // Initial selection comes from the arguments only once
                lastSelectedOrgTypeId = args.getLong(ARG_SELECT_ORG_TYPE_ID, 0);
                lastSelectedOrgTypeInstance = args.getInt(ARG_SELECT_ORG_TYPE_INSTANCE, 0);

                firstLoad = false;
            }
        }

        setHasOptionsMenu(true);

        // Single choice only in dual-pane mode, so that selectPosition can check a row; otherwise
        // no row stays checked.
        listView.setChoiceMode(!dualFragments ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_SINGLE);

        if (savedInstanceState != null) {
            currentPositionInList = savedInstanceState.getInt(SAVE_STATE_LIST_POS);
            currentPositionInListOffset = savedInstanceState.getInt(SAVE_STATE_LIST_POS_OFFSET);
            lastSelectedOrgTypeId = savedInstanceState.getLong(SAVE_STATE_LAST_SELECTED_ORG_TYPE_ID);
            lastSelectedOrgTypeInstance = savedInstanceState.getInt(SAVE_STATE_LAST_SELECTED_ORG_TYPE_INSTANCE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (listView != null) {
            // Example: if row 4 is the first visible row and its top is at -30 px, this saves 4
            // and -30, and the list later reopens with row 4 scrolled 30 px above the top edge. A
            // list with no child views saves an offset of 0.
            outState.putInt(SAVE_STATE_LIST_POS, listView.getFirstVisiblePosition());
            View v = listView.getChildAt(0);
            outState.putInt(SAVE_STATE_LIST_POS_OFFSET, (v == null) ? 0 : v.getTop());
        }

        outState.putLong(SAVE_STATE_LAST_SELECTED_ORG_TYPE_ID, lastSelectedOrgTypeId);
        outState.putInt(SAVE_STATE_LAST_SELECTED_ORG_TYPE_INSTANCE, lastSelectedOrgTypeInstance);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem mapMenuItem = menu.findItem(R.id.menu_show_on_map);

        // The map item may be absent because onCreateOptionsMenu inflates the menu only when
        // callings exist, hence the null check.
        if (!playServicesUtil.isGooglePlayInstalled()) {
            if (mapMenuItem != null) {
                mapMenuItem.setVisible(false);
            }
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu appears only if the current unit has at least one calling for this organization
        // type and instance; with a count of 0, nothing is inflated.
        long count = organizationListItemViewManager.findCallingCountByUnitAndOrgTypeId(prefs.getCurrentUnitId(), orgTypeId, orgTypeInstance);
        if (count > 0) {
            inflater.inflate(R.menu.organization_list_items_menu, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        boolean handled;

        // In dual-pane mode the actions target the last selected sub-organization; otherwise they
        // target the organization this fragment lists. Example: with orgTypeId 7 and a selection
        // of 12, the actions use 12 in dual-pane mode and 7 otherwise.
        long orgTypeToUse = dualFragments ? lastSelectedOrgTypeId : orgTypeId;
        int orgTypeInstanceToUse = dualFragments ? lastSelectedOrgTypeInstance : orgTypeInstance;

        switch (menuItem.getItemId()) {

            case R.id.menu_send_sms:
                externalIntents.createTextMessage(getActivity(),
                        organizationListItemViewManager.findAllSmsNumbersByListId(
                                prefs.getCurrentUnitId(), orgTypeToUse, orgTypeInstanceToUse));
                handled = true;
                break;
            case R.id.menu_send_email:
                externalIntents.createEmail(getActivity(),
                        organizationListItemViewManager.findAllEmailAddressesByListId(
                                prefs.getCurrentUnitId(), orgTypeToUse, orgTypeInstanceToUse));
                handled = true;
                break;
            case R.id.menu_show_on_map:
                internalIntents.showMapIndividualLocations(getActivity(),
                        individualMapItemViewManager.findAllByOrganization(prefs.getCurrentUnitId(),
                                orgTypeToUse, orgTypeInstanceToUse));
                handled = true;
                break;
            case R.id.menu_share:
                share(prefs.getCurrentUnitId(), orgTypeToUse, orgTypeInstanceToUse);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
        }

        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Must stay paired with the unregister in onPause. Unit-change events are missed while
        // paused, so the loader is restarted here to catch up.
        bus.register(this);

        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onPause() {
        super.onPause();

        bus.unregister(this);
    }

    @Subscribe
    public void onUnitChanged(UnitChangedEvent event) {
        // Reuses loader id 0, so the running load is replaced and onCreateLoader builds a fresh
        // loader from the same organization fields.
        getLoaderManager().restartLoader(0, null, this);
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position, long id) {
        // The adapter's view type decides the row kind. Person rows pass the row id as an
        // individual id, organization rows pass it as the selected organization type id together
        // with that row's instance, and any other type does nothing.
        int viewType = listAdapter.getItemViewType(position);
        OrganizationListItemType type = OrganizationListItemType.getType(viewType);

        switch (type) {
            case CALLING:
            case MEMBERS:
                internalIntents.showIndividual(getActivity(), id);
                break;
            case ORGANIZATION:
                int orgTypeInstance = listAdapter.getItemOrgTypeInstance(position);
                // The scroll position and the selection are recorded before the event is posted,
                // so they are already in place when listeners react or the view is rebuilt.
                saveLastPosition(id, orgTypeInstance);
                bus.post(new OrganizationItemSelectedEvent(getArgFragmentPos(), id, orgTypeInstance));
                break;
        }
    }

    // Share
    private void share(long currentUnitId, long orgTypeToUse, int orgTypeInstanceToUse) {
        String unitName = unitManager.findNameByUnitId(currentUnitId);
        String orgName = organizationManager.findNameByOrgTypeId(orgTypeToUse, orgTypeInstanceToUse);

        String subject = orgName + " - " + unitName;
        // Example: organization name "Org A" in unit "Unit B" gives the subject "Org A - Unit B".
        // The body is that subject, a colon, a blank line and then one name per line; with no
        // names, the body is only the heading.
        List<String> names = organizationListItemViewManager.findAllIndNameCallingNameByListId(currentUnitId, orgTypeToUse, orgTypeInstanceToUse);
        StringBuilder text = new StringBuilder();
        text.append(subject).append(": \n\n");
        for (String name : names) {
            text.append(name).append("\n");
        }

        externalIntents.share(getActivity(), subject, text.toString());
    }

    /**
     * Captures the same first-visible-row and top-offset pair as onSaveInstanceState, then records
     * the chosen organization.
     */
    private void saveLastPosition(long selectedOrgTypeId, int selectedOrgTypeInstance) {
        currentPositionInList = listView.getFirstVisiblePosition();
        View v = listView.getChildAt(0);
        currentPositionInListOffset = (v == null) ? 0 : v.getTop();

        lastSelectedOrgTypeId = selectedOrgTypeId;
        lastSelectedOrgTypeInstance = selectedOrgTypeInstance;
    }

    private long getCheckedItemId(long defaultId) {
        long[] ids = listView.getCheckedItemIds();
        // Returns the first checked row's id, or defaultId when the list reports no checked ids.
        return (ids.length > 0) ? ids[0] : defaultId;
    }

    // Loader
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Reads orgTypeId and orgTypeInstance, which are set in onActivityCreated, so the loader
        // must not be created before that callback.
        return new OrganizationListItemsLoader(LDSTools.getApplication(this), orgTypeId, orgTypeInstance);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> arg0, Cursor data) {
        // The adapter is reused only while the list still holds it. After the view is recreated,
        // the new list has no adapter, so a fresh adapter is built around the cursor.
        if ((listAdapter != null) && (listView.getAdapter() != null)) {
            listAdapter.changeCursor(data);
        }
        else {
            listAdapter = new OrganizationListItemAdapter(getActivity(), data);
            listView.setAdapter(listAdapter);
        }

        // The selection is reapplied after every load, since the new cursor replaces the rows.
        if (dualFragments) {
            selectPosition(lastSelectedOrgTypeId, lastSelectedOrgTypeInstance);
        }

        // NOTE: Important - the following needs to be called after all items are added to the adapter.  If not, the offset position may not be correctly calculated for the adapter!
        listView.setSelectionFromTop(currentPositionInList, currentPositionInListOffset);
    }

    private void selectPosition(long orgTypeId, int orgTypeInstance) {
        // Example: a request for id 9, instance 2, where row 3 matches, checks row 3 and keeps
        // instance 2. If no row matches, row 0 is checked, the id comes from it (or stays 9 when
        // no checked id is reported), and the instance comes from row 0, or stays 2 if the list is
        // empty.
        int position = listAdapter.findPosition(orgTypeId, orgTypeInstance);
        listView.setItemChecked(position < 0 ? 0 : position, true);

        // The id is re-read from the checked row so it matches the fallback row. The instance is
        // taken from the fallback row as well.
        lastSelectedOrgTypeId = getCheckedItemId(orgTypeId);
        lastSelectedOrgTypeInstance = (position < 0 && listAdapter.getCount() > 0) ? listAdapter.getItemOrgTypeInstance(0) : orgTypeInstance;

        // The event is posted from a queued message, so it goes out only after onLoadFinished has
        // finished restoring the scroll position.
        handler.sendEmptyMessage(MSG_ORG_SELECTED);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {
        // Drops the adapter's cursor when the loader's data is reset, so the list no longer reads
        // from it.
        if (listAdapter != null) {
            listAdapter.changeCursor(null);
        }
    }
}
