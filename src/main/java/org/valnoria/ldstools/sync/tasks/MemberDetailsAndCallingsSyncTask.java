/*
 * Downloads one unit's member details and callings JSON into a sync file, then streams that file
 * into the database and decides which follow-up sync tasks to run. createTask records the unit,
 * picks the file and reads two maintenance flags. It then hands an inner DownloadRequest to a
 * DownloadTask and returns that download task. The request fills the file, or, on certain HTTP
 * codes, stores a skip exception that runTask later reports instead of parsing. runTask reads the
 * top-level object inside one unitManager transaction and sends the households, callings and
 * unitClasses arrays to their save methods. getNextTasks marks report data as available and builds
 * the dependent tasks; like runTask, it relies on state that createTask sets first.
 */
package org.valnoria.ldstools.sync.tasks;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.valnoria.ldstools.domain.calling.Calling;
import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.household.Household;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.marriage.Marriage;
import org.valnoria.ldstools.domain.marriage.MarriageManager;
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager;
import org.valnoria.ldstools.domain.ordinance.Ordinance;
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager;
import org.valnoria.ldstools.domain.organization.Organization;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.templerecommend.TempleRecommend;
import org.valnoria.ldstools.domain.templerecommend.TempleRecommendManager;
import org.valnoria.ldstools.domain.types.IndividualType;
import org.valnoria.ldstools.domain.types.PriesthoodOffice;
import org.valnoria.ldstools.domain.types.TempleRecommendStatus;
import org.valnoria.ldstools.domain.unitclass.UnitClass;
import org.valnoria.ldstools.domain.unitclass.UnitClassManager;
import org.valnoria.ldstools.domain.unitclassroll.UnitClassRoll;
import org.valnoria.ldstools.domain.unitclassroll.UnitClassRollManager;
import org.valnoria.ldstools.domain.unitclasstype.UnitClassType;
import org.valnoria.ldstools.domain.unitclasstype.UnitClassTypeManager;
import org.valnoria.ldstools.prefs.NetworkEnvironment;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.IOUtils;
import org.valnoria.ldstools.util.PermissionTypeEnum;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.ServiceException;
import org.valnoria.ldstools.webservice.SkipUnitSyncRuntimeException;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryStreamingService;
import org.valnoria.ldstools.webservice.directory.memberdetails.DtoHousehold;
import org.valnoria.ldstools.webservice.directory.memberdetails.DtoIndividual;
import org.valnoria.ldstools.webservice.directory.memberdetails.DtoOrganization;
import org.valnoria.ldstools.webservice.directory.memberdetails.DtoPosition;
import org.valnoria.ldstools.webservice.directory.memberdetails.DtoUnitClass;
import org.valnoria.ldstools.webservice.directory.parser.MemberDetailsParser;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The package-private collaborators are never assigned in this class, so they must be set before
 * createTask runs. The private fields hold the state for a single unit, set by createTask, the
 * parse step or the download request.
 */
public class MemberDetailsAndCallingsSyncTask extends SyncServiceTask {
    private static final String HOUSEHOLDS = "households";
    private static final String CALLINGS = "callings";
    private static final String UNIT_CLASSES = "unitClasses";

    /**
     * Static and filled once by the initializer below; only these report types can pass
     * appCanSyncReport. Types not listed here, such as BIRTHDAY_LIST or MEMBERS_WITH_CALLINGS, can
     * only be flagged through checkReport and never get their own task.
     */
    private static final List<PermissionTypeEnum> AVAILABLE_REPORTS = new ArrayList<>();

    static {
        AVAILABLE_REPORTS.add(PermissionTypeEnum.QUARTERLY_REPORT);
        AVAILABLE_REPORTS.add(PermissionTypeEnum.MINISTERING);
        AVAILABLE_REPORTS.add(PermissionTypeEnum.MISSIONARY_PROGRESS);
        AVAILABLE_REPORTS.add(PermissionTypeEnum.ACTION_AND_INTERVIEW_LIST);
        AVAILABLE_REPORTS.add(PermissionTypeEnum.NEW_MEMBER_REPORT);
        AVAILABLE_REPORTS.add(PermissionTypeEnum.MEMBERS_MOVED_OUT);
        AVAILABLE_REPORTS.add(PermissionTypeEnum.UNIT_STATISTICS);
    }

