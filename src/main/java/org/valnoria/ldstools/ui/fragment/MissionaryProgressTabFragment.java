/*
 * Shows one missionary-progress contact inside a tab. The contact id arrives as a fragment
 * argument, a loader fetches that contact's information, and the result fills each section of the
 * layout. onCreate binds the id and restores the expanded flag. onActivityCreated then starts
 * loader 0, whose callback builds a MissionaryProgressContactLoader for that id. onLoadFinished
 * stores the result and calls setupPage, and every add method reads that stored result. A section
 * with no data either hides itself or shows its "none" text.
 */
package org.valnoria.ldstools.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.analytics.Parameter;
import org.valnoria.ldstools.api.maps.LDSMapItem;
import org.valnoria.ldstools.api.maps.MapItemType;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressContactStatus;
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressLessonCode;
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContact;
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmail;
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipper;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrinciple;
import org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview.MissionaryProgressMemberFellowshipperView;
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhone;
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendance;
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisit;
import org.valnoria.ldstools.domain.types.ContactEmailTypeEnum;
import org.valnoria.ldstools.domain.types.ContactPhoneTypeEnum;
import org.valnoria.ldstools.domain.types.Gender;
import org.valnoria.ldstools.ui.ext.ViewExt;
import org.valnoria.ldstools.ui.loader.MissionaryProgressContactLoader;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameAndAdditionalInfoView;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView;
import org.valnoria.ldstools.ui.widgets.MissionaryProgressLessonsView;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.mobile.resources.util.LdsDrawableUtil;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;
import pocketknife.SaveState;

public class MissionaryProgressTabFragment extends LDSToolsFragment implements IndividualThumbnailWithNameView.OnIndividualClickListener {

    /**
     * newInstance writes this key and the bundle adapter's bindArguments reads it, so the two
     * strings must stay identical for the id to bind.
     */
    private static final String ARG_MISSIONARY_PROGRESS_CONTACT_ID = "ARG_MISSIONARY_PROGRESS_CONTACT_ID";

    @Inject
    AddressUtil          addressUtil;
    @Inject
    DateUtil             dateUtil;
    @Inject
    InternalIntents      internalIntents;
    @Inject
    EmailUtil            emailUtil;
    @Inject
    PhoneNumberUtil      phoneNumberUtil;

    /**
     * Whether the phone, email and address block is open. It starts true, so the first display is
     * expanded. onSaveInstanceState refreshes it from the view's real visibility before saving.
     */
    @SaveState
    boolean contactInformationExpanded = true;

    /**
     * Filled from the arguments in onCreate and passed to the loader as the contact to fetch.
     */
    @BindArgument long missionaryProgressContactId;

    /**
     * Null until the first load finishes. Every add method dereferences it, so they may only run
     * from setupPage after data has arrived.
     */
    private MissionaryProgressContactLoader.Information missionaryProgressContactInformation;

    private MissionaryProgressContactLoaderCallback missionaryProgressContactLoaderCallback = new MissionaryProgressContactLoaderCallback();

    @BindView View             contactInformationHeaderView;
    @BindView View             contactInformationView;
    @BindView ImageView        contactInfoHeaderArrowImageView;

    @BindView TextView         statusHeader;
    @BindView TextView         statusTextView;
    @BindView TextView         helpNeededTextView;
    @BindView TextView         noSacramentAttendanceTextView;

    @BindView View             addressView;
    @BindView TextView         addressTextView;
    @BindView ImageView        directionsIconImageView;

    @BindView LinearLayout     lastTenVisitsLayoutSection;
    @BindView LinearLayout     lastTenVisitsLinearLayout;
    @BindView TextView         lastTenVisitNoVisitsTextView;
    @BindView LinearLayout     lessonProgressionLinearLayout;

    @BindView LinearLayout     sacramentAttendanceLayout;
    @BindView LinearLayout     memberFellowshippersLinearLayout;
    @BindView TextView         memberFellowshippersNoneTextView;
    @BindView TextView         otherFellowshippersTextView;
    @BindView LinearLayout     emailAddressLayout;
    @BindView LinearLayout     phoneNumberLayout;

