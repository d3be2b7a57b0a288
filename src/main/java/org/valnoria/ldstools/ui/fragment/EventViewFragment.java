/*
 * Shows the details of one calendar event read from local managers. When the activity is created
 * it injects dependencies, takes an event id from saved state or else from the launching intent,
 * and either loads that event or shows the empty view. loadEvent looks the event up by row id,
 * then finds its calendar by the event's calendar id, and only then fills the views through
 * loadContent. The event it found is kept in calendarEvent. The add-to-calendar menu action, the
 * address listeners and onSaveInstanceState all read that field, so they do nothing while it is
 * null.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.maps.LDSMapItem;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.calendar.Calendar;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEvent;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAsset;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.ui.activity.LDSToolsActivity;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView;
import org.valnoria.ldstools.util.AddressUtil;

import timber.log.Timber;

public class EventViewFragment extends LDSToolsFragment {

    /**
     * Key used both for the launching intent's extra and for the saved-state bundle entry, so a
     * recreated fragment asks for the same id it was showing.
     */
    public final static String EXTRA_EVENT_ID = "EVENT_ID";

    @BindView(R.id.event_view_address_text)
    TextView addressText;
    @Inject
    AddressUtil addressUtil;
    @BindView(R.id.event_view_address)
    View addressView;
    /**
     * Set only by loadEvent. It stays null until a lookup succeeds and goes back to null when a
     * later lookup fails.
     */
    private CalendarEvent calendarEvent;
    @Inject
    CalendarManager calendarManager;
    @BindView(R.id.event_view_calendar)
    TextView calendarTextView;
    @BindView(R.id.event_view_date)
    TextView dateTextView;
    @BindView(R.id.event_view_description_layout)
    View descriptionLayout;
    @BindView(R.id.event_view_description)
    TextView descriptionTextView;
    @Inject
    CalendarEventAssetManager eventAssetManager;
    @BindView(R.id.event_contact)
    IndividualThumbnailWithNameView eventContact;
    @BindView(R.id.event_data)
    View eventData;
    @Inject
    CalendarEventManager eventManager;
    @BindView(R.id.event_view_repeat)
    TextView eventRepeats;
    @Inject
    ExternalIntents externalIntents;
    @Inject
    IndividualManager individualManager;
    @Inject
    InternalIntents internalIntents;
    @BindView(R.id.map_icon)
    ImageView mapIcon;
    @BindView(R.id.event_no_data)
    View noDataView;
    @BindView(R.id.event_view_rooms)
    TextView roomsTextView;
    @BindView(R.id.event_view_time)
    TextView timeTextView;
    @BindView(R.id.event_view_title)
    TextView titleTextView;


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before loadEvent, which needs eventManager, calendarManager and the other
        // managers to be set.
        Injector.get().inject(this);

        // We have menu options here
        setHasOptionsMenu(true);

        // -1 stands for "no id". Any value that is not above zero takes the empty-view branch
        // below.
        long eventId = getActivity().getIntent().getLongExtra(EXTRA_EVENT_ID, -1);
        // A saved bundle wins over the intent. A bundle saved while no event was loaded has no
        // key, so this yields -1 even when the intent carried an id.
        if (savedInstanceState != null) {
            eventId = savedInstanceState.getLong(EXTRA_EVENT_ID, -1);
        }
        // For example, an intent extra of 42 with no saved state calls loadEvent(42).
        if (eventId > 0) {
            loadEvent(eventId);
            showHideUI(true);
        } else {
            showHideUI(false);
        }
    }

    /**
     * Finds the event by row id and shows the empty view if it is absent. If the event exists but
     * its calendar does not, the data layout is shown without its contents being filled.
     */
    public void loadEvent(final long eventId) {
        Timber.i("Loading Event: %d", eventId);
        calendarEvent = eventManager.findByRowId(eventId);
        boolean eventFound = calendarEvent != null;
        showHideUI(eventFound);
        if (eventFound) {
            // Events are linked to calendars by the calendar's own id field, not by row id.
            final Calendar calendar = calendarManager.findByCalendarLdsId(calendarEvent.getCalendarLdsId());
            if (calendar != null) {
                loadContent(calendar, calendarEvent);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Adds this fragment's items to the options menu before the base class handles the call.
        inflater.inflate(R.menu.calendar_event_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // A false result, when no event is loaded, reports the item as unhandled.
            case R.id.event_menu_item_add_to_calendar:
                return addEventToPersonalCalendar();
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Asks for confirmation in a dialog. The event goes to addOrUpdateEvent only when the positive
     * button is pressed. The method returns true as soon as the dialog is shown, even if the user
     * later cancels.
     */
    private boolean addEventToPersonalCalendar() {
        if (calendarEvent == null) {
            return false;
        }
        new MaterialDialog.Builder(getContext())
                .title(R.string.event_menu_add_to_calendar)
                .content(getString(R.string.event_menu_add_event_to_calendar, calendarEvent.getName()))
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    // Reads calendarEvent when the button is clicked, not when the dialog was
                    // built.
                    externalIntents.addOrUpdateEvent(getActivity(), calendarEvent);
                }).negativeText(R.string.cancel)
                .show();
        return true;
    }

    @Override
    protected int getLayoutResourceId() {
        // Layout whose ids the @BindView fields refer to. Each bound id must exist in it.
        return R.layout.fragment_event_view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the row id from getId(), which is the same kind of id that findByRowId expects
        // when the fragment is restored. Nothing is stored while no event is loaded.
        if (calendarEvent != null) {
            outState.putLong(EXTRA_EVENT_ID, calendarEvent.getId());
        }
    }

    private void showHideUI(final boolean show) {
        // Exactly one of the data layout and the empty view is visible after each call.
        eventData.setVisibility(show ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills every detail view from the event and its calendar, and hides the optional rows
     * (address, rooms, description, contact) when they have no data. The calendar's color tints
     * both the activity toolbar and the event panel, so the host activity must be an
     * LDSToolsActivity.
     */
    @SuppressWarnings("ConstantConditions")
    private void loadContent(final Calendar calendar, final CalendarEvent event) {
        ((LDSToolsActivity) getActivity()).getToolbar().setBackgroundColor(calendar.getIntColor());
        eventData.setBackgroundColor(calendar.getIntColor());

        // The name is parsed as HTML. LinkMovementMethod makes any links in it tappable.
        titleTextView.setText(Html.fromHtml(event.getName()));
        titleTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // A null or empty location hides the whole address row.
        if (StringUtils.isEmpty(event.getLocation())) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressText.setText(Html.fromHtml(event.getLocation()));
            // The listeners build their map item from the calendarEvent field, not the event
            // parameter. When reached through loadEvent, both refer to the same object.
            if (calendarEvent != null) {
                addressView.setOnClickListener(v -> addressUtil.showAddress(getContext(), new LDSMapItem(calendarEvent)));
                addressView.setOnLongClickListener(v -> addressUtil.showPopupMenu(v, new LDSMapItem(calendarEvent)));
            }
        }

        // Start and end are both shown as dates with weekday and year. A one-day event shows a
        // single date, and an event spanning days shows a range.
        String dateStr = DateUtils.formatDateRange(getActivity(),
                event.getDateStart().getMillis(),
                event.getDateEnd().getMillis(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
        dateTextView.setText(dateStr);

        String timeStr;
        // All-day events show a fixed string instead of a start and end time.
        if (event.getAllDayEvent()) {
            timeStr = getString(R.string.event_all_day);
        } else {
            timeStr = DateUtils.formatDateRange(getActivity(),
                    event.getDateStart().getMillis(),
                    event.getDateEnd().getMillis(),
                    DateUtils.FORMAT_SHOW_TIME);
        }
        timeTextView.setText(timeStr);

        eventRepeats.setVisibility(event.getRecurringEvent() ? View.VISIBLE : View.GONE);

        // Room names arrive one per line. An empty result hides the rooms row.
        String roomsStr = getRoomsText(event);
        if (StringUtils.isNotEmpty(roomsStr)) {
            roomsTextView.setVisibility(View.VISIBLE);
            roomsTextView.setText(roomsStr);
        } else {
            roomsTextView.setVisibility(View.GONE);
        }

        calendarTextView.setText(Html.fromHtml(calendar.getName()));
        calendarTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The description is rendered as HTML with tappable links, and its whole layout is hidden
        // when the description is null or empty.
        if (!StringUtils.isEmpty(event.getDescription())) {
            descriptionLayout.setVisibility(View.VISIBLE);
            descriptionTextView.setText(Html.fromHtml(event.getDescription()));
            descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            descriptionLayout.setVisibility(View.GONE);
        }

        // No matching individual for the contact id hides the contact widget.
        Individual individual = individualManager.findByLdsIndividualId(event.getContactLdsIndividualId());
        if (individual == null) {
            eventContact.setVisibility(View.GONE);
        } else {
            eventContact.setVisibility(View.VISIBLE);
            // Tapping the contact opens that individual's screen and passes the tapped view along.
            eventContact.load(individual.getId(), individual.getLdsIndividualId(), individual.getPreferredName(),
                    (individualId, view) -> internalIntents.showIndividual(getActivity(), view));

        }
    }

    /**
     * Joins the names of every asset stored for the event's id, with a newline between them.
     * Assets "Chapel" and "Gym" give "Chapel\nGym", and no assets give "". The counter only keeps
     * a separator from being written before the first name.
     */
    private String getRoomsText(final CalendarEvent calendarEvent) {

        StringBuilder roomsStr = new StringBuilder();
        int count = 0;
        for (final CalendarEventAsset asset : eventAssetManager.findAllByEventId(calendarEvent.getId())) {
            if (count > 0) {
                roomsStr.append("\n");
            }
            roomsStr.append(asset.getName());
            count += 1;
        }

        return roomsStr.toString();
    }

}