    Application application;
    Gson gson;
    FileUtil fileUtil;
    WebserviceUtil webserviceUtil;
    Prefs prefs;
    IndividualManager individualManager;
    HouseholdManager householdManager;
    MarriageManager marriageManager;
    TempleRecommendManager templeRecommendManager;
    OrganizationManager organizationManager;
    OrdinanceManager ordinanceManager;
    CallingManager callingManager;
    LdsUnitManager unitManager;
    UnitClassManager unitClassManager;
    UnitClassTypeManager unitClassTypeManager;
    UnitClassRollManager unitClassRollManager;
    LDSDirectoryStreamingService directoryStreamingService;
    LDSToolsConfig ldsToolsConfig;
    DownloadTask downloadTask;
    MemberDetailsParser memberDetailsParser;
    IndividualThumbnailsSyncTask individualThumbnailsSyncTask;
    HomeAndVisitingTeachingTask homeAndVisitingTeachingTask;
    LeaderReportManager leaderReportManager;
    MissionaryTask missionaryTask;
    MissionaryProgressUnitManager missionaryProgressUnitManager;
    MissionaryProgressSyncTask missionaryProgressSyncTask;
    ReportActionInterviewTask reportActionInterviewTask;
    ReportNewMemberTask reportNewMemberTask;
    ReportMembersMovedOutTask reportMembersMovedOutTask;
    ReportUnitStatisticsTask reportUnitStatisticsTask;
    QuarterlyReportTask quarterlyReportTask;
    /**
     * Shared by the download request, which returns it as its output file, and by runTask, which
     * parses it and then deletes it on every path.
     */
    private File syncDataFile;
    private LdsUnit unit;
    /**
     * Both maintenance flags are read once in createTask, and getNextTasks uses those copies
     * rather than asking the config again.
     */
    private boolean htvtInMaintenance;
    private boolean thumbnailsInMaintenance;
    /**
     * Counts how many organizations of each org type have been seen so far, keyed by org type id;
     * it is rebuilt at the start of every parse.
     */
    private Map<Long, Integer> orgTypeInstanceMap;
    /**
     * Set only by DownloadRequest.executeRequest for the skip status codes; a non-null value makes
     * runTask fail without parsing.
     */
    private SkipUnitSyncRuntimeException downloadTaskException;

    /**
     * Returns the download task rather than this task, so the download is scheduled first and this
     * task is passed along as its owner. For example, a unit with id 1234 gets the sync file named
     * "mc-1234".
     */
    public SyncServiceTask createTask(SyncServiceTaskManager syncServiceTaskManager, LdsUnit unit) {
        super.createTask(syncServiceTaskManager);
        this.unit = unit;
        syncDataFile = fileUtil.getSyncFile("mc-" + unit.getId());
        htvtInMaintenance = ldsToolsConfig.isInMaintenance(LDSToolsConfig.MaintenanceFlag.HTVT);
        thumbnailsInMaintenance = ldsToolsConfig.isInMaintenance(LDSToolsConfig.MaintenanceFlag.THUMBNAILS);

        Timber.d("htvtInMaintenance = " + htvtInMaintenance);
        Timber.d("thumbnailsInMaintenance = " + thumbnailsInMaintenance);

        DownloadRequest downloadRequest = new DownloadRequest(unit);
        downloadTask.createTask(syncServiceTaskManager, downloadRequest, this);

        return downloadTask;
    }

    @Override
    public void runTask() {
        // The download asked for this unit to be skipped, so nothing is parsed and no transaction
        // is begun; the partial file is still removed.
        if (downloadTaskException != null) {
            deleteSyncFile(syncDataFile);
            onTaskFailed(downloadTaskException);
            return;
        }

        String logTag = "sync-ldstoolz";
        // Every manager save made while parsing happens between this begin and the endTransaction
        // in the finally block below.
        unitManager.beginTransaction(logTag);
        boolean success = false;

        try {
            syncUnitMembersAndCallings(syncDataFile);
            success = true;
        } catch (Exception e) {
            onTaskFailed(e);
        } finally {
            deleteSyncFile(syncDataFile);
            // The transaction is ended with true only when parsing completed. After a failure
            // nothing saved before the exception stays, and onTaskFailed has already been called.
            unitManager.endTransaction(success, logTag);
        }
    }

