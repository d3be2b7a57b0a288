/*
 * Downloads one unit's action and interview list to a local file, then loads it into the database.
 * createTask() records the unit and a per-unit file and builds a DownloadRequest. It then prepares
 * the injected DownloadTask with that request and with this task, and returns the download task
 * instead of itself. So createTask() must run before runTask(), which reads the file that the
 * request names as its output. runTask() streams the JSON array one section at a time inside one
 * transaction. It reuses or creates a section row for each type, saves a person row for each
 * listed individual found locally, and finally marks the report data available for the unit.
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

import org.json.JSONException;
import org.valnoria.ldstools.domain.actioninterviewperson.ActionInterviewPerson;
import org.valnoria.ldstools.domain.actioninterviewperson.ActionInterviewPersonManager;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSection;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.sync.SyncRoleType;
import org.valnoria.ldstools.domain.types.ActionInterviewSectionGroupType;
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.ActionInterviewUtil;
import org.valnoria.ldstools.util.IOUtils;
import org.valnoria.ldstools.util.PermissionTypeEnum;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.ServiceException;
import org.valnoria.ldstools.webservice.clerk.LDSClerkStreamingService;
import org.valnoria.ldstools.webservice.clerk.actioninterview.DtoActionInterviewPerson;
import org.valnoria.ldstools.webservice.clerk.actioninterview.DtoActionInterviewSection;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ReportActionInterviewTask extends SyncServiceTask implements BaseReportTask {

    @Inject
    LeaderReportManager leaderReportManager;
    @Inject
    HouseholdManager householdManager;
    @Inject
    IndividualManager individualManager;
    @Inject
    ActionInterviewUtil actionInterviewUtil;
    @Inject
    ActionInterviewSectionManager actionInterviewSectionManager;
    @Inject
    ActionInterviewPersonManager actionInterviewPersonManager;
    @Inject
    LDSClerkStreamingService clerkStreamingService;
    @Inject
    DownloadTask downloadTask;
    @Inject
    WebserviceUtil webserviceUtil;
    @Inject
    UserLdsPositionViewManager userLdsPositionViewManager;
    @Inject
    Prefs prefs;
    @Inject
    Gson gson;

    /**
     * Set by createTask(); runTask() reads it for every section it saves and when it marks the
     * data available.
     */
    private LdsUnit unit;

    /**
     * Per-unit download target. For example, unit id 1234 gives the name "ai-1234" passed to
     * fileUtil.getSyncFile. DownloadRequest.getOutputFile() returns the same file, and runTask()
     * parses it.
     */
    private File syncDataFile;

    @Override
    public SyncServiceTask createTask(SyncServiceTaskManager syncServiceTaskManager, LdsUnit unit) {
        super.createTask(syncServiceTaskManager);
        this.unit = unit;
        syncDataFile = fileUtil.getSyncFile("ai-" + unit.getId());

        // Looked up once and kept in the request, so every attempt of the download sends the same
        // position.
        String unitReportingPosition = userLdsPositionViewManager.findUnitReportingPosition(unit.getId(), unit.getLdsStakeId());
        DownloadRequest downloadRequest = new DownloadRequest(unit, unitReportingPosition);

        downloadTask.createTask(syncServiceTaskManager, downloadRequest, this);
        // The caller receives the download task, not this task; this task appears only as the
        // third argument to downloadTask.createTask.
        return downloadTask;
    }

    @Override
    public void runTask() {
        // All section and person saves share the "sync-ldstoolz" transaction. success stays false
        // unless parsing, every save and setReportDataAsAvailable all finish, so endTransaction
        // gets false after any exception.
        actionInterviewSectionManager.beginTransaction("sync-ldstoolz");
        boolean success = false;
        try {
            syncActionInterviewList(syncDataFile);
            leaderReportManager.setReportDataAsAvailable(unit, PermissionTypeEnum.ACTION_AND_INTERVIEW_LIST);
            success = true;

        } catch (Exception e) {
            // The exception is logged and not rethrown, so runTask() never throws. A failed run
            // shows only in the log and in the report data not being marked available.
            Timber.e(e, "Sync task failure: " + getTaskName());
        } finally {
            actionInterviewSectionManager.endTransaction(success, "sync-ldstoolz");
        }
    }

    private void syncActionInterviewList(File file) throws IOException, ServiceException, JSONException {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        JsonReader reader = null;

        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis, "UTF-8");
            reader = new JsonReader(isr);

            // Zero-based position of the section in the downloaded array; it is stored only when a
            // new section row is created.
            int sectionOrder = 0;
            reader.beginArray();
            // Gson reads one array element at a time from the stream instead of loading the whole
            // file. An empty array saves nothing, yet runTask() still marks the data available.
            while (reader.peek() != JsonToken.END_ARRAY) {
                DtoActionInterviewSection dtoActionInterviewSection = gson.fromJson(reader, DtoActionInterviewSection.class);
                syncActionInterviewData(dtoActionInterviewSection, unit, sectionOrder++);
            }
            reader.endArray();

        } finally {
            IOUtils.closeQuietly(fis);
            IOUtils.closeQuietly(isr);
            IOUtils.closeQuietly(reader);
        }
    }

    /**
     * Maps the section key to a type, then reuses the unit's stored section of that type or saves
     * a new one. It then saves one person row for each entry whose individual exists locally for
     * this unit.
     */
    private void syncActionInterviewData(final DtoActionInterviewSection dtoSection, final LdsUnit unit, final int sectionOrder) throws JSONException {

        ActionInterviewSectionType type = actionInterviewUtil.decodeType(dtoSection.getKey());
        String sectionSubtitle = dtoSection.getSubTitle();

        // ======== Section =======
        ActionInterviewSection localSection = actionInterviewSectionManager.findByUnitAndSelectionType("sync-ldstoolz", unit, type);

        // An existing section keeps its stored title, description and order; only a missing
        // section takes these values from the download.
        if (localSection == null) {
            localSection = new ActionInterviewSection();
            localSection.setStakeUnitId(unit.getLdsStakeId());
            localSection.setUnitId(unit.getId());
            localSection.setType(type);
            localSection.setGroupType(getGroupType(type));
            localSection.setTitle(dtoSection.getTitle());
            localSection.setDescription(dtoSection.getDescription());
            localSection.setSectionOrder(sectionOrder);

            // Saved before the people loop, which copies localSection.getId() into every person it
            // saves.
            actionInterviewSectionManager.save(localSection, "sync-ldstoolz");
        }


        // ======== People =======
        int personOrder = 0;
        // personOrder counts only people who are saved. For entry ids 7, 8 and 9, where 8 is not
        // found locally, 7 gets order 0 and 9 gets order 1.
        for (final DtoActionInterviewPerson dtoPerson : dtoSection.getList()) {
            long individualId = dtoPerson.getId();
            Individual localIndividual =
                    individualManager.findByLdsUnitIdAndLdsIndividualId(unit.getId(), individualId, "sync-ldstoolz");
            if (localIndividual == null) {
                continue;
            } else {
                ActionInterviewPerson localPerson = new ActionInterviewPerson();
                localPerson.setActionInterviewSectionId(localSection.getId());

                // The couple section groups people by household, using the household id as sub id
                // and the household name as subtitle. Every other type gives all its people the
                // sub id decoded from the section key and the section's own subtitle.
                if (type == ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE) {
                    localPerson.setSectionSubId(localIndividual.getHouseholdId());
                    localPerson.setSectionSubtitle(householdManager.findHouseholdNameByHouseholdId("sync-ldstoolz", localIndividual.getHouseholdId()));
                } else {
                    localPerson.setSectionSubId(actionInterviewUtil.decodeSectionSubID(dtoSection.getKey()));
                    localPerson.setSectionSubtitle(sectionSubtitle);
                }
                localPerson.setSectionOrder(personOrder);
                localPerson.setIndividualId(localIndividual.getId());
                localPerson.setAction(dtoPerson.getAction());
                localPerson.setStatus(dtoPerson.getStatus());

                actionInterviewPersonManager.save(localPerson, "sync-ldstoolz");
                personOrder++;
            }
        }
    }

    /**
     * Groups each section type for display; any type not listed falls to UNKNOWN, and a null type
     * throws NullPointerException at the switch.
     */
    private ActionInterviewSectionGroupType getGroupType(ActionInterviewSectionType type) {
        switch (type) {

            // Mission Prep
            case POTENTIAL_MISSIONARY_COUPLE:
            case MEN_NO_MISSION:
            case YM_APPROACHING_MISSION:
                return ActionInterviewSectionGroupType.MISSION;

            // Baptism
            case CHILDREN_APPROACHING_BAPTISM:
            case BAPTIZED_NOT_CONFIRMED:
            case UNBAPTIZED_MEMBERS:
                return ActionInterviewSectionGroupType.BAPTISM;

            // Ordination
            case OVERDUE_AARONIC_ORDINATIONS:
                return ActionInterviewSectionGroupType.OVERDUE_ORDINATION;

            // Youth Interviews
            case BISHOP_YOUTH_INTERVIEW:
            case COUNSELOR_YOUTH_INTERVIEW:
            case YSA_INTERVIEW:
                return ActionInterviewSectionGroupType.YOUTH;

            default:
                return ActionInterviewSectionGroupType.UNKNOWN;
        }
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        return SyncExecutor.DATABASE_WRITER;
    }

    /**
     * Returns an empty list, so no further task is scheduled after this one.
     */
    @Override
    public List<SyncServiceTask> getNextTasks() {
        return new ArrayList<>();
    }


    @Override
    public String getTaskName() {
        return "report-action-interview";
    }

    /**
     * Download parameters for one unit. As an inner class it reads the outer task's prefs,
     * services and syncDataFile directly.
     */
    private class DownloadRequest implements DownloadTask.DownloadRequest {

        private final LdsUnit unit;
        private final String unitReportingPosition;

        public DownloadRequest(LdsUnit unit, String unitReportingPosition) {
            this.unit = unit;
            this.unitReportingPosition = unitReportingPosition;
        }

        @Override
        public boolean retry() {
            // Returns true on every call, so the request never refuses a retry.
            return true;
        }

        @Override
        public InputStream executeRequest() {
            Call<ResponseBody> call;
            String isoLanguage = Locale.getDefault().getISO3Language();
            // The plain endpoint is used only when the role is not general authority and no
            // additional unit is chosen (0L). Otherwise the role-based endpoint also receives the
            // selected role's prefs value.
            if (prefs.getSelectedSyncRole() != SyncRoleType.GENERAL_AUTHORITY && prefs.getSelectedAdditionalUnit() == 0L) {
                // Not a general authority and no additional unit selected
                call = clerkStreamingService.actionInterviewList(
                        unit.getId(),
                        isoLanguage,
                        unitReportingPosition);
            } else {
                // Role based request for the selected sync role
                call = clerkStreamingService.actionInterviewListRoleBased(unit.getId(),
                        Locale.getDefault().getISO3Language(),
                        unitReportingPosition,
                        prefs.getSelectedSyncRole().getPrefsValue(),
                        unit.getId());
            }
            Response<ResponseBody> response = webserviceUtil.executeServiceCall(call);
            // A non-successful status or a missing body throws IllegalStateException carrying the
            // server's message, instead of returning null.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("Execute request for " + getTaskName() + " FAILED " + response.message());
            }
            return response.body().byteStream();
        }

        @Override
        public File getOutputFile() {
            return syncDataFile;
        }
    }

}
