/*
 * Registers the assisted factory for the calendar worker in the worker-factory map.
 */
package org.valnoria.ldstools.work.calendar;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Module that binds a Worker to a WorkerAssistedFactory
 */
@dagger.Module
public interface CalendarSyncWorker_HiltModule {
    /**
     * The string key must match the fully qualified class name of the worker, since lookups use
     * that name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.work.calendar.CalendarSyncWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(CalendarSyncWorker_AssistedFactory factory);
}
