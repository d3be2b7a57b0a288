/*
 * Loads each member's full record for one unit from a downloaded JSON file and writes it into
 * local tables. createTask must be called first: it stores the unit and picks the sync file for
 * that unit. It returns a DownloadTask that fetches the unit's member-records URI into that file
 * and is given this task. runTask later opens an individual "sync" transaction and streams the
 * file record by record. It updates each matching individual with ordinances, priesthood
 * ordinations, marriage and temple recommend, then registers the reports the leader may see and
 * deletes the file.
 */
package org.valnoria.ldstools.sync.tasks;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.MappingJsonFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.api.ServiceException;
import org.valnoria.ldstools.api.dto.membershiprecords.DtoMembershipRecord;
import org.valnoria.ldstools.api.parser.MembershipRecordParser;
import org.valnoria.ldstools.domain.LeaderFeature;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.domain.marriage.Marriage;
import org.valnoria.ldstools.domain.marriage.MarriageManager;
import org.valnoria.ldstools.domain.ordinance.Ordinance;
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager;
import org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager;
import org.valnoria.ldstools.domain.reporttype.ReportType;
import org.valnoria.ldstools.domain.templerecommend.TempleRecommend;
import org.valnoria.ldstools.domain.templerecommend.TempleRecommendManager;
import org.valnoria.ldstools.domain.templerecommendstatus.TempleRecommendStatus;
import org.valnoria.ldstools.domain.unit.Unit;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.mobile.log.LDSMobileLogger;

public class LeaderMembershipRecordsTask extends SyncServiceTask {

    private static final String TAG = LDSTools.createTag(LeaderMembershipRecordsTask.class);

    @Inject LDSMobileLogger log;
    @Inject LDSToolsServices ldsToolsServices;
    @Inject DownloadTask downloadTask;
    @Inject IndividualManager individualManager;
    @Inject LeaderAccessManager leaderAccessManager;
    @Inject MembershipRecordParser membershipRecordParser;
    @Inject MarriageManager marriageManager;
    @Inject OrdinanceManager ordinanceManager;
    @Inject TempleRecommendManager templeRecommendManager;
    @Inject ReportAvailableManager reportsAvailableManager;
    @Inject FileUtil fileUtil;

    /**
     * Both fields are set only by createTask and read by runTask, so createTask has to have been
     * called on this same instance first.
     */
    private File syncDataFile;
    private Unit unit;

    public SyncServiceTask createTask(SyncServiceTaskManager syncServiceTaskManager, Unit unit) {
        super.createTask(syncServiceTaskManager);
        this.unit = unit;
        // For a unit with id 42 the name is "leader-membership-records-42", so each unit gets its
        // own file.
        String filename = getTaskName() + "-" + unit.getId();
        syncDataFile = fileUtil.getSyncFile(filename);
        String dataURI = ldsToolsServices.getMemberRecordsURI(unit.getId());
        // The value returned is the download task, not this one, and this task is handed to it as
        // an argument.
        DownloadTask newTask = downloadTask.createTask(syncServiceTaskManager, dataURI, syncDataFile, this);
        // The position code found for the membership-records feature in this unit is passed,
        // together with true, to the download task's clerk-resource setting.
        String callAsPositionTypeCode = leaderAccessManager.findFeaturePositionCode("sync", LeaderFeature.MEMBERSHIP_RECORDS, unit);
        newTask.setClerkResourceURI(true, callAsPositionTypeCode);
        // Allowing failure applies to the download step only, and exceptions inside runTask still
        // go to onTaskFailed.
        newTask.setAllowFailure(true);
        return newTask;
    }


    /**
     * Reports are registered only after all records parse. The sync file is deleted only on
     * success, so a failed run leaves it on disk. The transaction is closed in finally either way,
     * and committed only on success.
     */
    @Override public void runTask() {
        individualManager.beginTransaction("sync");
        boolean success = false;
        try {
            syncLeaderMembershipRecords();
            addReport(LeaderFeature.BIRTHDAY_LIST, ReportType.BIRTHDAY);
            addReport(LeaderFeature.MEMBERS_MOVED_IN, ReportType.MEMBERS_MOVED_IN);
            addReport(LeaderFeature.TEMPLE_RECOMMEND_STATUS, ReportType.TEMPLE_REC_STATUS);
            deleteSyncFile(syncDataFile);
            success = true;
        } catch (Exception e) {
            onTaskFailed(e);
            return;
        } finally {
            individualManager.endTransaction("sync", success);
        }
    }

    /**
     * Saves the report type for the unit only when leader access grants the matching feature. For
     * example, without BIRTHDAY_LIST no BIRTHDAY report is stored.
     */
    private void addReport(LeaderFeature leaderFeature, ReportType reportType) {
        if (isFeatureAllowed(leaderFeature, unit)) {
            reportsAvailableManager.saveAvailableReport("sync", unit, reportType);
        }
    }

    private boolean isFeatureAllowed(LeaderFeature leaderFeature, Unit unit) {
        return leaderAccessManager.isFeatureAllowed("sync", leaderFeature, unit);
    }

