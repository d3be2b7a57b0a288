/*
 * Downloads calendar events from the calendar service and saves them inside a
 * calendar-event-manager transaction tagged "sync-ldstoolz". It ends the calendar chain, since
 * getNextTasks returns an empty list. Its collaborators are set by field injection after the
 * no-argument constructor.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.calendar.calendarevent.DtoCalendarEvent;

import timber.log.Timber;

/**
 * Synchronize calendar events from calendar service
 */
public class CalendarEventSyncTask extends SyncServiceTask {

    @Inject
    LDSCalendarSync calendarSync;

    @Inject
    CalendarEventManager calendarEventManager;

    @Inject
    public CalendarEventSyncTask() {
        // Required for Dagger 2 injection
    }

    @Override
    public SyncServiceTask createTask(SyncServiceTaskManager syncServiceTaskManager) {
        super.createTask(syncServiceTaskManager);
        return this;
    }

    @Override
    public void runTask() {
        // Set only after beginTransaction succeeds, so a download or begin failure never reaches
        // endTransaction. Once set, the finally block always ends the transaction, including after
        // a failed save.
        boolean transStarted = false;
        try {
            List<DtoCalendarEvent> calendarEvents = calendarSync.downloadCalendarEvents();
            calendarEventManager.beginTransaction("sync-ldstoolz");
            transStarted = true;

            calendarSync.saveEvents("sync-ldstoolz", calendarEvents);
        } catch (Exception e) {
            // The exception is logged and swallowed, so a failure does not propagate out of
            // runTask.
            Timber.e(e, "Failed to Sync Calendar Events");
        } finally {
            if (transStarted) {
                calendarEventManager.endTransaction(true, "sync-ldstoolz");
            }
        }
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        return SyncExecutor.DATABASE_WRITER;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        return new ArrayList<>();
    }

    @Override
    public String getTaskName() {
        return "calendar-event";
    }
}