    private void syncUnitMembersAndCallings(File syncDataFile) throws JSONException, IOException, ServiceException {
        // A fresh map means org type instances count from 0 again for each unit sync.
        orgTypeInstanceMap = new HashMap<>();

        Timber.i("Syncing unit " + unit.getUnitDisplayName() + "...");

        FileInputStream inputStream = null;
        InputStreamReader reader = null;
        JsonReader jsonReader = null;

        try {
            inputStream = new FileInputStream(syncDataFile);
            // The file is decoded as UTF-8 whatever the platform's default charset is.
            reader = new InputStreamReader(inputStream, "UTF-8");
            jsonReader = new JsonReader(reader);

            // The file must hold a single JSON object; anything else makes beginObject throw, and
            // runTask reports that as a failure.
            jsonReader.beginObject();

            // Keys may come in any order, and unknown keys are skipped whole. Each section handler
            // must consume its complete array, or the next nextName call fails.
            while (jsonReader.peek() != JsonToken.END_OBJECT) {
                String name = jsonReader.nextName();
                if (StringUtils.equals(HOUSEHOLDS, name)) {
                    syncUnitHouseholds(unit.getId(), jsonReader);
                } else if (StringUtils.equals(CALLINGS, name)) {
                    syncUnitPositions(unit.getId(), jsonReader);
                } else if (StringUtils.equals(UNIT_CLASSES, name)) {
                    syncUnitClasses(unit.getId(), jsonReader);
                } else {
                    jsonReader.skipValue();
                }
            }

        } finally {
            // Every stream is closed whether parsing finished or threw, so the delete in runTask
            // works on a closed file.
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(reader);
            IOUtils.closeQuietly(jsonReader);
        }
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        // This task writes to the database, so it runs on the database writer executor.
        return SyncExecutor.DATABASE_WRITER;
    }

    /**
     * Decides whether a report type may be synced or flagged for this unit; the answer comes from
     * one of two managers, depending on the report type.
     */
    private boolean isFeatureAllowed(PermissionTypeEnum reportType, LdsUnit unit) {
        boolean featureAllowed;

        // Missionary Progress access is checked through its own manager instead of the leader reports
        if (reportType == PermissionTypeEnum.MISSIONARY_PROGRESS) {
            featureAllowed = missionaryProgressUnitManager.hasMissionaryProgressAccess(unit.getId());
        } else {
            featureAllowed = leaderReportManager.shouldReportBeRetrievedForSync(reportType, unit);
        }
        return featureAllowed;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        // Three report types are flagged for every unit. A stake unit gets no tasks at all, only
        // six more report flags, so its list comes back empty. A ward always gets the missionary
        // task and may get up to seven more. Ministering also needs the HTVT flag off and a
        // network environment other than PROXY. Thumbnails need the thumbnail flag off and the
        // unit to be the user's own ward.
        List<SyncServiceTask> tasks = new ArrayList<>();
        SyncServiceTaskManager taskManager = getSyncServiceTaskManager();

        checkReport(PermissionTypeEnum.BIRTHDAY_LIST);
        checkReport(PermissionTypeEnum.MEMBERS_MOVED_IN);
        checkReport(PermissionTypeEnum.TEMPLE_RECOMMEND_STATUS);

        if (!unit.isStakeUnit()) {
            tasks.add(missionaryTask.createTask(taskManager, unit));

            if (!htvtInMaintenance && appCanSyncReport(PermissionTypeEnum.MINISTERING, unit)
                    && (prefs.getNetworkEnvironment() != NetworkEnvironment.PROXY)) {
                tasks.add(homeAndVisitingTeachingTask.createTask(taskManager, unit));
            }

            if (appCanSyncReport(PermissionTypeEnum.MISSIONARY_PROGRESS, unit)) {
                SyncServiceTask missionaryProgressSyncTask = this.missionaryProgressSyncTask.createTask(taskManager, unit);
                // The created task is added only when it reports a non-null name, so the
                // missionary progress task itself can decline to run.
                if (missionaryProgressSyncTask.getTaskName() != null) {
                    tasks.add(missionaryProgressSyncTask);
                }
            }

            if (!thumbnailsInMaintenance && unit.getUserWard()) {
                tasks.add(individualThumbnailsSyncTask.createTask(taskManager, unit));
            }

            checkReportTask(PermissionTypeEnum.ACTION_AND_INTERVIEW_LIST, reportActionInterviewTask, tasks, taskManager);
            checkReportTask(PermissionTypeEnum.UNIT_STATISTICS, reportUnitStatisticsTask, tasks, taskManager);
            checkReportTask(PermissionTypeEnum.MEMBERS_MOVED_OUT, reportMembersMovedOutTask, tasks, taskManager);
            checkReportTask(PermissionTypeEnum.NEW_MEMBER_REPORT, reportNewMemberTask, tasks, taskManager);

            checkReport(PermissionTypeEnum.MEMBERS_WITH_CALLINGS);
            checkReport(PermissionTypeEnum.MEMBERS_WITHOUT_CALLINGS);

        } else {
            checkReport(PermissionTypeEnum.ACTION_AND_INTERVIEW_LIST);
            checkReport(PermissionTypeEnum.MEMBERS_WITH_CALLINGS);
            checkReport(PermissionTypeEnum.MEMBERS_WITHOUT_CALLINGS);
            checkReport(PermissionTypeEnum.UNIT_STATISTICS);
            checkReport(PermissionTypeEnum.MEMBERS_MOVED_OUT);
            checkReport(PermissionTypeEnum.NEW_MEMBER_REPORT);

        }

        return tasks;
    }

