/*
 * Downloads the missionary unit tree from MissionaryService and stores each unit as a
 * MissionaryProgressUnit. runTask runs the call through WebserviceUtil. On a successful response
 * it saves every unit and all of its nested child units inside one transaction that is opened and
 * closed with the tag "sync-ldstoolz". A null or unsuccessful response only produces a log entry.
 * The task runs on the WEB_SERVICE executor and schedules no follow-up tasks.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnit;
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.missionary.DtoMissionaryUnit;
import org.valnoria.ldstools.webservice.missionary.MissionaryService;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class MissionaryUnitsSyncTask extends SyncServiceTask {

  private MissionaryService missionaryService;
  private WebserviceUtil webserviceUtil;
  private MissionaryProgressUnitManager missionaryProgressUnitManager;

  /**
   * All three dependencies come through this constructor; the base-class sync log and file util
   * are set afterwards by field injection.
   */
  public MissionaryUnitsSyncTask(MissionaryService missionaryService, WebserviceUtil webserviceUtil, MissionaryProgressUnitManager missionaryProgressUnitManager) {
    this.missionaryService = missionaryService;
    this.webserviceUtil = webserviceUtil;
    this.missionaryProgressUnitManager = missionaryProgressUnitManager;
  }

  @Override
  public void runTask() {

    Call<List<DtoMissionaryUnit>> call = missionaryService.units();
    Response<List<DtoMissionaryUnit>> response = webserviceUtil.executeServiceCall(call);
    // A null response is handled the same way as an unsuccessful one, so neither case reaches the
    // database code.
    if (response != null && response.isSuccessful()) {
      List<DtoMissionaryUnit> missionaryUnits = response.body();
      // The transaction is opened before any save, so every save made through the recursion below
      // runs inside this single transaction.
      missionaryProgressUnitManager.beginTransaction("sync-ldstoolz");
      try {
        persistMissionaryUnitsToDatabase(missionaryUnits);
      } finally {
        // endTransaction is called with true on every path, including when persisting throws; in
        // that case the exception still propagates after the transaction ends.
        missionaryProgressUnitManager.endTransaction(true, "sync-ldstoolz");
      }
    } else {
      // When the response is null, the message part is an empty string.
      Timber.e("Failed to Sync Missionary Progress Units :" + ((response != null) ? response.message() : ""));
    }
  }

  /**
   * Saves in depth-first pre-order, parent before children: for A with children B (which has child
   * D) and C, the order is A, B, D, C. Each child list is iterated directly, so it must be
   * non-null; an empty list ends that branch.
   */
  private void persistMissionaryUnitsToDatabase(List<DtoMissionaryUnit> missionaryUnits) {

    // Units are nested, so child units are saved recursively
    for (DtoMissionaryUnit missionaryUnit : missionaryUnits) {
      missionaryProgressUnitManager.save(buildUnit(missionaryUnit), "sync-ldstoolz");
      persistMissionaryUnitsToDatabase(missionaryUnit.getUnitList());
    }
  }

  private MissionaryProgressUnit buildUnit(DtoMissionaryUnit dtoMissionaryUnit) {

    MissionaryProgressUnit missionaryProgressUnit = new MissionaryProgressUnit();
    // intValue() converts each boxed id to int, and a null id throws. Only these two numbers are
    // copied into the entity.
    missionaryProgressUnit.setMissionaryUnitNumber(dtoMissionaryUnit.getMissionaryUnitId().intValue());
    missionaryProgressUnit.setUnitNumber(dtoMissionaryUnit.getLdsUnitId().intValue());
    return missionaryProgressUnit;
  }

  @Override
  public SyncExecutor getTaskSyncExecutor() {
    return SyncExecutor.WEB_SERVICE;
  }

  @Override
  public List<SyncServiceTask> getNextTasks() {
    // Returns a new empty list, so nothing is chained after this task.
    return new ArrayList<>();
  }

  @Override
  public String getTaskName() {
    return "missionary_units";
  }
}
