/*
 * Downloads calendars, colors and events from LDSCalendarService and rebuilds the local calendar
 * tables from them, after first pushing locally changed calendar attributes to the server. sync
 * runs the steps in order: push attributes in one transaction and optionally stop there. Otherwise
 * it initializes the server-side calendar for the device time zone and, in a second transaction,
 * wipes and refills the tables. The user's displayed choices survive the rebuild because the
 * selected calendar IDs are read before the wipe and reapplied when calendars are saved. Each run
 * posts a CalendarsUpdatedEvent on the bus with its outcome.
 */
package org.valnoria.ldstools.api;

import android.content.Context;
import android.os.AsyncTask;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.valnoria.ldstools.ForApplication;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.api.dto.calendar.calendarassociated.DtoCalendar;
import org.valnoria.ldstools.api.dto.calendar.calendarattributes.DtoCalendarAttributes;
import org.valnoria.ldstools.api.dto.calendar.calendarattributes.DtoSubscriptionAttributeCollection;
import org.valnoria.ldstools.api.dto.calendar.calendarevent.DtoCalendarEvent;
import org.valnoria.ldstools.api.dto.calendar.calendarevent.DtoCalendarEventAsset;
import org.valnoria.ldstools.domain.calendar.Calendar;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarcolor.CalendarColor;
import org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEvent;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAsset;
import org.valnoria.ldstools.domain.calendareventasset.CalendarEventAssetManager;
import org.valnoria.ldstools.event.CalendarsUpdatedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.NetworkUtil;

public class LDSCalendarSync {

    public static final String TAG = LDSTools.createTag(LDSCalendarSync.class);
    /**
     * Number of tries for each download before it gives up with a RuntimeException.
     */
    public static final int MAX_RETRY = 3;
    @ForApplication @Inject Context context;
    @Inject Prefs prefs;
    @Inject Bus bus;
    @Inject LDSMobileLogger log;
    @Inject LDSCalendarService calendarService;
    @Inject AsyncUtil<Void> asyncUtilVoid;
    @Inject CalendarManager calendarManager;
    @Inject CalendarEventManager calendarEventManager;
    @Inject CalendarEventAssetManager calendarEventAssetManager;
    @Inject CalendarColorManager calendarColorManager;

    public enum SyncMode {
        FULL,
        UPDATE_ATTRIBUTES_ONLY;
    }

