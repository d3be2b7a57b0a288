/*
 * Singleton holder whose four getters each delegate to an injected provider, asking it for an
 * instance on every call rather than storing one; whether that instance is new or shared depends
 * on how its type is bound.
 */
package org.valnoria.ldstools.sync;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.sync.tasks.CalendarCalendarsSyncTask;
import org.valnoria.ldstools.sync.tasks.CalendarEventSyncTask;
import org.valnoria.ldstools.sync.tasks.DownloadTask;

public @Singleton
class SyncInjector {

    @Inject
    Provider<LDSToolsServices> ldsToolsServicesProvider;
    @Inject
    Provider<DownloadTask> downloadTaskProvider;
    @Inject
    Provider<CalendarCalendarsSyncTask> calendarSubscribeSyncTaskProvider;
    @Inject
    Provider<CalendarEventSyncTask> calendarEventSyncTaskProvider;

    /**
     * The fields must be filled by injection before any getter runs; on an instance built with
     * plain new they are null.
     */
    public LDSToolsServices getLDSToolsServices() {
        return ldsToolsServicesProvider.get();
    }

    public DownloadTask getDownloadTask() {
        return downloadTaskProvider.get();
    }

    public CalendarCalendarsSyncTask getCalendarSubscribeSyncTask() {
        return calendarSubscribeSyncTaskProvider.get();
    }

    public CalendarEventSyncTask getCalendarEventSyncTask() {
        return calendarEventSyncTaskProvider.get();
    }
}
