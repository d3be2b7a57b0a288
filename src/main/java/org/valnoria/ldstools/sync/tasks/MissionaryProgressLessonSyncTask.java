/*
 * Downloads the teaching record summary for one person through MissionaryService and stores each
 * taught lesson principle as a MissionaryProgressLessonPrinciple keyed by contact, person, lesson
 * code and principle code. createTask must run before runTask, because it sets the ids that
 * runTask sends to the service and writes into every saved row. runTask performs all saves inside
 * one manager transaction, which it ends in a finally block. Summaries and principles whose codes
 * are missing or map to UNKNOWN are skipped, and the task queues no follow-up tasks.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressLessonCode;
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressPrincipleCode;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrinciple;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrincipleManager;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.missionary.MissionaryService;
import org.valnoria.ldstools.webservice.missionary.teachingsummary.DtoPrinciple;
import org.valnoria.ldstools.webservice.missionary.teachingsummary.DtoTeachingSummary;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class MissionaryProgressLessonSyncTask extends SyncServiceTask {
    private final MissionaryService missionaryService;
    private final WebserviceUtil webserviceUtil;
    private final MissionaryProgressLessonPrincipleManager lessonPrincipleManager;
    /**
     * Both ids stay 0 until createTask sets them, so runTask called first would request the
     * summary for person id 0.
     */
    private long contactId;
    private long personId;

    public MissionaryProgressLessonSyncTask(MissionaryService missionaryService, WebserviceUtil webserviceUtil,
                                     MissionaryProgressLessonPrincipleManager lessonPrincipleManager) {
        this.missionaryService = missionaryService;
        this.webserviceUtil = webserviceUtil;
        this.lessonPrincipleManager = lessonPrincipleManager;
    }

    /**
     * Stores the ids on this same object and returns it, so one instance serves one person at a
     * time; a second createTask call overwrites the earlier ids.
     */
    public SyncServiceTask createTask(SyncServiceTaskManager taskManager, long contactId, long personId) {
        super.createTask(taskManager); // Call super createTask, passing taskManager

        this.contactId = contactId;
        this.personId = personId;

        return this;
    }

    @Override
    public void runTask() {
        Call<List<DtoTeachingSummary>> call = missionaryService.teachingRecordSummary(personId);
        // The null check below treats a missing response the same way as a non-2xx one.
        Response<List<DtoTeachingSummary>> response = webserviceUtil.executeServiceCall(call);

        // Save data
        if (response != null && response.isSuccessful()) {

            List<DtoTeachingSummary> teachingSummaryList = response.body();

            lessonPrincipleManager.beginTransaction("sync-ldstoolz");
            try {

                // Save each teaching summary
                for (DtoTeachingSummary teachingSummary: teachingSummaryList) {
                    saveTeachingSummary(teachingSummary);
                }

            } finally {
                // Runs in finally, so the transaction is closed even if a save throws, and true is
                // passed in both cases.
                lessonPrincipleManager.endTransaction(true, "sync-ldstoolz");
            }

        } else { // Error getting data
            // With a null response the message part is an empty string, so the log line ends right
            // after the colon.
            Timber.e("Failed to Sync Missionary Progress Lessons :" + (response != null ? response.message() : ""));
        }
    }

    private void saveTeachingSummary(DtoTeachingSummary teachingSummary) {
        List<DtoPrinciple> principles = teachingSummary.getDtoPrinciples();
        // A summary with no principle list or no lesson code yields no rows at all.
        if (principles == null) { return; }

        // Get lesson code
        String lessonCodeString = teachingSummary.getLessonCode();
        if (lessonCodeString == null) {
            return;
        }

        MissionaryProgressLessonCode lessonCode = MissionaryProgressLessonCode.findByLessonCode(lessonCodeString);
        // An unrecognized lesson code drops the whole summary, whereas an unknown principle code
        // below drops only that one principle.
        if (lessonCode.equals(MissionaryProgressLessonCode.UNKNOWN)) {
            return; // Invalid lesson code - skip
        }

        for (DtoPrinciple dtoPrinciple: principles) {
            String principleCodeString = dtoPrinciple.getPrincipleCode();
            if (principleCodeString == null) { continue; } // Skip

            MissionaryProgressPrincipleCode principleCode = MissionaryProgressPrincipleCode.findByPrincipleCode(principleCodeString);
            if (principleCode.equals(MissionaryProgressPrincipleCode.UNKNOWN)) { continue; } // Skip unknown

            MissionaryProgressLessonPrinciple lessonPrinciple = new MissionaryProgressLessonPrinciple();

            // Object key values
            lessonPrinciple.setContactId(contactId);
            lessonPrinciple.setPersonId(personId);
            lessonPrinciple.setLessonCode(lessonCode);
            lessonPrinciple.setPrincipleCode(principleCode);

            // Other values
            lessonPrinciple.setDateTaught(dtoPrinciple.getDateTaught());
            lessonPrinciple.setEventId(dtoPrinciple.getEventId());
            // Only the exact string "Y" counts as present; "y", null or any other value is stored
            // as false.
            lessonPrinciple.setMemberPresent("Y".equals(dtoPrinciple.getMemberPresent()));

            // Each principle is saved as soon as it is built, so a summary with three valid
            // principles makes three save calls sharing the same contact, person and lesson code.
            lessonPrincipleManager.save(lessonPrinciple, "sync-ldstoolz");

        }

    }

    @Override
    public String getTaskName() {
        // Includes the person id, so person 42 gives "missionary_progress_lesson-42" and tasks for
        // different people get distinct names.
        return "missionary_progress_lesson-" + personId;
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        return SyncExecutor.WEB_SERVICE;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        // Returns a new empty list on each call, so nothing is chained after this task.
        return new ArrayList<>();
    }


}