    @BindView View             contactInformationSeparator;
    @BindView View             addressSeparator;
    @BindView View             emailSeparator;

    public MissionaryProgressTabFragment() {
        // Injection runs in the constructor, so the utility fields are set before any lifecycle
        // method runs, including on system recreation through this no-arg constructor.
        Injector.get().inject(this);
    }

    /**
     * The id is stored in the arguments rather than a field so it survives recreation, when only
     * the arguments bundle is kept.
     */
    public static MissionaryProgressTabFragment newInstance(long missionaryProgressContactId) {
        MissionaryProgressTabFragment fragment = new MissionaryProgressTabFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_MISSIONARY_PROGRESS_CONTACT_ID, missionaryProgressContactId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindArguments throws if the arguments or the id key are missing, so a fragment not
        // created through newInstance fails here.
        PocketKnife.bindArguments(this);
        PocketKnife.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loader id 0 is created with no args, because onCreateLoader reads the contact id from
        // the field instead. If a loader with this id already exists, the LoaderManager reuses it
        // rather than creating another.
        getLoaderManager().initLoader(0, null, missionaryProgressContactLoaderCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // The flag is read from the view's visibility because toggleContactInformation changes
        // only the view, never this field.
        contactInformationExpanded = contactInformationView.getVisibility()==View.VISIBLE;
        PocketKnife.saveInstanceState(this, bundle);
    }

    /**
     * Runs for each delivered load result. Each section reads the stored information independently
     * and sets its own views and visibility.
     */
    private void setupPage() {
        addContactInformation();
        addStatusSection();
        addLastTenVisits();
        addSacramentAttendance();
        addLessonProgression();
        addHelpNeeded();
        addMemberFellowshippers();
        addOtherFellowshippers();
    }

    /**
     * Adds one row per visit that has a date. If the member was present, the row gets the attended
     * colour and a tinted dot; otherwise it gets the subtitle colour and a transparent dot.
     */
    private void addLastTenVisits() {
        final int attendedColor = ContextCompat.getColor(getContext(), R.color.mp_attended);
        final int defaultColor = ContextCompat.getColor(getContext(), R.color.default_text_subtitle);

        final Drawable attendedDot = LdsDrawableUtil.tintDrawable(getContext(), R.drawable.ic_circle_filled_12dp, R.color.mp_attended);
        // A transparent dot of the same drawable keeps absent-visit text aligned with rows that
        // show a visible dot.
        final Drawable defaultDot = LdsDrawableUtil.tintDrawable(getContext(), R.drawable.ic_circle_filled_12dp, android.R.color.transparent);
        final int padding = getResources().getDimensionPixelSize(R.dimen.member_present_icon_padding);

        for (MissionaryProgressVisit visit : missionaryProgressContactInformation.getMissionaryProgressVisitList()) {
            if (visit.getVisitDate() == null) {
                continue;
            }

            TextView textView = new TextView(getContext());
            textView.setText(dateUtil.formatDayEventDate(visit.getVisitDate(), true));
            textView.setTextColor(visit.getMemberPresent() ? attendedColor : defaultColor);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setCompoundDrawablesWithIntrinsicBounds(visit.getMemberPresent() ? attendedDot : defaultDot, null, null, null);
            textView.setCompoundDrawablePadding(padding);
            lastTenVisitsLinearLayout.addView(textView);
        }

        // Visibility comes from the rows actually added, so a list of only dateless visits counts
        // as empty and shows the "no visits" text.
        boolean visible = lastTenVisitsLinearLayout.getChildCount() > 0;
        lastTenVisitsLayoutSection.setVisibility(visible ? View.VISIBLE : View.GONE);
        lastTenVisitNoVisitsTextView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void addSacramentAttendance() {
        // The section needs at least one attended week. A list of three missed weeks, all not
        // attended, shows the "no attendance" text instead of three crosses.
        if (!hasAttendedSacrament()) {
            sacramentAttendanceLayout.setVisibility(View.GONE);
            noSacramentAttendanceTextView.setVisibility(View.VISIBLE);
            return;
        }

        final int attendedColor = ContextCompat.getColor(getContext(), R.color.mp_attended);
        final int defaultColor = ContextCompat.getColor(getContext(), R.color.mp_not_attended);

        final Drawable attendedIcon = LdsDrawableUtil.tintDrawable(getContext(), R.drawable.ic_check_24dp, R.color.mp_attended);
        final Drawable defaultIcon = LdsDrawableUtil.tintDrawable(getContext(), R.drawable.ic_close_24dp, R.color.mp_not_attended);
        final int padding = getResources().getDimensionPixelSize(R.dimen.sacrament_attendance_icon_padding);

        // Each dated week becomes a row: a check in the attended colour, or a cross in the
        // not-attended colour. Entries with no date are skipped.
        for (MissionaryProgressSacramentAttendance sacramentAttendance : missionaryProgressContactInformation.getMissionaryProgressSacramentAttendanceList()) {
            if (sacramentAttendance.getSacramentDate() == null) {
                continue;
            }

            TextView textView = new TextView(getContext());
            textView.setText(dateUtil.formatDayEventDate(sacramentAttendance.getSacramentDate(), false));
            textView.setTextColor(sacramentAttendance.getAttended() ? attendedColor : defaultColor);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setCompoundDrawablesWithIntrinsicBounds(sacramentAttendance.getAttended() ? attendedIcon : defaultIcon, null, null, null);
            textView.setCompoundDrawablePadding(padding);
            sacramentAttendanceLayout.addView(textView);
        }
    }

    private boolean hasAttendedSacrament() {
        // Null entries are skipped. The loop returns true at the first attended entry, so an empty
        // list gives false.
        for (MissionaryProgressSacramentAttendance sacramentAttendance : missionaryProgressContactInformation.getMissionaryProgressSacramentAttendanceList()) {
            if (sacramentAttendance != null && sacramentAttendance.getAttended()) {
                return true;
            }
        }
        return false;
    }

    private void addMemberFellowshippers() {
        List<MissionaryProgressMemberFellowshipperView> memberFellowshipperList = missionaryProgressContactInformation.getMembersInStakeFellowshipperList();
        boolean empty = memberFellowshipperList.isEmpty();

        memberFellowshippersLinearLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Clearing first means a repeated load replaces the rows instead of appending to them.
        memberFellowshippersLinearLayout.removeAllViews();
        memberFellowshippersNoneTextView.setVisibility(empty ? View.VISIBLE : View.GONE);

        if (empty) {
            return;
        }

        for (MissionaryProgressMemberFellowshipperView memberFellowshipper : memberFellowshipperList) {
            // Entries missing either id are skipped because the thumbnail load needs both. They
            // still make the list non-empty, so the layout can be visible with no rows.
            if (memberFellowshipper == null || memberFellowshipper.getIndividualId() == null || memberFellowshipper.getIndividualLdsId() == null) {
                continue;
            }

            // A non-blank unit name selects the view with an extra line that shows the unit.
            // Otherwise the plain thumbnail-with-name view is used, and both report taps to
            // onIndividualClick.
            if (StringUtils.isNotBlank(memberFellowshipper.getUnitName())) {
                IndividualThumbnailWithNameAndAdditionalInfoView view = new IndividualThumbnailWithNameAndAdditionalInfoView(getContext());
                view.load(memberFellowshipper.getIndividualId(), memberFellowshipper.getIndividualLdsId(), memberFellowshipper.getPreferredName(), this);
                view.setAdditionalInformation(memberFellowshipper.getUnitName());
                memberFellowshippersLinearLayout.addView(view);
            } else {
                IndividualThumbnailWithNameView view = new IndividualThumbnailWithNameView(getContext());
                view.load(memberFellowshipper.getIndividualId(), memberFellowshipper.getIndividualLdsId(), memberFellowshipper.getPreferredName(), this);
                memberFellowshippersLinearLayout.addView(view);
            }
        }
    }

    private void addOtherFellowshippers() {
        List<MissionaryProgressFellowshipper> otherFellowshipperList = missionaryProgressContactInformation.getOtherFellowshipperList();
        if (otherFellowshipperList.isEmpty()) {
            otherFellowshippersTextView.setText(R.string.mp_no_fellowshippers);
        } else {
            StringBuilder sb = new StringBuilder();
            for (MissionaryProgressFellowshipper otherFellowshipper : otherFellowshipperList) {
                // A newline goes in only before the second and later names, so the names A and B
                // give the text "A\nB".
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(otherFellowshipper.getName());
            }

            otherFellowshippersTextView.setText(sb);
        }
    }

    private void addHelpNeeded() {
        String needs = missionaryProgressContactInformation.getMissionaryProgressContact().getNeeds();
        // The check is isNotEmpty rather than isNotBlank, so whitespace-only needs are shown as
        // they are instead of the fallback text.
        if (StringUtils.isNotEmpty(needs)) {
            helpNeededTextView.setText(needs);
        } else {
            helpNeededTextView.setText(R.string.no_help_needed_description);
        }
    }

    private void addLessonProgression() {
        lessonProgressionLinearLayout.removeAllViews();

        // Principles arrive grouped by lesson; one lessons view is built per lesson code
        MissionaryProgressLessonCode currentLessonCode = null;
        MissionaryProgressLessonsView lessonProgressionView = null;
        for (MissionaryProgressLessonPrinciple lessonProgression : missionaryProgressContactInformation.getMissionaryProgressLessonPrincipleList()) {
            MissionaryProgressLessonCode lessonCode = lessonProgression.getLessonCode();
            // A new view starts whenever the code differs from the previous principle's code, so
            // only consecutive runs are grouped. Codes A, A, B give two views, and codes A, B, A
            // give three.
            if (!lessonCode.equals(currentLessonCode)) {
                currentLessonCode = lessonCode;
                // The finished group is added before the reference is cleared, so the new view is
                // created just below.
                if (lessonProgressionView != null) {
                    lessonProgressionLinearLayout.addView(lessonProgressionView);
                    lessonProgressionView = null;
                }
            }
            if (lessonProgressionView == null) {
                lessonProgressionView = new MissionaryProgressLessonsView(getContext());
                lessonProgressionView.setLessonCode(lessonCode);
            }
            lessonProgressionView.addPrinciple(lessonProgression);
        }

        // The last group never reaches the flush inside the loop, so it is added here. An empty
        // list adds nothing.
        if (lessonProgressionView != null) {
            lessonProgressionLinearLayout.addView(lessonProgressionView);
        }
    }

    private void addContactInformation() {
        String missionaryFullName = missionaryProgressContactInformation.getMissionaryProgressContact().getFullName();

        phoneNumberLayout.removeAllViews();
        for (MissionaryProgressPhone phoneNumber : missionaryProgressContactInformation.getMissionaryProgressPhoneList()) {
            // Blank numbers get no row, so phoneNumberLayout's child count equals the number of
            // usable numbers.
            if (StringUtils.isNotBlank(phoneNumber.getPhoneNumber())) {
                View phoneNumberView = buildPhoneNumberView(phoneNumber, missionaryFullName);

                phoneNumberLayout.addView(phoneNumberView);
            }
        }
        boolean hasPhoneNumbers = phoneNumberLayout.getChildCount() > 0;
        phoneNumberLayout.setVisibility(hasPhoneNumbers ? View.VISIBLE : View.GONE);

        emailAddressLayout.removeAllViews();
        for (MissionaryProgressEmail emailAddress : missionaryProgressContactInformation.getMissionaryProgressEmailList()) {
            if (StringUtils.isNotBlank(emailAddress.getEmailAddress())) {
                View emailView = buildEmailView(emailAddress, missionaryFullName);
                // buildEmailView returns null for a blank address, and the check above already
                // excludes those, so this only guards the addView call.
                if (emailView != null) {
                    emailAddressLayout.addView(emailView);
                }
            }
        }
        boolean hasEmailAddress = emailAddressLayout.getChildCount() > 0;
        emailAddressLayout.setVisibility(hasEmailAddress ? View.VISIBLE : View.GONE);
        // The divider between the phone and email lists appears only when both lists have rows.
        emailSeparator.setVisibility((hasPhoneNumbers && hasEmailAddress) ? View.VISIBLE : View.GONE);

        String address = missionaryProgressContactInformation.getMissionaryProgressContact().getAddress();
        // Only null hides the address row, so an empty string still counts as an address.
        boolean hasAddress = address != null;
        addressView.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        // The condition reduces to hasAddress && (hasPhoneNumbers || hasEmailAddress), so the
        // divider above the address appears only when some list precedes it.
        addressSeparator.setVisibility(hasAddress && (hasPhoneNumbers && !hasEmailAddress || hasEmailAddress) ? View.VISIBLE : View.GONE);
        if (hasAddress) {
            addressTextView.setText(address);
            // A tap shows the address on a map, a long press opens a popup menu, and the
            // directions icon starts navigation. Each builds its own LDSMapItem from the captured
            // name and address.
            addressView.setOnClickListener(view ->
                    addressUtil.showAddress(getContext(), new LDSMapItem(missionaryFullName, address, MapItemType.MISSIONARY_CONTACT)));
            addressView.setOnLongClickListener(view ->
                    addressUtil.showPopupMenu(view, new LDSMapItem(missionaryFullName, address, MapItemType.MISSIONARY_CONTACT)));
            directionsIconImageView.setOnClickListener(view ->
                    addressUtil.navigateAddress(getContext(), new LDSMapItem(missionaryFullName, address, MapItemType.MISSIONARY_CONTACT)));
        }

        // The whole contact block, header included, is hidden when none of phones, emails or
        // address has data.
        setContactInformationVisibility(hasPhoneNumbers || hasEmailAddress || hasAddress);
    }

    private void setContactInformationVisibility(boolean visible) {

        contactInformationHeaderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        contactInformationSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);

        // The body opens only when there is data and the restored or initial flag is true. In that
        // case the arrow is turned 180 degrees to show the open state.
        contactInformationView.setVisibility(contactInformationExpanded && visible ? View.VISIBLE : View.GONE);
        if (contactInformationExpanded &&visible) {
            contactInfoHeaderArrowImageView.setRotation(180);
        }

        // The header tap toggles the block. The listener is set on every page build, replacing any
        // earlier one.
        contactInformationHeaderView.setOnClickListener(this::toggleContactInformation);
    }

    private void toggleContactInformation(View view) {
        // The current state is read from the view's visibility, and contactInformationExpanded is
        // left unchanged. The arrow rotates toward the new state, !expanded, before the animated
        // collapse or expand.
        boolean expanded = contactInformationView.getVisibility() == View.VISIBLE;
        ViewExt.rotate180Degrees(contactInfoHeaderArrowImageView, !expanded);
        if (expanded) {
            ViewExt.collapse(contactInformationView);
        } else {
            ViewExt.expand(contactInformationView);
        }
    }

    /**
     * Returns null for a blank address. The type label comes from the enum's string resource, or
     * null when no type is set. The email utility then builds the row and wires its actions.
     */
    private View buildEmailView(MissionaryProgressEmail emailAddress, String fullName) {
        String emailAddressString = emailAddress.getEmailAddress();
        if (StringUtils.isBlank(emailAddressString)) {
            return null;
        }

        String emailTypeName = null;
        ContactEmailTypeEnum emailType = emailAddress.getEmailType();
        if (emailType != null) {
            emailTypeName = getResources().getString(emailType.getDisplayName());
        }

        return emailUtil.createAndWireEmailView(emailAddressString, fullName, Parameter.EmailSourceValue.MISSIONARY_CONTACT, getActivity().getLayoutInflater(), false, emailTypeName);
    }

    private View buildPhoneNumberView(MissionaryProgressPhone phoneNumber, String fullName) {
        // A blank number becomes an empty string, and the type label resolves the same way as for
        // email.
        final String phoneNumberString = StringUtils.isBlank(phoneNumber.getPhoneNumber()) ? "" : phoneNumber.getPhoneNumber();
        String phoneTypeName = null;
        ContactPhoneTypeEnum phoneType = phoneNumber.getPhoneType();
        if (phoneType != null) {
            phoneTypeName = getResources().getString(phoneType.getDisplayName());
        }
        return phoneNumberUtil.createAndWirePhoneNumberView(getActivity(), phoneNumberString, phoneTypeName, fullName, true, getActivity().getLayoutInflater(), Parameter.PhoneSourceValue.MISSIONARY_CONTACT);
    }

    /**
     * Builds up to three lines: status, baptism, then gender and age. The status header and text
     * are hidden when all three are absent.
     */
    private void addStatusSection() {
        MissionaryProgressContact missionaryProgressContact = missionaryProgressContactInformation.getMissionaryProgressContact();
        StringBuilder sb = new StringBuilder();

        addStatus(sb, missionaryProgressContact);
        addBaptism(sb, missionaryProgressContact);
        addGenderAndAge(sb, missionaryProgressContact);

        statusTextView.setText(sb.toString());
        statusTextView.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);
        statusHeader.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A newline goes in only before a non-first line, so the text never starts or ends with a
     * blank line.
     */
    private void addCarriageReturn(StringBuilder sb) {
        if (sb.length() > 0) {
            sb.append("\n");
        }
    }

    private void addStatus(StringBuilder sb, MissionaryProgressContact missionaryProgressContact) {
        MissionaryProgressContactStatus status = missionaryProgressContact.getStatus();
        if (status != null) {
            addCarriageReturn(sb);
            sb.append(getContext().getResources().getString(status.getStringResId()));
        }
    }

    private void addBaptism(StringBuilder sb, MissionaryProgressContact missionaryProgressContact) {
        // The contact formats its own baptism text using the resources and dateUtil. A blank
        // result adds no line.
        String baptismStatus = missionaryProgressContact.getBaptismStatus(getResources(), dateUtil);
        if (StringUtils.isNotBlank(baptismStatus)) {
            addCarriageReturn(sb);
            sb.append(baptismStatus);
        }
    }

    private void addGenderAndAge(StringBuilder sb, MissionaryProgressContact missionaryProgressContact) {
        final String gender;
        Gender contactGender = missionaryProgressContact.getGender();
        // Gender UNKNOWN is treated as absent, the same as null.
        if (contactGender != null && contactGender != Gender.UNKNOWN) {
            gender = getResources().getString(contactGender.getStringResId());
        } else {
            gender = null;
        }
        String age = missionaryProgressContact.getAgeRange();

        boolean hasGender = StringUtils.isNotBlank(gender);
        boolean hasAge = StringUtils.isNotBlank(age);
        // Gender G and age A give the line "G, A". With only one of them the line holds just that
        // value, and with neither no line is added.
        if (hasGender || hasAge) {
            addCarriageReturn(sb);
            if (hasGender) {
                sb.append(gender);
            }
            if (hasAge) {
                if (hasGender) {
                    sb.append(", ");
                }
                sb.append(age);
            }
        }
    }

    @Override
    public void onIndividualClick(long individualId, IndividualThumbnailImageView imageView) {
        internalIntents.showIndividual(getActivity(), imageView);
    }

    /**
     * Stores the loaded result, then rebuilds every section from it.
     */
    private void setMissionaryProgressContactInformation(MissionaryProgressContactLoader.Information missionaryProgressContactInformation) {
        this.missionaryProgressContactInformation = missionaryProgressContactInformation;
        setupPage();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_missionary_progress_tab;
    }

    /**
     * Connects the LoaderManager to this fragment: it creates the contact loader and passes each
     * finished result to setMissionaryProgressContactInformation.
     */
    private class MissionaryProgressContactLoaderCallback implements LoaderManager.LoaderCallbacks<MissionaryProgressContactLoader.Information> {

        @Override
        public Loader<MissionaryProgressContactLoader.Information> onCreateLoader(int id, Bundle args) {
            // missionaryProgressContactId is already bound, because onCreate runs before
            // onActivityCreated starts the loader.
            return new MissionaryProgressContactLoader(getActivity(), missionaryProgressContactId);
        }

        @Override
        public void onLoadFinished(Loader<MissionaryProgressContactLoader.Information> loader, MissionaryProgressContactLoader.Information data) {
            setMissionaryProgressContactInformation(data);
        }

        @Override
        public void onLoaderReset(Loader<MissionaryProgressContactLoader.Information> loader) {

        }
    }
}
