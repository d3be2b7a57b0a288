/*
 * Looks up the temple assigned to a unit through LDSMapsService and stores its id, as a long, in
 * Prefs. init has to run before runTask to supply userUnitId and to call createTask with the task
 * manager. The dependencies are passed to the constructor. runTask reads only the first returned
 * location. An empty result leaves the stored value unchanged, and an id that does not parse is
 * logged instead of saved.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.map.DtoMapLocation;
import org.valnoria.ldstools.webservice.map.LDSMapsService;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Sync task that looks up the temple assigned to one unit and saves that temple's id in
 * preferences.
 */
public class MyAssignedTempleSyncTask extends SyncServiceTask {

    private final LDSMapsService mapsService;
    private final WebserviceUtil webserviceUtil;
    private final Prefs prefs;
    /**
     * Stays 0 until init sets it, and runTask sends whatever value it holds.
     */
    private long userUnitId;

    public MyAssignedTempleSyncTask(LDSMapsService mapsService, WebserviceUtil webserviceUtil, Prefs prefs) {
        this.mapsService = mapsService;
        this.webserviceUtil = webserviceUtil;
        this.prefs = prefs;
    }

    /**
     * The id is stored before createTask runs, and the method returns this so that construction
     * and init can be chained.
     */
    public MyAssignedTempleSyncTask init(SyncServiceTaskManager taskManager, long userUnitId) {
        this.userUnitId = userUnitId;
        super.createTask(taskManager);
        return this;
    }

    @Override
    public void runTask() {
        Call<List<DtoMapLocation>> locationsCall = mapsService.assignedTemple(userUnitId);
        Response<List<DtoMapLocation>> locationsResponse = webserviceUtil.executeServiceCall(locationsCall);
        if (locationsResponse != null && locationsResponse.isSuccessful()) {
            List<DtoMapLocation> results = locationsResponse.body();
            // Only the first location counts: for ids "123" and "456", 123 is saved. An empty list
            // writes nothing, so the earlier preference stays.
            if (results.size() > 0) {
                String templeId = results.get(0).getId();
                try {
                    // Long.valueOf throws for a null or non-numeric id such as "12a". The broad
                    // catch also covers any exception thrown by setUserTempleUnitNumber, and both
                    // cases are only logged.
                    prefs.setUserTempleUnitNumber(Long.valueOf(templeId));
                } catch (Exception e) {
                    Timber.e("Temple unit number is not a valid long value: " + templeId);
                }
            }
        } else {
            // Both a null response and an unsuccessful one end up here, and the log records no
            // response details.
            Timber.e("Failed to retrieve my assigned temple");
        }
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        return SyncExecutor.WEB_SERVICE;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        return new ArrayList<>();
    }

    @Override
    public String getTaskName() {
        return "my-assigned-temple";
    }

}
