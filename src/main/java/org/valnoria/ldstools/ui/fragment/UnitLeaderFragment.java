/*
 * Shows one unit leader's details for a member in a moved-in or moved-out report: the header, the
 * member's name, the unit's name, number and address, and the leader's name, position, phones and
 * email. newInstance packs the arguments, onCreate copies them into fields, and onActivityCreated
 * draws them into the bound views, so both the views and the arguments must be ready before
 * showLeaderData runs. Contact rows are appended to one linear layout with separators between
 * them, and tapping the address area opens the ward map for the unit number.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.analytics.Parameter;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameAndAdditionalInfoView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.webservice.clerk.cdol.DtoUnitLeaderDetails;

import pocketbus.Bus;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class UnitLeaderFragment extends LDSToolsFragment {

    /**
     * Each constant carries the string resource id that showLeaderData uses as the report header.
     */
    @SuppressWarnings("unused")
    public enum ReportType {
        MOVED_IN(R.string.report_members_moved_in),
        MOVED_OUT(R.string.report_members_moved_out);

        private int reportTitle;

        ReportType(int reportTitle) {
            this.reportTitle = reportTitle;
        }

        public int getTitle() {
            return reportTitle;
        }
    }

    @Inject
    Bus bus;
    @Inject
    InternalIntents internalIntents;
    @Inject
    PhoneNumberUtil phoneNumberUtil;
    @Inject
    EmailUtil emailUtil;

    private LayoutInflater inflater;

    /**
     * These key strings must match the ones read when arguments are bound, or binding throws for a
     * missing key.
     */
    private static final String ARG_LEADER_DETAILS = "ARG_LEADER_DETAILS";
    private static final String ARG_REPORT_TYPE = "ARG_REPORT_TYPE";
    private static final String ARG_MEMBER_NAME = "ARG_MEMBER_NAME";

    /**
     * Packs all three values into the argument bundle so they are kept when the fragment is
     * recreated; a null value is still stored under its key.
     */
    public static UnitLeaderFragment newInstance(DtoUnitLeaderDetails leaderDetails, ReportType reportType, CharSequence memberName) {
        UnitLeaderFragment unitLeaderFragment = new UnitLeaderFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_LEADER_DETAILS, leaderDetails);
        args.putSerializable(ARG_REPORT_TYPE, reportType);
        args.putCharSequence(ARG_MEMBER_NAME, memberName);

        unitLeaderFragment.setArguments(args);
        return unitLeaderFragment;
    }

    @BindArgument
    DtoUnitLeaderDetails leaderDetails;
    @BindArgument
    ReportType reportType;
    @BindArgument
    CharSequence memberName;

    @BindView
    IndividualThumbnailWithNameAndAdditionalInfoView leaderInfoThumbnailView;
    @BindView
    IndividualThumbnailWithNameView memberNameThumbnailView;
    @BindView
    TextView reportTypeHeaderTextView;
    @BindView
    TextView unitAddressTextView;
    @BindView
    TextView unitNameTextView;
    @BindView
    TextView unitNumberTextView;
    @BindView
    LinearLayout unitLeaderContactInformationLinearLayout;

    /**
     * The empty DTO is only a placeholder until onCreate replaces it with the argument value.
     */
    public UnitLeaderFragment() {
        Injector.get().inject(this);
        leaderDetails = new DtoUnitLeaderDetails();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_unit_leader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showLeaderData, which reads reportType, memberName and leaderDetails.
        PocketKnife.bindArguments(this);
        inflater = LayoutInflater.from(getContext());
        analytics.postScreen("Unit Leader");
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Injector.get().inject(this);
        showLeaderData();
    }

    private void showLeaderData() {
        // getTitle returns a resource id, so setText resolves it to the localized string.
        reportTypeHeaderTextView.setText(reportType.getTitle());

        memberNameThumbnailView.setName(memberName);
        memberNameThumbnailView.getIndividualThumbnailImageView().resetImage();

        unitNameTextView.setText(getUnitName());
        unitNumberTextView.setText(String.valueOf(leaderDetails.getUnitNumber()));
        unitAddressTextView.setText(getUnitAddress());

        // Leader info
        leaderInfoThumbnailView.setName(leaderDetails.getLeaderName());
        leaderInfoThumbnailView.setAdditionalInformation(leaderDetails.getPositionName());
        leaderInfoThumbnailView.getIndividualThumbnailImageView().resetImage();

        // Contact Information for leader
        addPhone(getString(R.string.home), leaderDetails.getLeaderHomePhone());
        addPhone(getString(R.string.work), leaderDetails.getLeaderWorkPhone());
        addPhone(getString(R.string.mobile), leaderDetails.getLeaderCellPhone());
        addEmail(leaderDetails.getLeaderEmail());
    }

    private String getUnitName() {

        // Example: the title "Maple Ward (12345)" with unit number 12345 becomes "Maple Ward ()",
        // then "Maple Ward ", then "Maple Ward" after trim. A null or empty title yields "", so
        // setText never gets null.
        String unitName = leaderDetails.getTitle();
        if (!StringUtils.isEmpty(unitName)) {
            //remove the unit number and parentheses from the unit name
            unitName
                    = unitName
                    .replaceAll(String.valueOf(leaderDetails.getUnitNumber()), "")
                    .replaceAll("\\(\\)", "")
                    .trim();
        } else {
            unitName = "";
        }

        return unitName;
    }

    private String getUnitAddress() {

        String unitAddress = leaderDetails.getAddress();
        if (!StringUtils.isEmpty(unitAddress)) {
            // Html.fromHtml turns markup such as <br> into plain-text line breaks, and trim drops
            // leading and trailing whitespace.
            unitAddress = Html.fromHtml(unitAddress).toString().trim();
        } else {
            unitAddress = "";
        }
        return unitAddress;
    }

    /**
     * Bound to clicks on the address layout; the unit number is passed as a string.
     */
    @OnClick
    public void onClick(View view) {
        internalIntents.showMapWardDetails(getActivity(), String.valueOf(leaderDetails.getUnitNumber()));
    }

    private void addPhone(String header, String phoneNumber) {

        if (StringUtils.isEmpty(phoneNumber)) {
            return;
        }

        // The label for the number is the leader's name followed by the header in parentheses.
        String contactName = leaderDetails.getLeaderName() + " (" + header + ")";
        // The divider is added before the row, so it separates this row from any earlier one.
        addDivider();

        View newPhoneRow = phoneNumberUtil.createAndWirePhoneNumberView(
                getActivity(),
                phoneNumber,
                header,
                contactName,
                false,
                inflater,
                Parameter.PhoneSourceValue.UNIT_LEADER
        );
        unitLeaderContactInformationLinearLayout.addView(newPhoneRow);
    }

    private void addDivider() {
        // Adds a separator only when a row already exists, so the first row has none above it and
        // none trails the last row. Example: with work, mobile and email present, the layout ends
        // up as work, separator, mobile, separator, email.
        if (unitLeaderContactInformationLinearLayout.getChildCount() > 0) {
            unitLeaderContactInformationLinearLayout.addView(
                    inflater.inflate(R.layout.table_row_separator_with_spacer, null)
            );
        }
    }

    private void addEmail(String email) {

        if (StringUtils.isEmpty(email)) {
            return;
        }
        addDivider();

        final View emailView = emailUtil.createAndWireEmailView(
                email,
                leaderDetails.getLeaderName(),
                Parameter.EmailSourceValue.UNIT_LEADER,
                inflater,
                false
        );
        unitLeaderContactInformationLinearLayout.addView(emailView);
    }

}
