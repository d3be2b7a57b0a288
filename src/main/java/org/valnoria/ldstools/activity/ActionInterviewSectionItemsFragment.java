/*
 * Shows the people in one action interview section as a sticky-header list, with the section's
 * description as a footer. The section type comes from the hosting activity's intent extra and is
 * stored before loader 0 is restarted, because onCreateLoader builds the loader from that field.
 * The first cursor creates a single adapter, and later cursors are swapped into it with
 * changeCursor. While resumed, the fragment listens on the bus for unit changes, which reload both
 * the list and the description for the newly current unit.
 */
package org.valnoria.ldstools.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.ActionInterviewPersonAdapter;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager;
import org.valnoria.ldstools.domain.actioninterviewsectiontype.ActionInterviewSectionType;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.loader.ActionInterviewSectionIndividualsLoader;
import org.valnoria.ldstools.prefs.Prefs;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ActionInterviewSectionItemsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    // ==============================================================
    // Constants
    public static final String TAG = LDSTools.createTag(ActionInterviewSectionItemsFragment.class);

    // ==============================================================
    // Fields
    @InjectView(R.id.list)
    StickyListHeadersListView listView;

    private View descriptionLayout;
    private TextView descriptionTextView;

    @Inject
    ActionInterviewSectionManager sectionManager;
    @Inject
    ActionInterviewPersonViewManager viewManager;
    @Inject
    UnitManager unitManager;
    @Inject
    Prefs prefs;
    @Inject
    Bus bus;
    @Inject
    InternalIntents internalIntents;

    private ActionInterviewPersonAdapter listAdapter;
    private ActionInterviewSectionType sectionType;
    /**
     * Position restored with setSelection after each load; a unit change resets it to 0 so the new
     * unit's list starts at the top.
     */
    private int currentPositionInList = 0;

    // ==============================================================
    // Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onActivityCreated uses the prefs and managers
        // through loadSectionItems.
        LDSTools.injectFragment(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.action_interview_section_items_fragment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        // The footer is inflated without a parent and added here, before onLoadFinished attaches
        // the adapter; loadSectionDescription then decides whether it is visible.
        descriptionLayout = getActivity().getLayoutInflater().inflate(R.layout.action_interview_section_description, null, false);
        descriptionTextView = (TextView) descriptionLayout.findViewById(R.id.action_interview_section_description);
        listView.addFooterView(descriptionLayout);

        int sectionTypeId = getActivity().getIntent().getIntExtra(ActionInterviewSectionItemsActivity.EXTRAS_SECTION_TYPE_ID, 0);
        loadSectionItems(sectionTypeId);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
                onListItemClick(id);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so unit changes posted while the
        // fragment is paused are not received here.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    // ==============================================================
    // Events
    @Subscribe
    public void onUnitChanged(UnitChangedEvent event) {
        currentPositionInList = 0;
        // The reload runs only while the fragment is added to its activity, since it needs the
        // loader manager and the fragment's views.
        if (isAdded()) {
            getLoaderManager().restartLoader(0, null, this);
            loadSectionDescription();
        }
    }

    // ==============================================================
    // Public
    public void loadSectionItems(long sectionTypeId) {
        // The cast and the values() index treat the id as the enum ordinal, so an out-of-range id
        // throws. The section type must be set first: restartLoader discards any existing loader
        // 0, and onCreateLoader builds the new one from this field.
        this.sectionType = ActionInterviewSectionType.values()[(int) sectionTypeId];
        getLoaderManager().restartLoader(0, null, this);
        loadSectionDescription();
    }

    // ==============================================================
    // Private
    private void loadSectionDescription() {
        long unitId = prefs.getCurrentUnitId();
        boolean isStake = unitManager.isStake(unitId);
        String description = sectionManager.findSectionDescriptionByUnitAndType(isStake, unitId, sectionType);
        // A null or empty description hides the whole footer rather than leaving a blank row.
        if (description != null && description.length() > 0) {
            descriptionLayout.setVisibility(View.VISIBLE);
            descriptionTextView.setText(description);
        } else {
            descriptionLayout.setVisibility(View.GONE);
        }
    }

    // ==============================================================
    // List and loader callbacks
    public void onListItemClick(long id) {
        // Only non-negative row ids open an individual's screen; a negative id is ignored.
        if (id >= 0) {
            internalIntents.showIndividual(getActivity(), id);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new ActionInterviewSectionIndividualsLoader(LDSTools.getApplication(this), sectionType);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // The first result creates the adapter and attaches it to the list; later results only
        // swap the cursor, so the list keeps the same adapter.
        if (listAdapter == null) {
            this.listAdapter = new ActionInterviewPersonAdapter(getActivity(), cursor);
            listView.setAdapter(this.listAdapter);
        } else {
            this.listAdapter.changeCursor(cursor);
        }
        listView.setSelection(currentPositionInList);

        long unitId = prefs.getCurrentUnitId();
        // The stake flag is read again on each load because the current unit can change between
        // loads.
        listAdapter.setStakeView(unitManager.isStake(unitId));

        View noDataLayoutView = getActivity().findViewById(R.id.action_interview_section_description);

        if (viewManager.findCountBySectionType(unitManager.isStake(unitId), unitId, sectionType) == 0) {
            noDataLayoutView.setVisibility(View.VISIBLE);
        } else {
            noDataLayoutView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        // On reset the loader's cursor is about to become invalid, so the adapter drops it; the
        // null check covers a reset that comes before any load has finished.
        if (listAdapter != null) {
            listAdapter.changeCursor(null);
        }
    }

}
