/*
 * A sync task that runs calendar initialization on the web service executor and then queues a
 * calendars sync task as its follow-up. Its fields are filled by the injector after construction.
 * init or createTask must attach a task manager before getNextTasks runs, because the follow-up
 * task is created with that same manager.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;

import timber.log.Timber;

public class CalendarInitTask extends SyncServiceTask {

    LDSCalendarSync calendarSync;
    Provider<CalendarCalendarsSyncTask> calendarSubscribeSyncTaskProvider;

    public CalendarInitTask(){
        super();
    }

    public CalendarInitTask init(SyncServiceTaskManager taskManager) {
        super.createTask(taskManager);
        return this;
    }

    @Override
    public void runTask() {
        // An exception from initCalendar is only logged, so runTask returns normally and
        // onTaskFailed is not called.
        try {
            calendarSync.initCalendar();
        } catch (Exception e) {
            Timber.e(e, "Failed to Init Calendars");
        }
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        return SyncExecutor.WEB_SERVICE;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        final List<SyncServiceTask> tasks = new ArrayList<>();

        // once the calendar is initialized, follow up with the calendars sync
        tasks.add(calendarSubscribeSyncTaskProvider.get().createTask(getSyncServiceTaskManager()));

        return tasks;
    }

    public int getTaskCount() {
        return 3;
    }

    @Override
    public String getTaskName() {
        return "calendar-init";
    }

}
