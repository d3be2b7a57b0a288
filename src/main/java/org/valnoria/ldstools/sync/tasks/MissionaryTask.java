/*
 * Downloads the missionaries of one unit from the directory web service and stores them locally.
 * createTask(manager, unit) must run before runTask, since the request and every saved record read
 * the unit. runTask hands a MissionaryInfoRetryableRequest to executeRetryableRequest:
 * executeRequest fetches the data, onSuccess saves assigned and then serving missionaries inside
 * one transaction, and onFailure logs an error. The manager, service and webservice helper are
 * field-injected, so the task needs member injection before it runs.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.missionary.Missionary;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.domain.types.Gender;
import org.valnoria.ldstools.domain.types.MissionaryType;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.ldstools.webservice.directory.missionary.DtoMissionaryDetail;
import org.valnoria.ldstools.webservice.directory.missionary.DtoMissionaryGender;
import org.valnoria.ldstools.webservice.directory.missionary.DtoMissionaryInfo;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class MissionaryTask extends SyncServiceTask {
    @Inject
    MissionaryManager missionaryManager;

    @Inject
    LDSDirectoryService directoryService;

    @Inject
    WebserviceUtil webserviceUtil;

    private LdsUnit unit;

    public SyncServiceTask createTask(SyncServiceTaskManager syncServiceTaskManager, LdsUnit unit) {
        super.createTask(syncServiceTaskManager);
        this.unit = unit;
        return this;
    }

    @Override
    public void runTask() {
        executeRetryableRequest(new MissionaryInfoRetryableRequest());
    }

    /**
     * Assigned missionaries are saved before serving ones; each list entry becomes one save call,
     * so an empty list saves nothing.
     */
    private void syncMissionaries(DtoMissionaryInfo missionaryInfo) {
        for (DtoMissionaryDetail detail : missionaryInfo.getAssignedWardMissionaries())
            syncMissionary(detail, MissionaryType.ASSIGNED);

        for (DtoMissionaryDetail detail : missionaryInfo.getServingWardMissionaries())
            syncMissionary(detail, MissionaryType.SERVING);
    }

    private void syncMissionary(DtoMissionaryDetail detail, MissionaryType missionaryType) {
        Missionary missionary = new Missionary();
        missionary.setDirectoryName(detail.getDirectoryName());
        missionary.setStakeUnitId(unit.getLdsStakeId());
        missionary.setUnitId(unit.getId());
        missionary.setProsAreaId(detail.getProsAreaId());
        missionary.setIndividualId(detail.getIndividualId());
        // Any gender other than DtoMissionaryGender.MALE, including null, is stored as FEMALE.
        missionary.setGender(detail.getGender() == DtoMissionaryGender.MALE ? Gender.MALE : Gender.FEMALE);
        missionary.setMissionaryType(missionaryType);
        missionary.setMissionName(detail.getMissionName());
        missionary.setMissionPhone(detail.getPhoneNbr());
        // Only entries not of type ASSIGNED receive the mission office address; within this class
        // that means the serving list.
        if (MissionaryType.ASSIGNED != missionaryType)
            missionary.setMissionAddress(detail.getMissionOfficeAddr());
        missionary.setMissionUnitNumber(detail.getMissionUnitNumber());
        missionary.setEmailAddress(detail.getEmailAddr());

        missionaryManager.save(missionary, "sync-ldstoolz");
    }

    private class MissionaryInfoRetryableRequest implements RetryableRequest<DtoMissionaryInfo> {
        @Override
        public DtoMissionaryInfo executeRequest() {
            // The language code is the default locale's three-letter ISO 639 code, e.g. "eng" for
            // an English locale.
            Call<DtoMissionaryInfo> call = directoryService.missionaryDetails(unit.getId(), Locale.getDefault().getISO3Language());
            Response response = webserviceUtil.executeServiceCall(call);
            // A null response or a non-successful HTTP status yields null instead of a body.
            if (response != null && response.isSuccessful()) {
                return (DtoMissionaryInfo) response.body();
            }
            return null;
        }

        @Override
        public void onSuccess(DtoMissionaryInfo result) {
            // The finally block closes the transaction opened here even when a save throws, with
            // the same label used on both calls.
            missionaryManager.beginTransaction("sync-ldstoolz");
            try {
                syncMissionaries(result);
            }
            finally {
                missionaryManager.endTransaction(true, "sync-ldstoolz");
            }
        }

        @Override
        public void onFailure() {
            // Only logs; nothing is written to the database on failure.
            Timber.e("OK Failure on sync task" + getTaskName());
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
        return "missionary";
    }
}
