/*
 * Shows the leader reports available for the currently selected unit as a list, and opens the
 * matching report screen when one is tapped. onCreate injects the manager, preferences and intent
 * helper that the rest of the class relies on. updateUnitReports queries reports by the unit id
 * stored in preferences. It then either shows an empty message or installs a fresh adapter that
 * calls back into onReportClick. The list is rebuilt on activity creation, on every start and
 * whenever a unit-change event arrives, so it follows the selected unit.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.leaderreport.LeaderReport;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.adapter.ReportsListAdapter;
import org.valnoria.ldstools.util.PermissionTypeEnum;

public class ReportsListFragment extends LDSToolsFragment implements ReportsListAdapter.OnReportClickListener {

    /**
     * Filled in by injection inside onCreate and null before that, so nothing here may use these
     * three fields earlier.
     */
    InternalIntents internalIntents;
    LeaderReportManager leaderReportManager;
    Prefs prefs;

    /**
     * Bound views, usable only between binding and unbinding; updateUnitReports touches both.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_text)
    TextView emptyText;


    public static ReportsListFragment newInstance() {
        return new ReportsListFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before onActivityCreated and onStart, which both read
        // leaderReportManager and prefs through updateUnitReports.
        Injector.get().inject(this);

        setHasOptionsMenu(true);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        updateUnitReports();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The unit-change event is missed while stopped, so the list is refreshed on return.
        updateUnitReports();
    }

    @Override
    public void onReportClick(LeaderReport leaderReport) {
        // The report's permission id picks the destination screen, and each case hands the hosting
        // activity to the intent helper. Any permission type not listed below matches no case,
        // because there is no default, so tapping that report does nothing.
        PermissionTypeEnum permissionType = PermissionTypeEnum.findPermissionTypeById(leaderReport.getPermissionId());
        switch (permissionType) {
            case ACTION_AND_INTERVIEW_LIST:
                internalIntents.showActionInterviewReport(getActivity());
                break;
            case BIRTHDAY_LIST:
                internalIntents.showBirthdayOrganizationListReport(getActivity());
                break;
            case NEW_MEMBER_REPORT:
                internalIntents.showNewMemberReport(getActivity());
                break;
            case MEMBERS_MOVED_IN:
                internalIntents.showMembersMovedInReport(getActivity());
                break;
            case MEMBERS_MOVED_OUT:
                internalIntents.showMembersMovedOutReport(getActivity());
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
            case TEMPLE_RECOMMEND_STATUS:
                internalIntents.showTempleRecommendStatusReport(getActivity());
                break;
            case MINISTERING:
                internalIntents.showMinisteringReport(getActivity());
                break;
            case MISSIONARY_PROGRESS:
                internalIntents.showMissionaryProgressReport(getActivity());
                break;
            case QUARTERLY_REPORT:
                internalIntents.showQuarterlyReport(getActivity());
                break;
        }

    }


    @Override
    protected void onUnitChanged(UnitChangedEvent event) {
        super.onUnitChanged(event);

        updateUnitReports();
    }

    private void updateUnitReports() {
        // Example: with three reports for the current unit, the else branch shows them in a new
        // adapter. Switching to a unit with none takes the first branch, which sets the adapter to
        // null so the earlier unit's rows do not stay on screen.
        List<LeaderReport> leaderReports = leaderReportManager.findAvailableReportsByUnit(prefs.getCurrentUnitId());
        if (leaderReports.isEmpty()) {
            emptyText.setText(R.string.report_no_reports);
            emptyText.setVisibility(View.VISIBLE);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(null);
        } else {
            emptyText.setVisibility(View.GONE);

            // A new adapter is built on each refresh, with this fragment as click listener, so
            // taps go to onReportClick.
            ReportsListAdapter reportsListAdapter = new ReportsListAdapter(getActivity(), leaderReports);
            reportsListAdapter.setOnReportClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(reportsListAdapter);
        }
    }

}
