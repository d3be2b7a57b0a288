/*
 * Downloads one unit's home and visiting teaching data into a per-unit file and then loads that
 * file into the local database. createTask prepares the file path and a DownloadRequest, hands
 * both to the injected DownloadTask together with this task, and returns the download task rather
 * than itself. runTask reads the file written to the request's output path and streams it through
 * Gson. It then walks each auxiliary to its households, potential teachers, unassigned households
 * and districts, then to each district's companionships and each companionship's teachers and
 * assignments, saving rows inside one transaction. The file is deleted only after that succeeds.
 */
package org.valnoria.ldstools.sync.tasks;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignment;
import org.valnoria.ldstools.domain.htvtassignment.HtvtAssignmentManager;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionship;
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrict;
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHousehold;
import org.valnoria.ldstools.domain.htvthousehold.HtvtHouseholdManager;
import org.valnoria.ldstools.domain.htvtpotentialteacher.HtvtPotentialTeacher;
import org.valnoria.ldstools.domain.htvtpotentialteacher.HtvtPotentialTeacherManager;
import org.valnoria.ldstools.domain.htvtteacher.HtvtTeacher;
import org.valnoria.ldstools.domain.htvtteacher.HtvtTeacherManager;
import org.valnoria.ldstools.domain.htvtunassignedhousehold.HtvtUnassignedHousehold;
import org.valnoria.ldstools.domain.htvtunassignedhousehold.HtvtUnassignedHouseholdManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.IOUtils;
import org.valnoria.ldstools.util.PermissionTypeEnum;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.htvt.DtoAssignment;
import org.valnoria.ldstools.webservice.htvt.DtoAuxiliary;
import org.valnoria.ldstools.webservice.htvt.DtoCompanionship;
import org.valnoria.ldstools.webservice.htvt.DtoDistrict;
import org.valnoria.ldstools.webservice.htvt.DtoHomeAndVisitingTeaching;
import org.valnoria.ldstools.webservice.htvt.DtoTeacher;
import org.valnoria.ldstools.webservice.htvt.LDSHtvtService;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class HomeAndVisitingTeachingTask extends SyncServiceTask implements BaseReportTask {

    @Inject
    Prefs prefs;
    @Inject
    DownloadTask downloadTask;
    @Inject
    Gson gson;
    @Inject
    LDSHtvtService htvtService;
    @Inject
    WebserviceUtil webserviceUtil;
    @Inject
    FileUtil fileUtil;

    @Inject
    HtvtTeacherManager htvtTeacherManager;
    @Inject
    HtvtHouseholdManager htvtHouseholdManager;
    @Inject
    HtvtDistrictManager htvtDistrictManager;
    @Inject
    HtvtAssignmentManager htvtAssignmentManager;
    @Inject
    HtvtCompanionshipManager htvtCompanionshipManager;
    @Inject
    HtvtPotentialTeacherManager htvtPotentialTeacherManager;
    @Inject
    HtvtUnassignedHouseholdManager htvtUnassignedHouseholdManager;
    @Inject
    LeaderReportManager leaderReportManager;

    private LdsUnit unit;
    /**
     * Read both by the inner request's getOutputFile and by syncHomeAndVisitingTeaching, so it
     * must be set by createTask before either runs.
     */
    private File syncDataFile;

    public HomeAndVisitingTeachingTask() {
    }

    @Override
    public SyncServiceTask createTask(SyncServiceTaskManager syncServiceTaskManager, LdsUnit unit) {
        // Base setup runs before the unit and file are recorded.
        super.createTask(syncServiceTaskManager);
        this.unit = unit;

        // Sync file is unique per unit
        syncDataFile = fileUtil.getSyncFile("htvt-" + unit.getId());

        // The request captures the unit; it reads the output file from this task's field only when
        // it is asked for it.
        DownloadRequest downloadRequest = new DownloadRequest(unit);
        downloadTask.createTask(syncServiceTaskManager, downloadRequest, this);

        return downloadTask;
    }

    @Override
    public void runTask() {
        try {
            syncHomeAndVisitingTeaching();
            deleteSyncFile(syncDataFile);
        } catch (Exception e) {
            // Failures are logged and not rethrown, and deleteSyncFile is skipped, so a file that
            // failed to parse or save stays on disk.
            Timber.e(e, "Unable to download home teaching: " + e.getMessage());
        }
    }

    /**
     * The transaction begun on htvtDistrictManager is ended in finally and is marked successful only
     * when parsing and saving complete, so rows saved before an exception are rolled back.
     */
    private void syncHomeAndVisitingTeaching() throws IOException {
        Timber.i("Syncing htvt for unit " + unit.getUnitDisplayName() + "...");

        // These start as null so the finally block can still run when an open fails part way
        // through.
        FileInputStream fis = null;
        InputStreamReader isr = null;
        JsonReader jsonReader = null;
        boolean success = false;

        try {
            htvtDistrictManager.beginTransaction("sync-ldstoolz");

            fis = new FileInputStream(syncDataFile);
            isr = new InputStreamReader(fis, "UTF-8");
            jsonReader = new JsonReader(isr);

            // Peeking first lets a payload that is not an object, such as a JSON array or null,
            // pass without parsing; that still counts as success, so the transaction ends
            // successfully with nothing written.
            final JsonToken firstToken = jsonReader.peek();
            if (firstToken == JsonToken.BEGIN_OBJECT) {
                DtoHomeAndVisitingTeaching homeAndVisitingTeaching = gson.fromJson(jsonReader, DtoHomeAndVisitingTeaching.class);
                persistHomeAndVisitingTeaching(homeAndVisitingTeaching);
            }
            success = true;
        } finally {
            htvtDistrictManager.endTransaction(success, "sync-ldstoolz");
            IOUtils.closeQuietly(fis);
            IOUtils.closeQuietly(isr);
            IOUtils.closeQuietly(jsonReader);
        }
    }

    private void persistHomeAndVisitingTeaching(DtoHomeAndVisitingTeaching homeAndVisitingTeaching) {
        // A body that deserialized to null writes nothing.
        if(homeAndVisitingTeaching == null)
            return;

        saveAuxiliaries(homeAndVisitingTeaching.getAuxiliaries());
    }

    private void saveAuxiliaries(List<DtoAuxiliary> auxiliaries) {
        if(auxiliaries == null)
            return;

        for (DtoAuxiliary auxiliary : auxiliaries) {
            saveAuxiliary(auxiliary);
        }
    }

    private void saveAuxiliary(DtoAuxiliary auxiliary) {
        if(auxiliary == null) {
            return;
        }

        // Called once for every non-null auxiliary, before any of its rows are saved.
        leaderReportManager.setReportDataAsAvailable(unit, PermissionTypeEnum.MINISTERING);

        long auxiliaryId = auxiliary.getId();
        // Districts come last because each district must be saved to obtain the id its
        // companionships, teachers and assignments hang off.
        saveHouseholds(auxiliary.getHouseholds(), auxiliaryId);
        savePotentialTeachers(auxiliary.getPotentialTeachers(), auxiliaryId);
        saveUnassignedHouseholds(auxiliary.getUnassignedHouseholds(), auxiliaryId);
        saveDistricts(auxiliary.getDistricts(), auxiliaryId);
    }

    private void saveHouseholds(List<Long> households, long auxiliaryId) {
        if(households == null)
            return;

        // Each list entry is an individual id; one household row is saved per id, tagged with the
        // auxiliary.
        for(Long htHousehold : households) {
            HtvtHousehold household = new HtvtHousehold();
            household.setAuxiliaryId(auxiliaryId);
            household.setLdsIndividualId(htHousehold);

            htvtHouseholdManager.save(household, "sync-ldstoolz");
        }
    }

    private void savePotentialTeachers(List<Long> potentialTeachers, long auxiliaryId) {
        if(potentialTeachers == null)
            return;

        for(Long potentialTeacher : potentialTeachers) {
            HtvtPotentialTeacher teacher = new HtvtPotentialTeacher();
            teacher.setAuxiliaryId(auxiliaryId);
            teacher.setLdsIndividualId(potentialTeacher);

            htvtPotentialTeacherManager.save(teacher, "sync-ldstoolz");
        }
    }

    private void saveUnassignedHouseholds(List<DtoAssignment> unassignedHouseholds, long auxiliaryId) {
        if(unassignedHouseholds == null)
            return;

        // Only the individual id of each assignment entry is kept for an unassigned household.
        for(DtoAssignment unassignedHousehold : unassignedHouseholds) {
            HtvtUnassignedHousehold household = new HtvtUnassignedHousehold();
            household.setAuxiliaryId(auxiliaryId);
            household.setLdsIndividualId(unassignedHousehold.getIndividualId());

            htvtUnassignedHouseholdManager.save(household, "sync-ldstoolz");
        }
    }

    private void saveTeachers(List<DtoTeacher> dtoTeachers, long companionshipId) {
        // A companionship always gets at least one teacher row: a null or empty list produces one
        // placeholder, while a list of two teachers produces two rows and no placeholder.
        if(dtoTeachers == null || dtoTeachers.isEmpty()) {
            saveEmptyTeacherForCompanionship(companionshipId);
        } else {
            for(DtoTeacher dtoTeacher : dtoTeachers) {
                saveTeacher(dtoTeacher, companionshipId);
            }
        }
    }

    private void saveEmptyTeacherForCompanionship(long companionshipId) {
        DtoTeacher dtoTeacher = new DtoTeacher();
        // Individual id -1 marks the placeholder teacher row for a companionship that has no
        // teachers.
        dtoTeacher.setIndividualId(-1L);
        saveTeacher(dtoTeacher, companionshipId);
    }

    private void saveTeacher(DtoTeacher dtoTeacher, long companionshipId) {
        if(dtoTeacher == null)
            return;

        HtvtTeacher teacher = new HtvtTeacher();
        teacher.setCompanionshipId(companionshipId);
        teacher.setLdsIndividualId(dtoTeacher.getIndividualId());

        htvtTeacherManager.save(teacher, "sync-ldstoolz");
    }

    private void saveAssignments(long auxiliaryId, long companionshipId, List<DtoAssignment> assignments) {
        if(assignments == null) {
            return;
        }

        // Null entries are skipped, so a list such as [a, null, b] saves two rows.
        for(DtoAssignment assignment : assignments) {
            if(assignment == null) {
                continue;
            }

            saveAssignment(assignment, companionshipId, auxiliaryId);
        }
    }

    private void saveAssignment(DtoAssignment assignment, long companionshipId, long auxiliaryId) {
        HtvtAssignment assignmentModel = new HtvtAssignment();
        assignmentModel.setCompanionshipId(companionshipId);
        assignmentModel.setAssignmentType(assignment.getAssignmentType());
        assignmentModel.setLdsIndividualId(assignment.getIndividualId());
        // Each assignment row carries both the companionship and the auxiliary id, so it can be
        // found without going through the district.
        assignmentModel.setAuxiliaryId(auxiliaryId);

        htvtAssignmentManager.save(assignmentModel, "sync-ldstoolz");
    }

    private long saveDistrict(DtoDistrict district, long auxiliaryId) {
        HtvtDistrict districtModel = new HtvtDistrict();
        districtModel.setAuxiliaryId(auxiliaryId);
        // When no leader id is present, the model's field is left unset rather than written.
        if(district.getDistrictLeaderIndividualId() != null) {
            districtModel.setDistrictLeaderId(district.getDistrictLeaderIndividualId());
        }
        districtModel.setDistrictName(district.getName());
        htvtDistrictManager.save(districtModel, "sync-ldstoolz");

        // The id is read back from the model after save, so this relies on the manager's save
        // filling it in; the value becomes the parent key for companionships.
        return districtModel.getId();
    }

    private void saveCompanionships(List<DtoCompanionship> companionships, long auxiliaryId, long districtId) {
        if(companionships == null)
            return;

        for(DtoCompanionship dtoCompanionship : companionships) {
            if(dtoCompanionship == null)
                continue;

            // The companionship is saved before its teachers and assignments because they need its
            // id.
            long companionshipId = saveCompanionship(dtoCompanionship, districtId);
            saveTeachers(dtoCompanionship.getTeachers(), companionshipId);
            saveAssignments(auxiliaryId, companionshipId, dtoCompanionship.getAssignments());
        }
    }

    private long saveCompanionship(DtoCompanionship companionship, long districtId) {
        HtvtCompanionship companionshipModel = new HtvtCompanionship();
        // Only the district id is stored here; the auxiliary is reached through the district.
        companionshipModel.setDistrictId(districtId);
        companionshipModel.setStartDate(companionship.getStartDate());

        htvtCompanionshipManager.save(companionshipModel, "sync-ldstoolz");
        return companionshipModel.getId();
    }

    private void saveDistricts(List<DtoDistrict> districts, long auxiliaryId) {
        if(districts == null)
            return;

        for(DtoDistrict district : districts) {
            if(district == null)
                continue;

            long districtId = saveDistrict(district, auxiliaryId);
            saveCompanionships(district.getCompanionships(), auxiliaryId, districtId);
        }
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        // Runs on the database writer executor because runTask does nothing but file parsing and
        // row writes.
        return SyncExecutor.DATABASE_WRITER;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        // An empty list: this task schedules no follow-up work.
        return new ArrayList<>();
    }

    @Override
    public String getTaskName() {
        return "home-visiting-teaching";
    }

    /**
     * A non-static inner class, so it reads the enclosing task's service, prefs, webserviceUtil
     * and syncDataFile.
     */
    private class DownloadRequest implements DownloadTask.DownloadRequest {

        private final LdsUnit unit;

        public DownloadRequest(LdsUnit unit) {
            this.unit = unit;
        }

        @Override
        public boolean retry() {
            return true;
        }

        @Override
        public InputStream executeRequest() {
            // The request sends the unit id, the month count from prefs, and the default locale's
            // three-letter language code, for example "eng" for English.
            Call<ResponseBody> call = htvtService.homeAndVisitingTeaching(unit.getId(), prefs.getHtvtMonths(), Locale.getDefault().getISO3Language());

            Response<ResponseBody> response = webserviceUtil.executeServiceCall(call);

            // A non-success HTTP response becomes an IllegalStateException naming this task and
            // the response message.
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Execute request for " + getTaskName() + " FAILED " + response.message());
            }

            // Returns the raw body stream, which the caller must consume and close.
            return response.body().byteStream();
        }

        @Override
        public File getOutputFile() {
            // The field is read at call time, so this returns whatever createTask assigned.
            return syncDataFile;
        }
    }
}
