package org.valnoria.ldstools.webservice.calendar;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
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
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.ServiceException;
import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar;
import org.valnoria.ldstools.webservice.calendar.calendarattributes.DtoCalendarAttributes;
import org.valnoria.ldstools.webservice.calendar.calendarattributes.DtoSubscriptionAttributeCollection;
import org.valnoria.ldstools.webservice.calendar.calendarevent.DtoCalendarEvent;
import org.valnoria.ldstools.webservice.calendar.calendarevent.DtoCalendarEventAsset;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Pushes changed calendar attributes to the server, then in FULL mode replaces all local
 * calendars, colors, events and assets with the server's data.
 */
public class LDSCalendarSync {

    /**
     * Attempts per download for calendars and for events before throwing.
     */
    public static final int MAX_RETRY = 3;

    @Inject LDSCalendarService calendarService;
    @Inject CalendarManager calendarManager;
    @Inject CalendarEventManager calendarEventManager;
    @Inject LDSToolsConfig ldsToolsConfig;
    @Inject Prefs prefs;
    @Inject CalendarColorManager calendarColorManager;
    @Inject Bus bus;
    @Inject AsyncUtil<Void> asyncUtilVoid;
    @Inject WebserviceUtil webserviceUtil;
    @Inject CalendarEventAssetManager calendarEventAssetManager;
    @Inject LdsNetworkUtil networkUtil;