    /**
     * Adds the report's task only when the report is both listed in AVAILABLE_REPORTS and allowed
     * for this unit.
     */
    private void checkReportTask(PermissionTypeEnum reportType, BaseReportTask task, List<SyncServiceTask> tasks, SyncServiceTaskManager taskManager) {
        if (appCanSyncReport(reportType, unit)) {
            tasks.add(task.createTask(taskManager, unit));
        }
    }

    /**
     * Only flags the report as available for the unit; no task is scheduled, so no extra download
     * happens for these reports.
     */
    private void checkReport(PermissionTypeEnum reportType) {
        if (isFeatureAllowed(reportType, unit)) {
            leaderReportManager.setReportDataAsAvailable(unit, reportType);
        }
    }

    /**
     * For example, MINISTERING needs both its list entry and the permission check, while
     * MEMBERS_WITH_CALLINGS always returns false here because it is not in the list.
     */
    private boolean appCanSyncReport(PermissionTypeEnum reportType, LdsUnit unit) {
        return syncReportTypes().contains(reportType) && isFeatureAllowed(reportType, unit);
    }

    /**
     * Writes a set of households, and all the members of those households, to the database.
     */
    public void syncUnitHouseholds(long unitId, JsonReader jsonReader) throws IOException {
        // Gson reads one household element at a time from the open reader, so the whole array is
        // never held in memory at once.
        jsonReader.beginArray();
        while (jsonReader.peek() != JsonToken.END_ARRAY) {
            DtoHousehold dtoHousehold = gson.fromJson(jsonReader, DtoHousehold.class);
            syncUnitHousehold(unitId, dtoHousehold);
        }
        jsonReader.endArray();
    }