    /**
     * Runs a full or attributes-only sync against the ldstoolz database on an AsyncTask through
     * asyncUtilVoid. No result is returned; sync reports the outcome only by posting it on the
     * bus.
     */
    public void syncInBackground(final SyncMode syncMode) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override protected Void doInBackground(Void... params) {
                sync(syncMode, "ldstoolz");
                return null;
            }
        };
        asyncUtilVoid.executeAsync(task, null, null);
    }

    /**
     * Same as the two-argument sync, using the ldstoolz database.
     */
    public boolean sync(SyncMode syncMode) {
        return sync(syncMode, "ldstoolz");
    }

    public boolean sync(SyncMode syncMode, final String databaseName) {
        log.i(TAG, "Performing Calendar Sync (mode: " + syncMode + ")...");
        boolean success = false;

        // When offline nothing is attempted: success stays false and a failure event is still
        // posted below.
        if (NetworkUtil.isConnected(context)) {

            // opened tracks whether a transaction is in progress, so the finally block rolls back
            // only a transaction that was begun and not yet ended. It is cleared right after each
            // commit.
            boolean opened = false;
            try {
                calendarManager.beginTransaction();
                opened = true;
                syncCalendarAttributes(databaseName);
                calendarManager.endTransaction(true);
                opened = false;

                // This early return skips the final log but still posts a success event. The
                // attribute push is already committed at this point.
                if (syncMode == SyncMode.UPDATE_ATTRIBUTES_ONLY) {
                    // just return
                    bus.post(new CalendarsUpdatedEvent(true));
                    return true;
                }

                initCalendar();

                calendarManager.beginTransaction();
                opened = true;
                // The selected IDs must be read before cleanCalendarTables deletes the calendars,
                // or the previous display choices would be lost.
                List<Long> currentSelectedLDSIDs = findCurrentSelectedLdsIds();
                cleanCalendarTables(databaseName);
                saveCalendars(databaseName, downloadCalendars(), currentSelectedLDSIDs);
                saveCalendarColors(databaseName);
                saveEvents(databaseName, downloadCalendarEvents());
                calendarManager.saveAllSynced(databaseName);
                calendarManager.endTransaction(true);
                opened = false;

                success = true;
            }
            catch (Exception e) {
                log.e(TAG, "Calendar sync error", e);
            }
            finally {
                if (opened) {
                    calendarManager.endTransaction(false);
                }
            }
        }

        bus.post(new CalendarsUpdatedEvent(success));
        log.i(TAG, "Performing Calendar Finished (success = " + success + ")");

        return success;
    }

    public void initCalendar(){
        TimeZone timeZone = TimeZone.getDefault();
        // Turns a zone ID such as America/Denver into America:Denver before it is sent. The
        // service's response is not used.
        String formattedTimeZoneName = timeZone.getID().replace('/', ':');
        calendarService.initCalendar(formattedTimeZoneName);
    }

    public void syncCalendarAttributes(String databaseName) {
        // Only calendars returned by findAllNeedSync are considered, and of those only
        // subscribable ones are sent. If none are subscribable, an empty collection is still
        // posted.
        List<Calendar> calendars = calendarManager.findAllNeedSync();
        log.i(TAG, "Updating Calendar Attributes for [" + calendars.size() + "] calendar(s) ...");
        if (!calendars.isEmpty()) {
            List<DtoCalendarAttributes> dtoCalendarAttributesList = new ArrayList<>();
            for (Calendar calendar : calendars) {
                if (calendar.isSubscribable()) {
                    dtoCalendarAttributesList.add(new DtoCalendarAttributes(calendar));
                }
            }

            calendarService.updateCalendarAttributes(new DtoSubscriptionAttributeCollection(dtoCalendarAttributesList));
            // Runs only after the server call returns, so a failed update throws before
            // saveAllSynced runs, and the transaction in sync rolls back.
            calendarManager.saveAllSynced(databaseName);
            log.i(TAG, "Calendar Attributes finished");
        }
    }

    public void cleanCalendarTables(String datatabaseName) {
        // Deletes in the order assets, events, calendars, colors. Assets hold event IDs and events
        // hold calendar LDS IDs.
        calendarEventAssetManager.deleteAll(datatabaseName);
        calendarEventManager.deleteAll(datatabaseName);
        calendarManager.deleteAll(datatabaseName);
        calendarColorManager.deleteAll(datatabaseName);
    }

    /**
     * Makes up to MAX_RETRY (3) attempts. After three failures it throws, so the caller's
     * transaction is rolled back.
     */
    public List<DtoCalendar> downloadCalendars() throws ServiceException {
        List<DtoCalendar> dtoCalendars;

        for (int i = 0; i < MAX_RETRY; i++) {
            try {
                dtoCalendars = calendarService.associatedCalendars();
                return dtoCalendars;
            } catch (Exception e) {
                log.e(TAG, "Download Associated Calendars Failed... retrying (count [" + (i + 1) +"]", e);
            }
        }

        throw new RuntimeException("Download Associated Calendars Failed after [" + MAX_RETRY + "] attempts");
    }

    public void saveCalendars(String databaseName, List<DtoCalendar> dtoCalendars) {
        // This public form reads the current selection itself. Inside sync, the selection is read
        // before the wipe instead, since reading it after the wipe would find no calendars.
        saveCalendars(databaseName, dtoCalendars, findCurrentSelectedLdsIds());
    }

    private List<Long> findCurrentSelectedLdsIds() {
        List<Long> currentSelectedLDSIDs = null;
        // Returns null, not an empty list, when the table is empty, and saveCalendars treats null
        // as no previous calendars and keeps the server's displayed flags. The selection is always
        // read from the ldstoolz database, whatever database is being synced.
        if (calendarManager.findCount() > 0) {
            currentSelectedLDSIDs = calendarManager.findSelectedLdsIDs("ldstoolz");
        }
        return currentSelectedLDSIDs;
    }

    private void saveCalendars(String databaseName, List<DtoCalendar> dtoCalendars, List<Long> currentSelectedLDSIDs) {
        boolean hasExistingCalendars = currentSelectedLDSIDs != null;

        for (DtoCalendar dtoCalendar : dtoCalendars) {
            // Unsubscribed calendars are skipped and never stored.
            if (dtoCalendar.isSubscribed()) {

                Calendar calendar = new Calendar();
                calendar.setCalendarLdsId(dtoCalendar.getId());
                calendar.setStakeUnitId(dtoCalendar.getParentUnitNumber());
                calendar.setUnitId(dtoCalendar.getUnitNumber());
                calendar.setName(dtoCalendar.getName());
                calendar.setDescription(dtoCalendar.getDescription());
                calendar.setColor(dtoCalendar.getColor());
                calendar.setDisplayed(dtoCalendar.isDisplayed());
                calendar.setBlockEventReminders(dtoCalendar.isBlockEventReminders());
                calendar.setSubscribed(dtoCalendar.isSubscribed());
                calendar.setSubscribable(dtoCalendar.isSubscribable());

                // With a previous selection, displayed follows that selection instead of the
                // server. For selected IDs [5, 9], calendar 9 is shown and calendar 7 is hidden
                // even if the server marks 7 as displayed. A non-null empty selection hides every
                // calendar.
                if (hasExistingCalendars) {
                    calendar.setDisplayed(containsId(currentSelectedLDSIDs, dtoCalendar.getId()));
                }
                calendarManager.save(databaseName, calendar);
            }
        }
    }

    private boolean containsId(List<Long> currentSelectedLdsIds, long ldsCalendarId) {
        // Linear scan over the list, comparing each unboxed long with the calendar ID.
        for (long id : currentSelectedLdsIds) {
            if (ldsCalendarId == id) {
                return true;
            }
        }
        return false;
    }

    public void saveCalendarColors(String databaseName) {
        // Each color string from the service becomes one CalendarColor row, and no deduplication
        // is done here.
        List<String> colors = calendarService.colors();
        for (String color : colors) {
            calendarColorManager.save(databaseName, new CalendarColor(color));
        }
    }

    /**
     * The window is relative to now. For example, 30 days before and 90 after gives a range from
     * now minus 30 days to now plus 90 days, in milliseconds. Like downloadCalendars, it throws
     * after three failed attempts.
     */
    public List<DtoCalendarEvent> downloadCalendarEvents() throws ServiceException {
        List<DtoCalendarEvent> dtoCalendarEvents;

        int numDaysBeforeToday = prefs.getCalendarNumDaysBeforeToday();
        int numDaysAfterToday = prefs.getCalendarNumDaysAfterToday();
        // DateTime.now is called separately for each edge, so the two ends of the window can be a
        // few milliseconds apart in their reference time.
        DateTime startDate = DateTime.now().minusDays(numDaysBeforeToday);
        DateTime endDate = DateTime.now().plusDays(numDaysAfterToday);

        for (int i = 0; i < MAX_RETRY; i++) {
            try {
                dtoCalendarEvents = calendarService.events(startDate.getMillis(), endDate.getMillis());
                return dtoCalendarEvents;
            } catch (Exception e) {
                log.e(TAG, "Calendar Event SYNC Failed... retrying (count [" + (i + 1) +"]", e);
            }
        }

        throw new RuntimeException("Calendar Event SYNC Failed after [" + MAX_RETRY + "] attempts");
    }

    public void saveEvents(String databaseName, List<DtoCalendarEvent> events) {

        for (DtoCalendarEvent dtoEvent : events) {
            saveEvent(databaseName, dtoEvent);
        }
    }

    private void saveEvent(String datatabaseName, DtoCalendarEvent dtoEvent) {
        CalendarEvent event = new CalendarEvent();

        event.setEventLdsId(dtoEvent.getId());
        event.setCalendarLdsId(dtoEvent.getCalendarId());
        event.setName(dtoEvent.getName());
        event.setDescription(dtoEvent.getDescription());
        event.setLat(dtoEvent.getLatitude());
        event.setLng(dtoEvent.getLongitude());
        event.setAllDayEvent(dtoEvent.isAllDayEvent());
        event.setRecurringEvent(dtoEvent.isRecurringEvent());
        // A null start or end time is skipped, which leaves the event's own default for that field
        // in place.
        if (dtoEvent.getStartTime() != null) {
            event.setDateStart(dtoEvent.getStartTime());
        }
        if (dtoEvent.getEndTime() != null) {
            event.setDateEnd(dtoEvent.getEndTime());
        }

        //Location info: location has priority; if blank, use locationName; if blank, use other.location
        String location = dtoEvent.getLocation();
        if(location != null && location.length() > 0){
            event.setLocation(location);
        }
        else{
            String locationName = dtoEvent.getLocationName();
            if(locationName != null && locationName.length() > 0){
                event.setLocation(locationName);
            }
            else{
                event.setLocation(dtoEvent.getOtherLocation());
            }
        }


        event.setContactLdsIndividualId(dtoEvent.getContactId());

        calendarEventManager.save(datatabaseName, event);

        // Each asset is linked through event.getId(), read after calendarEventManager.save has
        // been called for the event.
        for (DtoCalendarEventAsset dtoAsset : dtoEvent.getAssets()) {
            CalendarEventAsset eventAsset = new CalendarEventAsset();
            eventAsset.setCalendarEventId(event.getId());
            eventAsset.setAssetLdsId(dtoAsset.getAssetId());
            eventAsset.setName(dtoAsset.getAssetName());

            calendarEventAssetManager.save(datatabaseName, eventAsset);
        }
    }

}