    /**
     * Any parse or save problem surfaces as an exception caught by runTask, and whenever the
     * method returns normally it returns true.
     */
    private boolean syncLeaderMembershipRecords() throws IOException, ServiceException, JSONException {
        JsonFactory f = new MappingJsonFactory();
        JsonParser jp = f.createParser(syncDataFile);

        // read the opening array token...
        jp.nextToken();

        try {
            // The token read above is taken to be the array start. The loop reads one object at a
            // time and stops at the first other token, so "[]" saves nothing.
            while (jp.nextToken() == JsonToken.START_OBJECT) {
                DtoMembershipRecord dtoMembershipRecord = jp.readValueAs(DtoMembershipRecord.class);
                syncIndividualMembershipRecord(dtoMembershipRecord);
            }
        } finally {
            jp.close(); // ensure resources get cleaned up timely and properly
        }

        return true;
    }

    public void syncIndividualMembershipRecord(DtoMembershipRecord dtoMembershipRecord) throws JSONException, IOException {
        long individualLdsId = dtoMembershipRecord.getIndividualId();

        // The lookup is given the LDS individual id plus this unit's stake id and unit id.
        Individual individual = individualManager.findByLdsIndividualAndUnitId("sync", individualLdsId, unit.getLdsStakeId(), unit.getId());
        if (individual != null) {
            // Fills the individual from the record first, and the ordinance and marriage parsers
            // below receive that same individual.
            membershipRecordParser.parseIndividualData(dtoMembershipRecord, individual);

            // Save all ordinances
            saveOrdinance(membershipRecordParser.parseBaptism(dtoMembershipRecord, individual));
            saveOrdinance(membershipRecordParser.parseConfirmation(dtoMembershipRecord, individual));
            saveOrdinance(membershipRecordParser.parseEndowment(dtoMembershipRecord, individual));
            saveOrdinance(membershipRecordParser.parseSealToParents(dtoMembershipRecord, individual));
            saveOrdinance(membershipRecordParser.parseSealToSpouse(dtoMembershipRecord, individual));

            // Save all priesthood ordinances
            List<Ordinance> priesthoodOrdinances = membershipRecordParser.parsePriesthoodOrdinations(dtoMembershipRecord, individual);
            for (Ordinance priesthoodOrd : priesthoodOrdinances) {
                saveOrdinance(priesthoodOrd);
            }

            // Save marriage and link it to the individual
            Marriage marriage = membershipRecordParser.parseMarriage(dtoMembershipRecord, individual);
            // The marriage id is read only after marriageManager.save, and the individual is saved
            // at the end, so the id set here is stored with the individual.
            if (marriage != null) {
                marriageManager.save("sync", marriage);
                individual.setMarriageId(marriage.getId());
            }

            // Save templeRecommend
            saveTempleRecommend(dtoMembershipRecord);


            // Saved last, so every change made above, including the marriage id, goes out in this
            // one save.
            individualManager.save("sync", individual);
        } else {
            // A record with no matching individual is only logged, so the loop continues and the
            // run can still succeed.
            log.e(TAG, "FAILED to sync member record for individualLdsID [" + individualLdsId + "] name [" + dtoMembershipRecord.getFullName() + "]");
        }
    }

    private void saveTempleRecommend(DtoMembershipRecord dto) {
        // Without an expiration date no recommend row is written, whatever the status text says.
        // The row uses the record's LDS individual id, not the local individual.
        if (dto.getRecommendExpirationDate() != null) {
            TempleRecommend newTempleRecommend = new TempleRecommend();
            newTempleRecommend.setIndividualId(dto.getIndividualId());
            newTempleRecommend.setExpirationDate(dto.getRecommendExpirationDate());
            newTempleRecommend.setStatus(parseTempleRecommendStatus(dto.getRecommendStatus()));
            templeRecommendManager.save("sync", newTempleRecommend);
        }
    }

    private void saveOrdinance(Ordinance ordinance) {
        if (ordinance != null) {
            ordinanceManager.save("sync", ordinance);
        }
    }

    public TempleRecommendStatus parseTempleRecommendStatus(String statusText)  {

        TempleRecommendStatus status;
        // Values not handled here map to UNKNOWN
        if (statusText == null || statusText.isEmpty()) {
            status = TempleRecommendStatus.UNKNOWN;
        } else if (("ACTIVE".equals(statusText)) || ("EXPIRING".startsWith(statusText))) {
            status = TempleRecommendStatus.ACTIVE;
        } else if ("EXPIRED".startsWith(statusText)) {
            status = TempleRecommendStatus.EXPIRED;
        } else if ("LOST_OR_STOLEN".equals(statusText)) {
            status = TempleRecommendStatus.LOST_OR_STOLEN;
        } else if ("CANCELED".equals(statusText)) {
            status = TempleRecommendStatus.CANCELED;
        } else {
            status = TempleRecommendStatus.UNKNOWN;
        }
        return status;
    }

    @Override public String getTaskName() {
        return "leader-membership-records";
    }

    @Override public SyncExecutor getTaskSyncExecutor() {
        // Returns DATABASE_WRITER, while the network fetch is done by the DownloadTask built in
        // createTask.
        return SyncExecutor.DATABASE_WRITER;
    }


    /**
     * No follow-on tasks, and each call returns a new empty list.
     */
    @Override public List<SyncServiceTask> getNextTasks() {
        return new ArrayList<SyncServiceTask>();
    }

}
