/*
 * Downloads the calendar list from the calendar service and stores it with its colors inside a
 * calendar-manager transaction tagged "sync-ldstoolz". It then hands off to a calendar-event task
 * through getNextTasks. Collaborators arrive by field injection after the no-argument constructor,
 * so runTask and getNextTasks rely on those fields being set first.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar;

import timber.log.Timber;

/**
 * Synchronize calendars from calendar service
 */
public class CalendarCalendarsSyncTask extends SyncServiceTask {

    @Inject
    LDSCalendarSync calendarSync;

    @Inject
    CalendarManager calendarManager;

    @Inject
    Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider;

    @Inject
    public CalendarCalendarsSyncTask() {
        // Required by Dagger2
    }

    @Override
    public SyncServiceTask createTask(SyncServiceTaskManager syncServiceTaskManager) {
        super.createTask(syncServiceTaskManager);
        return this;
    }

    @Override
    public void runTask() {
        // The flag is set only after beginTransaction returns, so a failed download or a failed
        // begin skips endTransaction and no unopened transaction is closed.
        boolean transStarted = false;
        try {
            List<DtoCalendar> calendars = calendarSync.downloadCalendars();
            calendarManager.beginTransaction("sync-ldstoolz");
            transStarted = true;

            // Save the downloaded calendars and their colors
            calendarSync.saveCalendars("sync-ldstoolz", calendars);
            calendarSync.saveCalendarColors("sync-ldstoolz");

            calendarManager.saveAllSynced("sync-ldstoolz");

        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so runTask returns normally whether or not
            // the save succeeded.
            Timber.e(e, "Failed to Sync Calendars");
        } finally {
            if (transStarted) {
                calendarManager.endTransaction(true, "sync-ldstoolz");
            }
        }
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        return SyncExecutor.DATABASE_WRITER;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        List<SyncServiceTask> tasks = new ArrayList<>();

        // Passes the provider's task through createTask with the manager from
        // getSyncServiceTaskManager, so the follow-up reports to the same manager as this task.
        tasks.add(calendarEventSyncTaskProvider.get().createTask(getSyncServiceTaskManager()));

        return tasks;
    }

    @Override
    public String getTaskName() {
        return "calendar-associated-calendars";
    }
}