    /**
     * Writes a single household to the database.
     */
    public void syncUnitHousehold(long unitId, DtoHousehold dtoHousehold) {

        // The household is saved first so it gets the id that every member needs. It is saved a
        // second time below, once the head's id is known.
        Household household = dtoHousehold.createHousehold();
        household.setUnitId(unitId);
        householdManager.save(household, "sync-ldstoolz");

        long householdId = household.getId();

        DtoIndividual dtoHeadOfHouse = dtoHousehold.getHeadOfHouse();
        DtoIndividual dtoHouseholdSpouse = dtoHousehold.getSpouse();
        // Every member of the household, not only the head, is created with the head's LDS
        // individual id.
        long ldsHeadOfHouseholdId = dtoHousehold.getLdsHeadOfHouseholdIndividualId();

        // The individual that is the head of this household
        Individual headOfHouse = dtoHeadOfHouse.createIndividual(IndividualType.HEAD, householdId, ldsHeadOfHouseholdId);
        // Household order is 0 for the head, 1 for the spouse, and children follow. With no spouse
        // and three children, the children get 1, 2 and 3; with a spouse they get 2, 3 and 4.
        headOfHouse.setHouseholdOrder(0);
        // The head lives with a spouse only when the household holds a spouse DTO.
        headOfHouse.setLivesWithSpouse(dtoHouseholdSpouse != null);
        individualManager.save(headOfHouse, "sync-ldstoolz");

        // Record data is saved after the individual so that individual.getId() is already set for
        // the updates inside it.
        saveRecordData(dtoHeadOfHouse, headOfHouse);

        // Store the id of the head of the household
        household.setHeadIndividualId(headOfHouse.getId());
        householdManager.save(household, "sync-ldstoolz");

        // The spouse of the head of the household
        int nextHouseholdOrder;
        if (dtoHouseholdSpouse != null) {
            Individual householdSpouse = dtoHouseholdSpouse.createIndividual(IndividualType.SPOUSE, householdId, ldsHeadOfHouseholdId);
            householdSpouse.setHouseholdOrder(1);
            householdSpouse.setLivesWithSpouse(true);
            individualManager.save(householdSpouse, "sync-ldstoolz");

            nextHouseholdOrder = 2;
            saveRecordData(dtoHouseholdSpouse, householdSpouse);
        } else {
            nextHouseholdOrder = 1;
        }

        // The children in the household
        for (DtoIndividual dtoChild : dtoHousehold.getChildren()) {
            Individual child = dtoChild.createIndividual(IndividualType.CHILD, householdId, ldsHeadOfHouseholdId);
            child.setHouseholdOrder(nextHouseholdOrder++);
            individualManager.save(child, "sync-ldstoolz");

            saveRecordData(dtoChild, child);
        }
    }

    /**
     * Saves the five single ordinances, each skipped when the parser returns null. It then sets
     * the current priesthood office from its code, saves every ordination and the marriage, if
     * any, plus the temple recommend. Each listed class id becomes a non-instructor class roll
     * entry for the individual.
     */
    private void saveRecordData(DtoIndividual dtoIndividual, Individual individual) {
        saveOrdinance(memberDetailsParser.parseBaptism(dtoIndividual, individual));
        saveOrdinance(memberDetailsParser.parseConfirmation(dtoIndividual, individual));
        saveOrdinance(memberDetailsParser.parseEndowment(dtoIndividual, individual));
        saveOrdinance(memberDetailsParser.parseSealToParents(dtoIndividual, individual));
        saveOrdinance(memberDetailsParser.parseSealToSpouse(dtoIndividual, individual));

        PriesthoodOffice priesthoodOffice = PriesthoodOffice.findByOfficeCode(dtoIndividual.getCurrentPriesthoodOffice());
        individualManager.updateCurrentPriesthoodOffice("sync-ldstoolz", individual.getId(), priesthoodOffice);

        List<Ordinance> priesthoodOrdinations = memberDetailsParser.parsePriesthoodOrdinations(dtoIndividual, individual);

        for (Ordinance ordination : priesthoodOrdinations) {
            saveOrdinance(ordination);
        }

        Marriage marriage = memberDetailsParser.parseMarriage(dtoIndividual);
        if (marriage != null) {
            // The marriage must be saved before its id is copied onto the individual.
            marriageManager.save(marriage, "sync-ldstoolz");

            individualManager.saveMarriageId("sync-ldstoolz", individual.getId(), marriage.getId());
        }

        saveTempleRecommend(dtoIndividual);

        List<Long> unitClassIds = dtoIndividual.getUnitClassIds();
        // A null list of class ids means the individual is on no class roll, and nothing is saved.
        if (unitClassIds != null) {
            for (long unitClassId : unitClassIds) {
                UnitClassRoll unitClassRoll = new UnitClassRoll();
                unitClassRoll.setClassId(unitClassId);
                unitClassRoll.setIndividualLdsId(individual.getLdsIndividualId());
                unitClassRoll.setInstructor(false);
                unitClassRollManager.save(unitClassRoll, "sync-ldstoolz");
            }
        }
    }