    /**
     * This method starts the asynchronous LDS calendar sync process. If the mode
     * is SyncMode.FULL, the process will first get calendar information from the LDS services. After that
     * has completed, it will start to download events from the LDS services and save them to the database.
     * If the mode is SyncMode.UPDATE_ATTRIBUTES_ONLY, the process will not download events from the server.
     * <p/>
     * The results of the sync are sent back via a Bus event {@code CalendarsUpdatedEvent}.
     *
     */
    public void syncInBackground(final SyncMode mode) {
        final String userKey = "ldstoolz";

        AsyncTask<Void, Void, Void> logoutTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                sync(mode, userKey);
                return null;
            }
        };
        asyncUtilVoid.executeAsync(logoutTask, null, null);
    }


    /**
     * This method performs "sync" in the calling thread. If mode is SyncMode.UPDATE_ATTRIBUTES_ONLY,
     * calendar attributes are shared to the server. If mode is SyncMode.FULL, the sync process will
     * also download calendar information to the database and then download events.
     *
     * @param mode Sync mode
     * @return whether the sync succeeded; errors are also reported via {@code CalendarsUpdatedEvent}
     */
    public boolean sync(SyncMode mode) {
        String userKey = "ldstoolz";
        return sync(mode, userKey);
    }

    /**
     * Returns the outcome, which is also posted as CalendarsUpdatedEvent, including when offline
     * or in maintenance, with success false.
     */
    public boolean sync(SyncMode mode, String userKey) {
        boolean success = false;
        Timber.i("Performing Calendar Sync (mode: " + mode + ")...");

        boolean continueSync = networkUtil.isConnected() && !ldsToolsConfig.isInMaintenance();
        if (continueSync) {
            // true while a transaction is open and not yet committed
            boolean inTransaction = false;
            try {
                calendarManager.beginTransaction();
                inTransaction = true;
                syncCalendarAttributes(userKey);
                calendarManager.endTransaction(true);
                inTransaction = false;

                // Done with the sync if we're only updating attributes
                if (mode == SyncMode.UPDATE_ATTRIBUTES_ONLY) {
                    bus.post(new CalendarsUpdatedEvent(true));
                    return true;
                }

                // Runs outside any transaction, and its result is ignored.
                initCalendar();

                calendarManager.beginTransaction();
                inTransaction = true;

                // remove previous calendar data from db
                List<Long> existingCalendars = findExistingCalendars();
                cleanCalendarTables(userKey);

                // get calendars
                List<DtoCalendar> calendars = downloadCalendars();
                saveCalendars(userKey, calendars, existingCalendars);

                // get calendar colors
                saveCalendarColors(userKey);

                List<DtoCalendarEvent> events = downloadCalendarEvents();
                saveEvents(userKey, events);

                // All calendars are marked synced after the full replace, so edits made in the
                // meantime aren't pushed again.
                calendarManager.saveAllSynced(userKey);
                calendarManager.endTransaction(true);
                inTransaction = false;

                success = true;

            } catch (Exception e) {
                Timber.e(e, "Calendar sync error");
            } finally {
                if (inTransaction) {
                    calendarManager.endTransaction(false);
                }
            }
        }

        bus.post(new CalendarsUpdatedEvent(success));
        Timber.i("Performing Calendar Finished (success = " + success + ")");
        return success;
    }

    public boolean initCalendar() {

        // The device time zone id is sent with ':' in place of '/', e.g. "America/Denver" becomes
        // "America:Denver".
        String timeZoneId = TimeZone.getDefault().getID().replace('/', ':');

        Call<ResponseBody> caller = calendarService.initCalendar(timeZoneId);
        Response<ResponseBody> response = webserviceUtil.executeServiceCall(caller);
        return response.isSuccessful();
    }

    public void syncCalendarAttributes(String userKey) {
        // update attributes of calendars that need sync
        List<Calendar> calendarsWithModifiedAttributes = calendarManager.findAllNeedSync();

        Timber.i("Updating Calendar Attributes for [" + calendarsWithModifiedAttributes.size() + "] calendar(s) ...");

        if (!calendarsWithModifiedAttributes.isEmpty()) {
            List<DtoCalendarAttributes> dto = new ArrayList<>();
            for (Calendar calendar : calendarsWithModifiedAttributes) {
                // Only subscribable calendars are sent. If none are subscribable, an empty
                // collection is still sent, and a success then marks every changed calendar as
                // synced.
                if (calendar.getSubscribable()) {
                    dto.add(new DtoCalendarAttributes(calendar));
                }
            }
            Call<ResponseBody> caller = calendarService.updateCalendarAttributes(new DtoSubscriptionAttributeCollection(dto));
            Response<ResponseBody> response = webserviceUtil.executeServiceCall(caller);
            if (response.isSuccessful()) {
                // was successful so mark all calendars as synced
                calendarManager.saveAllSynced(userKey);
            }

            Timber.i("Calendar Attributes finished");
        }
    }

    public void cleanCalendarTables(String userKey) {
        // remove previous calendar data from db
        calendarEventAssetManager.deleteAll(userKey);
        calendarEventManager.deleteAll(userKey);
        calendarManager.deleteAll(userKey);
        calendarColorManager.deleteAll(userKey);
    }

    public List<DtoCalendar> downloadCalendars() throws ServiceException {
        for (int i = 0; i < MAX_RETRY; i++) {
            Call<List<DtoCalendar>> caller = calendarService.associatedCalendars();
            Response<List<DtoCalendar>> response = webserviceUtil.executeServiceCall(caller);
            if (response.isSuccessful()) {
                return response.body();
            }
            Timber.e("Download Associated Calendars Failed... retrying (count [" + (i + 1) + "]");
        }
        // After three failed attempts it throws, so the caller's transaction is rolled back.
        throw new RuntimeException("Download Associated Calendars Failed after [" + MAX_RETRY + "] attempts");
    }

    public void saveCalendars(String userKey, List<DtoCalendar> calendars) {
        saveCalendars(userKey, calendars, findExistingCalendars());
    }

    private List<Long> findExistingCalendars() {
        // On a first sync (null) the server's displayed flag is kept. Later syncs show only
        // calendars that were already selected locally.
        if (calendarManager.findCount() <= 0) {
            return null;
        }
        // The selected ids are looked up under the fixed key "ldstoolz", not under userKey.
        return calendarManager.findSelectedLdsIds("ldstoolz");
    }

    private void saveCalendars(String userKey, List<DtoCalendar> calendars, List<Long> existingCalendars) {
        boolean isUserFirstTime = existingCalendars == null;

        for (DtoCalendar calendarDto : calendars) {
            // Only save subscribed calendars
            if (!calendarDto.getSubscribed()) {
                continue;
            }

            Calendar calendar = new Calendar();
            calendar.setCalendarLdsId(calendarDto.getId());
            calendar.setStakeUnitId(calendarDto.getParentUnitNumber());
            calendar.setUnitId(calendarDto.getUnitNumber());
            calendar.setName(calendarDto.getName());
            calendar.setDescription(calendarDto.getDescription());
            calendar.setColor(calendarDto.getColor());
            calendar.setDisplayed(calendarDto.getDisplayed());
            calendar.setBlockEventReminders(calendarDto.getBlockEventReminders());
            calendar.setSubscribed(calendarDto.getSubscribed());
            calendar.setSubscribable(calendarDto.getSubscribable());

            if (!isUserFirstTime) {
                calendar.setDisplayed(containsId(existingCalendars, calendarDto.getId()));
            }

            calendarManager.save(calendar, userKey);
        }
    }

    private boolean containsId(List<Long> existingCalendars, long id) {
        for (Long calId : existingCalendars) {
            // Auto-unboxes calId, so a null element would throw a NullPointerException.
            if (id == calId) {
                return true;
            }
        }
        return false;
    }

    public void saveCalendarColors(String userKey) {

        Call<List<String>> caller = calendarService.colors();
        Response<List<String>> response = webserviceUtil.executeServiceCall(caller);
        // A failed color request is not retried and leaves the color table empty.
        if (response.isSuccessful()) {

            List<String> colors = response.body();
            for (String s : colors) {
                CalendarColor calendarColor = new CalendarColor();
                calendarColor.setColor(s);
                calendarColorManager.save(calendarColor, userKey);
            }
        }
    }

    public List<DtoCalendarEvent> downloadCalendarEvents() throws ServiceException {
        int calendarNumDaysBeforeToday = prefs.getCalendarNumDaysBeforeToday();
        int calendarNumDaysAfterToday = prefs.getCalendarNumDaysAfterToday();

        // The window runs from N days before now to M days after now. With 30 and 90, a sync
        // covers about four months.
        DateTime startTime = DateTime.now().minusDays(calendarNumDaysBeforeToday);
        DateTime endTime = DateTime.now().plusDays(calendarNumDaysAfterToday);

        for (int i = 0; i < MAX_RETRY; i++) {
            Call<List<DtoCalendarEvent>> caller = calendarService.events(startTime.getMillis(), endTime.getMillis());
            Response<List<DtoCalendarEvent>> response = webserviceUtil.executeServiceCall(caller);
            if (response.isSuccessful()) {
                return response.body();
            }
        }
        throw new RuntimeException("Calendar Event SYNC Failed after [" + MAX_RETRY + "] attempts");
    }

    public void saveEvents(String userKey, List<DtoCalendarEvent> events) {

        for (DtoCalendarEvent eventDto : events) {
            saveEvent(userKey, eventDto);
        }
    }

    private void saveEvent(String userKey, DtoCalendarEvent eventDto) {
        CalendarEvent event = new CalendarEvent();
        event.setEventLdsId(eventDto.getId());
        event.setCalendarLdsId(eventDto.getCalendarId());
        event.setName(eventDto.getName());
        event.setDescription(eventDto.getDescription());
        event.setLat(eventDto.getLatitude());
        event.setLng(eventDto.getLongitude());
        event.setAllDayEvent(eventDto.isAllDayEvent());
        event.setRecurringEvent(eventDto.isRecurringEvent());
        if (eventDto.getStartTime() != null) {
            event.setDateStart(eventDto.getStartTime());
        }
        if (eventDto.getEndTime() != null) {
            event.setDateEnd(eventDto.getEndTime());
        }

        // The location has priority; if blank, the location name; if blank, the other location.
        String location = eventDto.getLocation();
        if (StringUtils.isNotEmpty(location)) {
            event.setLocation(location);
        }
        else {
            location = eventDto.getLocationName();
            if (StringUtils.isNotEmpty(location)) {
                event.setLocation(location);
            }
            else {
                event.setLocation(eventDto.getOtherLocation());
            }
        }

        event.setContactLdsIndividualId(eventDto.getContactId());

        // The event is saved before its assets so that event.getId() is available to link them.
        calendarEventManager.save(event, userKey);

        for (DtoCalendarEventAsset asset : eventDto.getAssets()) {
            CalendarEventAsset calEventAsset = new CalendarEventAsset();
            calEventAsset.setCalendarEventId(event.getId());
            calEventAsset.setAssetLdsId(asset.getAssetId());
            calEventAsset.setName(asset.getAssetName());

            calendarEventAssetManager.save(calEventAsset, userKey);
        }
    }

    public enum SyncMode {
        FULL,
        UPDATE_ATTRIBUTES_ONLY
    }

}
