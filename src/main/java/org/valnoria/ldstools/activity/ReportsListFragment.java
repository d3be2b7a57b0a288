/*
 * Lists the reports available for the current unit and opens the matching report screen when a row
 * is tapped. Dependencies are injected in onCreate and the list view is bound in onCreateView.
 * updateUnitReports rebuilds the adapter from the manager's results for the unit id in
 * preferences. It runs in onActivityCreated, on each resume, and on each unit-changed event
 * received while the fragment is registered on the bus between resume and pause.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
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

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.ReportsListAdapter;
import org.valnoria.ldstools.domain.reportavailable.ReportAvailable;
import org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;

public class ReportsListFragment extends Fragment {
    public static final String TAG = LDSTools.createTag(ReportsListFragment.class);

    /**
     * Bundle key under which onSaveInstanceState stores the index of the first visible row.
     */
    private static final String SAVE_STATE_LIST_POS = "LIST_POS";

    @Inject Bus bus;
    @Inject Prefs prefs;
    @Inject InternalIntents internalIntents;
    @Inject ReportAvailableManager reportAvailableManager;

    @InjectView(R.id.list) ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Perform dependency injection
        LDSTools.injectFragment(this);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.reports_list, container, false);
        // Binding has to come after inflation because the list is looked up in the inflated view;
        // listView stays null until this runs.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        // The first refresh happens here, not in onCreateView, because updateUnitReports looks up
        // the empty-state view through the activity.
        super.onActivityCreated(savedState);
        // Show correct list
        updateUnitReports();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_STATE_LIST_POS, listView.getFirstVisiblePosition());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is limited to the resumed period, so unit changes made while paused are
        // missed. The list is refreshed here so it matches the current unit on return.
        bus.register(this);
        updateUnitReports();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This call pairs with the register in onResume; Otto rejects unregistering an object that
        // is not registered, so the two calls must stay matched.
        bus.unregister(this);
    }

    /**
     * The tapped adapter item is cast to ReportAvailable, so the adapter must hold those records.
     * Each listed type maps to one InternalIntents call that starts from the host activity, and
     * any other type does nothing.
     */
    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // Find the record
        ReportAvailable record = (ReportAvailable) listView.getAdapter().getItem(position);
        // Open the report matching the selected type
        switch (record.getReportType()) {
            case ACTION_INTERVIEW:
                internalIntents.showActionInterviewReport(getActivity());
                break;
            case BIRTHDAY:
                internalIntents.showBirthdayReport(getActivity());
                break;
            case MEMBERS_MOVED_IN:
                internalIntents.showMembersMovedInReport(getActivity());
                break;
            case MEMBERS_WITH_CALLINGS:
                internalIntents.showMembersWithCallingsReport(getActivity());
                break;
            case MEMBERS_WITHOUT_CALLINGS:
                internalIntents.showMembersWithoutCallingsReport(getActivity());
                break;
            case UNIT_STATISTICS:
                internalIntents.showUnitStatisticsReport(getActivity());
                break;
            case TEMPLE_REC_STATUS:
                internalIntents.showTempleRecommendStatusReport(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty result hides the empty-state view and installs a new adapter. An empty result
     * shows that view and clears the adapter so no stale rows remain. The manager must return a
     * list rather than null, since isEmpty is called on it.
     */
    private void updateUnitReports() {
        List<ReportAvailable> reportAvailables = reportAvailableManager.findAvailableReportsByUnit(prefs.getCurrentUnitId());
        View noRecordsView = getActivity().findViewById(R.id.no_reports);
        if (!reportAvailables.isEmpty()) {
            // Hide the no records text
            noRecordsView.setVisibility(View.GONE);
            // Update the ListView
            listView.setAdapter(new ReportsListAdapter(getActivity(), reportAvailables));
        } else {
            // Show the no records text
            noRecordsView.setVisibility(View.VISIBLE);
            // Update the ListView
            listView.setAdapter(null);
        }

    }

    /**
     * The bus delivers this only while the fragment is registered, and the whole list is rebuilt
     * each time.
     */
    @Subscribe
    public void onUnitChanged(UnitChangedEvent event) {
        updateUnitReports();
    }

}