    private void saveTempleRecommend(DtoIndividual dtoIndividual) {
        // A recommend row is written when there is an endowment date or a positive status. The
        // status is used as an index into TempleRecommendStatus.values(), so it must be below the
        // number of constants. For example, an endowed member with status 0 gets the first
        // constant.
        if (dtoIndividual.getEndowmentDate() != null || dtoIndividual.getCurrentTempleRecommendStatus() > 0) {
            TempleRecommend templeRecommend = new TempleRecommend();
            // The recommend is linked by the LDS individual id from the DTO, not by the database
            // id of the saved individual.
            templeRecommend.setLdsIndividualId(dtoIndividual.getIndividualId());
            templeRecommend.setExpirationDate(dtoIndividual.getCurrentTempleRecommendExpirationDate());
            templeRecommend.setStatus(TempleRecommendStatus.values()[dtoIndividual.getCurrentTempleRecommendStatus()]);

            templeRecommendManager.save(templeRecommend, "sync-ldstoolz");
        }
    }

    private void saveOrdinance(Ordinance ordinance) {
        if (ordinance != null) {
            ordinanceManager.save(ordinance, "sync-ldstoolz");
        }
    }

    /**
     * Each array element is a top-level organization, so it has no parent; its sub-organizations
     * are handled by recursion in saveOrganization.
     */
    private void syncUnitPositions(long unitId, JsonReader jsonReader) throws JSONException, IOException {
        jsonReader.beginArray();
        while (jsonReader.peek() != JsonToken.END_ARRAY) {
            DtoOrganization dtoOrganization = gson.fromJson(jsonReader, DtoOrganization.class);
            saveOrganization(unitId, null, dtoOrganization);
        }
        jsonReader.endArray();
    }

    private void saveOrganization(long unitId, Organization parentOrganization, DtoOrganization dtoOrganization) {
        Organization organization = dtoOrganization.createOrganization(application);
        organization.setUnitId(unitId);
        // The instance is taken before the save, so organizations get instances in the order they
        // are visited.
        organization.setOrgTypeInstance(getOrgTypeInstance(organization.getOrgTypeId()));

        // The parent was saved before this recursive call, so its id and instance are already set
        // when they are copied here.
        if (parentOrganization != null) {
            organization.setParentSubOrgId(parentOrganization.getSubOrgId());
            organization.setParentOrgTypeId(parentOrganization.getOrgTypeId());
            organization.setParentOrgTypeInstance(parentOrganization.getOrgTypeInstance());
            organization.setParentOrganizationId(parentOrganization.getId());
        }

        organizationManager.save(organization, "sync-ldstoolz");

        // Children are saved depth first, before this organization's own assignments. For a parent
        // with one child, the parent is saved, then the child and its callings, then the parent's
        // callings.
        for (DtoOrganization childOrganization : dtoOrganization.getChildren()) {
            saveOrganization(unitId, organization, childOrganization);
        }
        // The DTO's sub-org id is passed on and used as the class id of the roll entries for these
        // positions.
        saveOrganizationAssignments(unitId, organization.getId(), dtoOrganization.getSubOrgId(), dtoOrganization.getAssignmentsInGroup());
    }

    private void saveOrganizationAssignments(long unitId, long organizationId, long subOrgId,
                                             List<DtoPosition> positions) {
        // Each position yields one calling and one instructor roll entry; an organization with no
        // positions adds neither.
        for (DtoPosition position : positions) {
            // Save calling information for this organization and individual
            Calling calling = position.createCalling();
            calling.setOrganizationId(organizationId);
            calling.setUnitId(unitId);
            callingManager.save(calling, "sync-ldstoolz");

            // Put this individual in the class roll for this organization
            UnitClassRoll unitClassRoll = new UnitClassRoll();
            unitClassRoll.setClassId(subOrgId);
            unitClassRoll.setIndividualLdsId(position.getIndividualId());
            // Position holders are recorded as instructors, unlike the member class ids in
            // saveRecordData, which are saved with instructor set to false.
            unitClassRoll.setInstructor(true);
            unitClassRollManager.save(unitClassRoll, "sync-ldstoolz");

        }
    }

