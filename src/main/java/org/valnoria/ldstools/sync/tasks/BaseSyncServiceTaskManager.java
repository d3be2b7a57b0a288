package org.valnoria.ldstools.sync.tasks;

import android.content.Context;

import java.util.List;

import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.webservice.ServiceError;

/**
 * <b>BaseSyncServiceTaskManager</b><br/>
 * Receives completion and failure notifications from sync service tasks
 * and holds the user and unit data gathered during the sync.
 */
public interface BaseSyncServiceTaskManager {
    /**
     * Called once a task finishes, so the manager can go on to the task's next tasks.
     */
    void onSyncServiceTaskComplete(SyncServiceTask syncServiceTask);

    /**
     * Gets the service error and the exception thrown, either of which may describe the failure.
     */
    void onSyncServiceTaskFailed(SyncServiceTask syncServiceTask, ServiceError serviceError, Exception e);

    Context getContext();

    void setUserIndividualLdsId(long userIndividualLdsId);

    void setUserUnit(long userUnitOrgId);

    void setUnits(List<LdsUnit> units);

    void setStakeUnits(List<LdsUnit> units);

    /**
     * Lets long running tasks check for cancellation between steps.
     */
    boolean isStopRequested();
}
