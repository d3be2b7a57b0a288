/*
 * Builds the scrolling list for one temple. The list is an optional schedule card chosen by the
 * ordinance type, an optional phone card when the office phone is non-blank, and three fixed
 * information cards. setTempleData stores all shared state and calls notifyDataSetChanged.
 * getItemCount and getItemViewType then work out the same row layout from ordinanceType and
 * templeDetails. onCreateViewHolder turns the returned enum ordinal back into a holder.
 * onBindViewHolder picks the binding by holder class and passes each holder only the fields it
 * needs. Until setTempleData supplies a non-null ordinance type, the list is empty.
 */
package org.valnoria.ldstools.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.valnoria.languages.LDSLanguage;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.analytics.Parameter;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleGroupType;
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleSubType;
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType;
import org.valnoria.ldstools.domain.templedetails.TempleDetails;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceSchedule;
import org.valnoria.ldstools.ui.widgets.TempleScheduleInfoPanel;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public class TempleScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Injected when the adapter is constructed and handed to the schedule holder for all date
     * checks and formatting.
     */
    @Inject
    DateUtil dateUtil;
    @Inject
    PhoneNumberUtil phoneNumberUtil;

    /**
     * Schedules for the endowment section. When it is null, addSchedule returns before doing
     * anything for that section.
     */
    private List<TempleOrdinanceSchedule> endowmentScheduleList;
    private List<TempleOrdinanceSchedule> baptismScheduleList;
    /**
     * Has to be non-null whenever a schedule section is shown, because addSchedule calls plusDays
     * on it.
     */
    private DateTime selectedDate;
    private boolean templeAvailable;
    /**
     * Decides whether the first row exists and which holder it uses. When it is null, getItemCount
     * returns zero.
     */
    private TempleOrdinanceScheduleType ordinanceType;
    /**
     * When set, its name is put into the endowment header and warning text, and per-row language
     * labels are left out. When it is null, the generic strings are used.
     */
    private LDSLanguage templeLanguage;

    private TempleDetails templeDetails;


    public TempleScheduleAdapter() {
        // Injection runs at construction, so dateUtil and phoneNumberUtil are in place before any
        // binding happens.
        Injector.get().inject(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the ordinal that getItemViewType returned, so ViewType.get turns it back
        // into the same constant.
        ViewType vt = ViewType.get(viewType);

        switch (vt) {
            case TEMPLE_SCHEDULE_ORDINANCE_ALL:
                return TempleScheduleAllViewHolder.newInstance(inflater, parent);

            case TEMPLE_PHONE_NUMBER:
                return TemplePhoneNumberViewHolder.newInstance(inflater, parent);

            case TEMPLE_ORDINANCE_SCHEDULE_NOT_SUPPORTED:
                return TempleScheduleNotSupportedViewHolder.newInstance(inflater, parent);

            case LIVING_ORDINANCES:
                return LivingOrdinancesViewHolder.newInstance(inflater, parent);

            case GROUP_ATTENDANCE:
                return GroupAttendanceViewHolder.newInstance(inflater, parent);

            case FAMILY_ORDINANCE_CARDS:
                return FamilyOrdinanceCardsViewHolder.newInstance(inflater, parent);

            // This is reached only for UNKNOWN, which getItemViewType never returns because the
            // UNKNOWN case skips the schedule row.
            default:
                throw new IllegalArgumentException("Invalid view type: " + viewType);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The branch is chosen by holder class instead of by position, so the same binding works
        // wherever the row sits in the list.
        if (holder instanceof TempleScheduleAllViewHolder) {
            TempleScheduleAllViewHolder viewHolder = (TempleScheduleAllViewHolder) holder;
            viewHolder.bindView(selectedDate, templeAvailable, ordinanceType, templeLanguage, endowmentScheduleList, baptismScheduleList, dateUtil);

        } else if (holder instanceof TempleScheduleNotSupportedViewHolder) {
            TempleScheduleNotSupportedViewHolder viewHolder = (TempleScheduleNotSupportedViewHolder) holder;
            viewHolder.bindView(ordinanceType);

        } else if (holder instanceof TemplePhoneNumberViewHolder) {
            TemplePhoneNumberViewHolder viewHolder = (TemplePhoneNumberViewHolder) holder;
            viewHolder.bindView(templeDetails, phoneNumberUtil);

        } else if (holder instanceof LivingOrdinancesViewHolder) {
            LivingOrdinancesViewHolder viewHolder = (LivingOrdinancesViewHolder) holder;
            viewHolder.bindView();

        } else if (holder instanceof GroupAttendanceViewHolder) {
            GroupAttendanceViewHolder viewHolder = (GroupAttendanceViewHolder) holder;
            viewHolder.bindView();

        } else if (holder instanceof FamilyOrdinanceCardsViewHolder) {
            FamilyOrdinanceCardsViewHolder viewHolder = (FamilyOrdinanceCardsViewHolder) holder;
            viewHolder.bindView();
        }
    }


    @Override
    public int getItemCount() {
        int count = 0;
        // This check has to come first, because getOrdinanceViewType switches on the value and
        // switching on a null enum throws NullPointerException.
        if (ordinanceType == null) {
            return count;
        }

        if (getOrdinanceViewType(ordinanceType) != ViewType.UNKNOWN) {
            count++;
        }

        if (templeHasPhoneNumber()) {
            count++;
        }

        // Worked examples: ENDOWMENT with a phone number gives 1 + 1 + 3 = 5 rows, and INITIATORY
        // without a phone gives 1 + 0 + 3 = 4 rows.
        count += 3; // Living Ordinances View, Group Attendance View, Family Ordinance Card View (always shown)
        return count;
    }


    @Override
    public int getItemViewType(int position) {
        // Each optional row at the top either claims position 0 or shifts the rest down by one.
        // For example, with type ALL and no phone, position 1 becomes 0 and maps to
        // LIVING_ORDINANCES, and position 3 becomes 2 and maps to FAMILY_ORDINANCE_CARDS. These
        // checks must match the ones in getItemCount.
        ViewType largeOrdinanceViewType = getOrdinanceViewType(ordinanceType);
        if (largeOrdinanceViewType != ViewType.UNKNOWN) {
            if (position == 0) {
                return largeOrdinanceViewType.ordinal();
            }
            position--;
        }

        if (templeHasPhoneNumber()) {
            if (position == 0) {
                return ViewType.TEMPLE_PHONE_NUMBER.ordinal();
            }
            position--;
        }

        switch (position) {
            case 0:
                return ViewType.LIVING_ORDINANCES.ordinal();
            case 1:
                return ViewType.GROUP_ATTENDANCE.ordinal();
            case 2:
                return ViewType.FAMILY_ORDINANCE_CARDS.ordinal();
            default:
                // Only reached for a position at or beyond the count that getItemCount reported.
                throw new IndexOutOfBoundsException("invalid view type");
        }
    }


    private boolean templeHasPhoneNumber() {
        // A blank office phone counts as no phone, so no phone row is added. addPhoneView uses the
        // same test.
        return templeDetails != null && StringUtils.isNotBlank(templeDetails.getOfficePhone());
    }


    /**
     * The holder used for the ALL, ENDOWMENT and BAPTISM types. Its view fields are filled by the
     * generated binding when ButterKnife.bind runs in the constructor.
     */
    public static class TempleScheduleAllViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept for the Context it gives access to (for string lookups) and for inflating the
         * schedule rows added on each bind.
         */
        private final LayoutInflater inflater;

        @BindView(R.id.endowmentSection)
        View endowmentSection;
        @BindView(R.id.baptismSection)
        View baptismSection;
        @BindView(R.id.initiatorySection)
        View initiatorySection;
        @BindView(R.id.sealingSection)
        View sealingSection;
        @BindView(R.id.endowmentHeaderTextView)
        TextView endowmentHeaderTextView;
        @BindView(R.id.endowmentLinearLayout)
        LinearLayout endowmentLinearLayout;
        @BindView(R.id.baptismLinearLayout)
        LinearLayout baptismLinearLayout;
        @BindView(R.id.endowmentInfoWarning)
        TempleScheduleInfoPanel endowmentInfoWarning;
        @BindView(R.id.baptismInfoWarning)
        TempleScheduleInfoPanel baptismInfoWarning;
        @BindView(R.id.upcomingSessionsTextView)
        TextView upcomingSessionsTextView;
        @BindView(R.id.upcomingBaptismTimesTextView)
        TextView upcomingBaptismTimesTextView;
        @BindView(R.id.nextAvailableSessionsTextView)
        TextView nextAvailableSessionsTextView;


        public TempleScheduleAllViewHolder(View itemView, LayoutInflater inflater) {
            super(itemView);
            this.inflater = inflater;
            ButterKnife.bind(this, itemView);
        }

        public static TempleScheduleAllViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.temple_schedule_all, parent, false);
            return new TempleScheduleAllViewHolder(view, inflater);
        }


        /**
         * Shows the endowment and baptism sections for their own type or for ALL, and the
         * initiatory and sealing sections only for ALL. For example, BAPTISM hides every section
         * except baptism. Each shown section is then filled by addSchedule.
         */
        public void bindView(DateTime selectedDate, boolean templeAvailable, TempleOrdinanceScheduleType ordinanceType, LDSLanguage templeLanguage, List<TempleOrdinanceSchedule> endowmentScheduleList, List<TempleOrdinanceSchedule> baptismScheduleList, DateUtil dateUtil) {

            TempleOrdinanceScheduleType scheduleType = ordinanceType;
            boolean displayAllOrdinances = scheduleType == TempleOrdinanceScheduleType.ALL;
            boolean displayEndowment = displayAllOrdinances || scheduleType == TempleOrdinanceScheduleType.ENDOWMENT;
            boolean displayBaptism = displayAllOrdinances || scheduleType == TempleOrdinanceScheduleType.BAPTISM;

            // Endowment section
            String endowmentLabel;
            if (templeLanguage == null) {
                // Without a temple language the plain header is used. Otherwise the language name
                // is put into a formatted header.
                endowmentLabel = inflater.getContext().getString(R.string.temple_endowment);
            } else {
                String name = inflater.getContext().getString(templeLanguage.getLanguageCodeStringRes());
                endowmentLabel = inflater.getContext().getString(R.string.temple_endowment_with_type, name);
            }
            endowmentHeaderTextView.setText(endowmentLabel);
            endowmentSection.setVisibility(displayEndowment ? View.VISIBLE : View.GONE);
            // The holder is reused between binds, so rows from an earlier bind are cleared first.
            // Without this they would pile up.
            endowmentLinearLayout.removeAllViews();
            if (displayEndowment) {
                addSchedule(endowmentLinearLayout, selectedDate, templeAvailable, TempleOrdinanceScheduleType.ENDOWMENT, templeLanguage, dateUtil, endowmentScheduleList);
            }

            // Baptism section
            baptismSection.setVisibility(displayBaptism ? View.VISIBLE : View.GONE);
            baptismLinearLayout.removeAllViews();
            if (displayBaptism) {
                addSchedule(baptismLinearLayout, selectedDate, templeAvailable, TempleOrdinanceScheduleType.BAPTISM, templeLanguage, dateUtil, baptismScheduleList);
            }

            // These two sections only have their visibility switched; this code adds no rows to
            // them.
            initiatorySection.setVisibility(displayAllOrdinances ? View.VISIBLE : View.GONE);
            sealingSection.setVisibility(displayAllOrdinances ? View.VISIBLE : View.GONE);

        }


        /**
         * Sets the section's warning and "upcoming" labels, then adds a date header and a time row
         * for the schedule entries. When the list is null, it returns before changing any of the
         * section's views, so the warnings and labels keep their state from the last bind.
         */
        private void addSchedule(LinearLayout linearLayout, DateTime selectedDate, boolean templeAvailable, TempleOrdinanceScheduleType ordinanceType, LDSLanguage templeLanguage, DateUtil dateUtil, List<TempleOrdinanceSchedule> scheduleList) {
            if (scheduleList == null) {
                return;
            }

            // Controls whether the "upcoming" label can appear; it shows only when the selected
            // date is today.
            boolean isToday = dateUtil.isToday(selectedDate);

            DateTime firstScheduleDateTime;
            if (!scheduleList.isEmpty()) {
                TempleOrdinanceSchedule schedule = scheduleList.get(0);
                // Only the first entry is checked, taken at midnight of its year, month and day.
                firstScheduleDateTime = new DateTime(schedule.getYear(), schedule.getMonth(), schedule.getDay(), 0, 0);
            } else {
                firstScheduleDateTime = null;
            }

            DateTime nextDay = selectedDate.plusDays(1).withTimeAtStartOfDay();
            // True when there are no entries, or the first one is not before midnight of the next
            // day. Example: selectedDate is the 10th at 15:00, so nextDay is the 11th at 00:00. A
            // first entry on the 11th is equal and triggers the warning. A first entry on the 10th
            // is before it and does not.
            boolean isNotAvailableOrNoSessions = firstScheduleDateTime == null || firstScheduleDateTime.equals(nextDay) || firstScheduleDateTime.isAfter(nextDay);
            boolean warningEnabled = false;

            if (ordinanceType == TempleOrdinanceScheduleType.ENDOWMENT) {
                // A closed temple takes priority over the no-sessions message, so only one warning
                // text is shown.
                if (!templeAvailable) {
                    endowmentInfoWarning.setText(R.string.temple_closed);
                    warningEnabled = true;
                } else if (isNotAvailableOrNoSessions) {
                    String warningText;
                    if (templeLanguage == null) {
                        warningText = inflater.getContext().getString(R.string.temple_no_sessions_available);
                    } else {
                        String name = inflater.getContext().getString(templeLanguage.getLanguageCodeStringRes());
                        warningText = inflater.getContext().getString(R.string.temple_no_sessions_available_with_type, name);
                    }
                    endowmentInfoWarning.setText(warningText);
                    warningEnabled = true;
                }
                endowmentInfoWarning.setVisibility(warningEnabled ? View.VISIBLE : View.GONE);
                // The upcoming-sessions label appears only for today and only when no warning is
                // shown.
                upcomingSessionsTextView.setVisibility(isToday && !warningEnabled ? View.VISIBLE : View.GONE);
                // This label appears with the warning only when a language is set. That is also
                // the only warning case in which session rows are still added below.
                nextAvailableSessionsTextView.setVisibility(warningEnabled && templeLanguage != null ? View.VISIBLE : View.GONE);

            } else if (ordinanceType == TempleOrdinanceScheduleType.BAPTISM) {
                if (!templeAvailable) {
                    baptismInfoWarning.setText(R.string.temple_closed);
                    warningEnabled = true;
                } else if (isNotAvailableOrNoSessions) {
                    baptismInfoWarning.setText(R.string.temple_no_times_available);
                    warningEnabled = true;
                }
                baptismInfoWarning.setVisibility(warningEnabled ? View.VISIBLE : View.GONE);
                upcomingBaptismTimesTextView.setVisibility(isToday && !warningEnabled ? View.VISIBLE : View.GONE);
            }

            // If warning is show and there is no language, don't add session times.
            if (warningEnabled && templeLanguage == null) {
                return;
            }

            // Holds the date of the most recent header. A new header is added only when an entry's
            // date is later, so entries on the 11th, 11th and 12th get two headers.
            DateTime lastDate = null;
            for (TempleOrdinanceSchedule schedule : scheduleList) {
                DateTime scheduleDate = new DateTime(schedule.getYear(), schedule.getMonth(), schedule.getDay(), 0, 0);
                if (lastDate == null || scheduleDate.isAfter(lastDate)) {
                    // Only add a date header if a schedule doesn't have yet been added for that date
                    if (!dateUtil.isSameDay(scheduleDate, selectedDate)) {
                        // The third argument is true only when the entry falls outside the current
                        // year.
                        String dayDate = dateUtil.formatDayEventDate(scheduleDate.withTimeAtStartOfDay(), true, !dateUtil.isCurrentYear(scheduleDate));
                        TextView textView = (TextView) inflater.inflate(R.layout.temple_schedule_multi_line_text_view_item, null);
                        textView.setText(dayDate);
                        linearLayout.addView(textView);
                    }
                    lastDate = scheduleDate;
                }

                // The row style depends on each entry's own ordinance type, not on which list it
                // came from. An entry of any other type adds only its date header.
                if (schedule.getOrdinanceType() == TempleOrdinanceScheduleType.ENDOWMENT) {
                    View scheduleLayout = inflater.inflate(R.layout.temple_ordinance_schedule_item, null);
                    TextView timeTextView = ButterKnife.findById(scheduleLayout, R.id.timeTextView);
                    // Endowment rows show only the start time, while baptism rows below show both
                    // start and end.
                    timeTextView.setText(dateUtil.getTempleTime(scheduleDate, schedule.getStartMinute()));
                    Integer languageId = schedule.getLanguageId();
                    // The per-row language label is added only when no temple language is
                    // selected, because a selected language is already named in the header.
                    if (languageId != null && templeLanguage == null) {
                        TextView additionalInfoTextView = ButterKnife.findById(scheduleLayout, R.id.additionalInfoTextView);
                        // The result is used without a null check, so languageId has to match a
                        // known LDSLanguage code.
                        LDSLanguage language = LDSLanguage.findByLanguageCode(languageId);
                        final String languageName = inflater.getContext().getString(language.getLanguageCodeStringRes());
                        additionalInfoTextView.setText(languageName);
                    }
                    linearLayout.addView(scheduleLayout);

                } else if (schedule.getOrdinanceType() == TempleOrdinanceScheduleType.BAPTISM) {
                    View scheduleLayout = inflater.inflate(R.layout.temple_ordinance_schedule_item, null);
                    TextView timeTextView = ButterKnife.findById(scheduleLayout, R.id.timeTextView);
                    timeTextView.setText(dateUtil.getTempleTime(scheduleDate, schedule.getStartMinute(), schedule.getEndMinute()));

                    TempleOrdinanceScheduleGroupType groupType = schedule.getGroupType();
                    TempleOrdinanceScheduleSubType subType = schedule.getSubType();

                    // Extra info is shown only when both the group type and the sub type are
                    // known.
                    if (groupType != TempleOrdinanceScheduleGroupType.UNKNOWN && subType != TempleOrdinanceScheduleSubType.UNKNOWN) {

                        TextView additionalInfoTextView = ButterKnife.findById(scheduleLayout, R.id.lowerAdditionalInfoTextView);

                        StringBuilder additional = new StringBuilder();
                        // A REGULAR group adds no text, so only the sub-type label appears.
                        // Otherwise the output is the group label, a newline, then the sub-type
                        // label.
                        if (groupType != TempleOrdinanceScheduleGroupType.UNKNOWN && groupType != TempleOrdinanceScheduleGroupType.REGULAR) {
                            additional.append(inflater.getContext().getString(groupType.getLabel()));
                        }

                        if (subType != TempleOrdinanceScheduleSubType.UNKNOWN) {
                            additional.append(additional.length() > 0 ? "\n" : "");
                        }
                        additional.append(inflater.getContext().getString(subType.getLabel()));
                        additionalInfoTextView.setText(additional.toString());
                        // Hidden when the built text is empty.
                        additionalInfoTextView.setVisibility(additionalInfoTextView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    }

                    linearLayout.addView(scheduleLayout);
                }
            }
        }
    }


    /**
     * Shows a header and the temple's office phone. Both are rebuilt on each bind.
     */
    public static class TemplePhoneNumberViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayout;
        private LayoutInflater inflater;


        public TemplePhoneNumberViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
            this.linearLayout = linearLayout;
            // The inflater comes from the row's own context instead of the one newInstance
            // received.
            this.inflater = LayoutInflater.from(linearLayout.getContext());
        }

        public static TemplePhoneNumberViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.linear_layout, parent, false);
            return new TemplePhoneNumberViewHolder(linearLayout);
        }


        public void bindView(TempleDetails templeDetails, PhoneNumberUtil phoneNumberUtil) {
            // Clears earlier child views, since the holder is reused between binds.
            linearLayout.removeAllViews();

            addHeader();
            addPhoneView(templeDetails, phoneNumberUtil);
        }


        private void addHeader() {
            TextView headerView = (TextView) inflater.inflate(R.layout.list_item_default_header, linearLayout, false);
            headerView.setText(R.string.temple_phone);
            linearLayout.addView(headerView);
        }

        private void addPhoneView(TempleDetails templeDetails, PhoneNumberUtil phoneNumberUtil) {
            String officePhone = templeDetails.getOfficePhone();
            // The adapter already adds this row only when the phone is non-blank; this guard also
            // covers a direct call.
            if (StringUtils.isBlank(officePhone))
                return;

            // PhoneNumberUtil builds the phone row and wires its actions. This holder only adds
            // the returned view.
            View phoneView = phoneNumberUtil.createAndWirePhoneNumberView(linearLayout.getContext(), officePhone, null, templeDetails.getName(), true, inflater, Parameter.PhoneSourceValue.TEMPLE_SCHEDULE, false);
            linearLayout.addView(phoneView);
        }
    }


    /**
     * The root view of this row is the info panel itself, so its text is the row's only content.
     */
    public static class TempleScheduleNotSupportedViewHolder extends RecyclerView.ViewHolder {

        private TempleScheduleInfoPanel templeScheduleInfoPanel;

        public TempleScheduleNotSupportedViewHolder(TempleScheduleInfoPanel templeScheduleInfoPanel) {
            super(templeScheduleInfoPanel);
            this.templeScheduleInfoPanel = templeScheduleInfoPanel;
        }

        public static TempleScheduleNotSupportedViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
            TempleScheduleInfoPanel templeScheduleInfoPanel = (TempleScheduleInfoPanel) inflater.inflate(R.layout.temple_schedule_not_supported, parent, false);
            return new TempleScheduleNotSupportedViewHolder(templeScheduleInfoPanel);
        }


        /**
         * Unmatched types set null text, which clears any message left over from earlier use of
         * the holder.
         */
        public void bindView(TempleOrdinanceScheduleType ordinanceType) {
            if (ordinanceType == TempleOrdinanceScheduleType.INITIATORY) {
                templeScheduleInfoPanel.setText(R.string.temple_initiatory_info_message);

            } else if (ordinanceType == TempleOrdinanceScheduleType.SEALING) {
                templeScheduleInfoPanel.setText(R.string.temple_sealing_info_message);

            } else {
                templeScheduleInfoPanel.setText(null);
            }
        }
    }


    /**
     * Each bind clears the row, then adds a fixed header and a fixed body text. Neither depends on
     * adapter state.
     */
    public static class LivingOrdinancesViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayout;
        private final LayoutInflater inflater;

        public LivingOrdinancesViewHolder(LinearLayout linearLayout, LayoutInflater inflater) {
            super(linearLayout);
            this.linearLayout = linearLayout;
            this.inflater = inflater;
        }

        public static LivingOrdinancesViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.linear_layout, parent, false);
            return new LivingOrdinancesViewHolder(linearLayout, inflater);
        }

        public void bindView() {
            linearLayout.removeAllViews();

            TextView headerView = (TextView) inflater.inflate(R.layout.list_item_default_header, linearLayout, false);
            headerView.setText(R.string.living_ordinances);
            linearLayout.addView(headerView);

            TextView textView = (TextView) inflater.inflate(R.layout.multi_line_text_view_item, linearLayout, false);
            textView.setText(R.string.temple_living_ordinances);
            linearLayout.addView(textView);
        }
    }


    /**
     * Same structure as LivingOrdinancesViewHolder: a fixed header and body, rebuilt on each bind.
     */
    public static class GroupAttendanceViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayout;
        private final LayoutInflater inflater;

        public GroupAttendanceViewHolder(LinearLayout linearLayout, LayoutInflater inflater) {
            super(linearLayout);
            this.linearLayout = linearLayout;
            this.inflater = inflater;
        }

        public static GroupAttendanceViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.linear_layout, parent, false);
            return new GroupAttendanceViewHolder(linearLayout, inflater);
        }

        public void bindView() {
            linearLayout.removeAllViews();

            TextView headerView = (TextView) inflater.inflate(R.layout.list_item_default_header, linearLayout, false);
            headerView.setText(R.string.group_attendance);
            linearLayout.addView(headerView);

            TextView textView = (TextView) inflater.inflate(R.layout.multi_line_text_view_item, null);
            textView.setText(R.string.temple_group_attendance);
            linearLayout.addView(textView);
        }
    }


    /**
     * Same structure as the other fixed cards: a fixed header and body text, rebuilt on each bind.
     */
    public static class FamilyOrdinanceCardsViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayout;
        private final LayoutInflater inflater;


        public FamilyOrdinanceCardsViewHolder(LinearLayout linearLayout, LayoutInflater inflater) {
            super(linearLayout);
            this.linearLayout = linearLayout;
            this.inflater = inflater;
        }

        public static FamilyOrdinanceCardsViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.linear_layout, parent, false);
            return new FamilyOrdinanceCardsViewHolder(linearLayout, inflater);
        }

        public void bindView() {
            linearLayout.removeAllViews();

            TextView headerView = (TextView) inflater.inflate(R.layout.list_item_default_header, linearLayout, false);
            headerView.setText(R.string.family_ordinance_cards);
            linearLayout.addView(headerView);

            TextView textView = (TextView) inflater.inflate(R.layout.multi_line_text_view_item, linearLayout, false);
            textView.setText(R.string.temple_family_ordinance_cards);
            linearLayout.addView(textView);
        }
    }


    /**
     * Replaces all shared state at once and then calls notifyDataSetChanged, so the count, the row
     * types and every binding are worked out again from the new values. The lists are kept by
     * reference, so later changes to them show up on the next bind.
     */
    public void setTempleData(TempleDetails templeDetails, List<TempleOrdinanceSchedule> endowmentScheduleList, List<TempleOrdinanceSchedule> baptismScheduleList, DateTime selectedDate, boolean templeAvailable, TempleOrdinanceScheduleType ordinanceType, LDSLanguage templeLanguage) {
        this.templeDetails = templeDetails;
        this.endowmentScheduleList = endowmentScheduleList;
        this.baptismScheduleList = baptismScheduleList;
        this.selectedDate = selectedDate;
        this.templeAvailable = templeAvailable;
        this.ordinanceType = ordinanceType;

        this.templeLanguage = templeLanguage;

        notifyDataSetChanged();
    }


    /**
     * getItemViewType returns these ordinals and onCreateViewHolder maps them back, so both sides
     * always use the same order, whatever the constants are.
     */
    public enum ViewType {
        UNKNOWN,
        TEMPLE_SCHEDULE_ORDINANCE_ALL,
        TEMPLE_ORDINANCE_SCHEDULE_NOT_SUPPORTED,
        TEMPLE_PHONE_NUMBER,
        LIVING_ORDINANCES,
        GROUP_ATTENDANCE,
        FAMILY_ORDINANCE_CARDS;


        public static ViewType get(int position) {
            // An int outside the range of constants throws ArrayIndexOutOfBoundsException.
            return values()[position];
        }
    }


    /**
     * Maps ALL, ENDOWMENT and BAPTISM to the full schedule row, and INITIATORY and SEALING to the
     * info panel. Any other type gives UNKNOWN, which leaves out the first row. A null argument
     * throws when the switch runs.
     */
    public ViewType getOrdinanceViewType(TempleOrdinanceScheduleType ordinanceType) {
        switch (ordinanceType) {
            case ALL:
            case ENDOWMENT:
            case BAPTISM:
                return ViewType.TEMPLE_SCHEDULE_ORDINANCE_ALL;

            case INITIATORY:
            case SEALING:
                return ViewType.TEMPLE_ORDINANCE_SCHEDULE_NOT_SUPPORTED;

            default:
                return ViewType.UNKNOWN;
        }
    }
}