    private void syncUnitClasses(long unitId, JsonReader jsonReader) throws JSONException, IOException {
        jsonReader.beginArray();
        while (jsonReader.peek() != JsonToken.END_ARRAY) {
            DtoUnitClass dtoUnitClass = gson.fromJson(jsonReader, DtoUnitClass.class);
            saveUnitClass(unitId, dtoUnitClass);
        }
        jsonReader.endArray();
    }

    private void saveUnitClass(long unitId, DtoUnitClass dtoUnitClass) {
        UnitClass unitClass = new UnitClass();
        unitClass.setUnitId(unitId);
        unitClass.setClassId(dtoUnitClass.getClassId());
        unitClass.setClassTypeGroupId(dtoUnitClass.getClassTypeGroupId());
        // The unit class is saved first so that unitClass.getId() is set for the class type rows
        // below.
        unitClassManager.save(unitClass, "sync-ldstoolz");

        List<Long> classTypeIds = dtoUnitClass.getClassTypeIds();
        // A null or empty list of class type ids leaves the unit class without any class type
        // rows.
        if (classTypeIds == null || classTypeIds.isEmpty()) {
            // There is no data
        } else {
            for (long classTypeId : classTypeIds) {
                UnitClassType unitClassType = new UnitClassType();
                unitClassType.setClassTypeId(classTypeId);
                unitClassType.setUnitClassId(unitClass.getId());
                unitClassTypeManager.save(unitClassType, "sync-ldstoolz");
            }
        }
    }

    /**
     * Returns 0 the first time an org type is seen in this sync and one more on each later call.
     * For example, org types 5, 5, 7, 5 get instances 0, 1, 0 and 2.
     */
    private int getOrgTypeInstance(long orgTypeId) {
        int instance = 0;

        if (orgTypeInstanceMap.containsKey(orgTypeId)) {
            instance = orgTypeInstanceMap.get(orgTypeId) + 1;
        }

        orgTypeInstanceMap.put(orgTypeId, instance);

        return instance;
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    private List<PermissionTypeEnum> syncReportTypes() {
        return AVAILABLE_REPORTS;
    }

    @Override
    public String getTaskName() {
        // The same name appears in the failure messages built by DownloadRequest.
        return "member-details-and-callings-sync";
    }

    /**
     * An inner, non-static class, so it can read the outer syncDataFile and set the outer
     * downloadTaskException.
     */
    private class DownloadRequest implements DownloadTask.DownloadRequest {
        private final LdsUnit unit;

        public DownloadRequest(LdsUnit unit) {
            this.unit = unit;
        }

        @Override
        public InputStream executeRequest() {
            Locale defaultLocale = Locale.getDefault();
            // The service receives the three-letter ISO 639-2 code of the device's default
            // language, for example "eng" for English.
            String language = defaultLocale.getISO3Language();
            Call<ResponseBody> call = directoryStreamingService.memberDetailsAndCallings(unit.getId(), language);
            Response<ResponseBody> response = webserviceUtil.executeServiceCall(call);
            if (response == null) {
                throw new IllegalStateException("Execute request for " + getTaskName() + " FAILED - null response");
            }
            // Codes 204, 405, 400 and 401 store and throw a skip exception, which runTask checks
            // later. Any other unsuccessful code throws an IllegalStateException, and successful
            // codes fall through to return the body. A 204 is therefore skipped even though it
            // counts as successful.
            switch (response.code()) {
                case HttpURLConnection.HTTP_NO_CONTENT:
                case HttpURLConnection.HTTP_BAD_METHOD:
                case HttpURLConnection.HTTP_BAD_REQUEST:
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    downloadTaskException = new SkipUnitSyncRuntimeException(unit, response.code());
                    throw downloadTaskException;
                default:
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("Execute request for " + getTaskName() + " FAILED " + response.message());
                    }
            }
            // The body's byte stream is handed back for the download task to consume.
            return (response.body().byteStream());
        }

        @Override
        public File getOutputFile() {
            // The same file that runTask parses and then deletes.
            return syncDataFile;
        }

        @Override
        public boolean retry() {
            // Always true, so the download task may retry this request.
            return true;
        }
    }
}
