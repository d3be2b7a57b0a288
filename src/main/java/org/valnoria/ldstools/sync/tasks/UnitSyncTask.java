/*
 * Imports one unit's households and organization-and-calling tree from a downloaded JSON file into
 * local storage, then works out which report work follows. createTask has to be called first to
 * set the unit and file that runTask and getNextTasks read. runTask streams the file with Jackson
 * and writes households (head, spouse, children) and nested organizations with their callings
 * inside one "sync" transaction, which commits only if parsing finishes. On success it deletes the
 * file. getNextTasks checks leader feature permissions to queue report tasks or record reports as
 * available, and getTaskCount repeats those checks to count progress steps.
 */
package org.valnoria.ldstools.sync.tasks;

import android.content.Context;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.MappingJsonFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.valnoria.ldstools.ForApplication;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.ServiceException;
import org.valnoria.ldstools.api.dto.membercallings.DtoHousehold;
import org.valnoria.ldstools.api.dto.membercallings.DtoIndividual;
import org.valnoria.ldstools.api.dto.membercallings.DtoOrganization;
import org.valnoria.ldstools.api.dto.membercallings.DtoPosition;
import org.valnoria.ldstools.domain.LeaderFeature;
import org.valnoria.ldstools.domain.calling.Calling;
import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.household.Household;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.individualtype.IndividualType;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.domain.organization.Organization;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager;
import org.valnoria.ldstools.domain.reporttype.ReportType;
import org.valnoria.ldstools.domain.unit.Unit;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * Sync a single unit
 */
public class UnitSyncTask extends SyncServiceTask {
  private static final String TAG = LDSTools.createTag(UnitSyncTask.class);

  /**
   * Application-qualified Context, used by createOrganization and to load the localized name of
   * the Other Callings organization.
   */
  @Inject @ForApplication Context context;
  @Inject LDSMobileLogger log;

  @Inject UnitManager unitManager;
  @Inject ReportAvailableManager reportsAvailableManager;
  @Inject LeaderAccessManager leaderAccessManager;

  @Inject LeaderMembershipRecordsTask membershipRecordsTask;
  @Inject ReportActionInterviewTask reportActionInterviewTask;
  @Inject ReportUnitStatisticsTask reportUnitStatisticsTask;
  @Inject HouseholdManager householdManager;
  @Inject IndividualManager individualManager;
  @Inject OrganizationManager organizationManager;
  @Inject CallingManager callingManager;

  /**
   * Set only by createTask; runTask, the sync steps and getNextTasks all read it, so createTask
   * must come before them.
   */
  private Unit unit;
  private File syncDataFile;
  /**
   * Per-run counter of how many organizations of each org type have been numbered. It is recreated
   * at the start of every sync, so instance numbers restart at 0 for each unit.
   */
  private Map<Long, Integer> orgTypeInstanceMap;

  public UnitSyncTask() {
  }

  /**
   * Prepares a single run and returns this so the caller can chain the call when queuing the task.
   */
  public UnitSyncTask createTask(SyncServiceTaskManager syncServiceTaskManager, Unit unit, File syncDataFile) {
    super.createTask(syncServiceTaskManager);
    this.unit = unit;
    this.syncDataFile = syncDataFile;
    return this;
  }

  @Override
  public void runTask() {
    // The sync file is deleted only after a full import. On any exception the file is kept and the
    // failure is passed to onTaskFailed.
    try {
      syncUnitMembersAndCallings();

      deleteSyncFile(syncDataFile);
    }
    catch (Exception e) {
      log.e(TAG, "FAILED to perform UnitSyncTask for Unit [" + unit.getId() + "]", e);

      onTaskFailed(e);
    }
  }

  private void syncUnitMembersAndCallings() throws JSONException, IOException, ServiceException {
    orgTypeInstanceMap = new HashMap<>();

    String currentUnitName = unit.getUnitName();
    log.i(TAG, "Syncing unit " + currentUnitName + "...");

    JsonFactory factory = new MappingJsonFactory();
    // A streaming parser, so households and organizations are read and saved one object at a time
    // rather than loading the whole file.
    JsonParser parser = factory.createParser(syncDataFile);

    unitManager.beginTransaction("sync");
    boolean success = false;

    try {
      // Consumes the START_OBJECT of the top-level JSON object, so the loop below starts on its
      // field names.
      parser.nextToken();

      // Each pass lands on a top-level field name. The two handlers consume their whole array, so
      // the next nextToken is the following field name or the closing END_OBJECT.
      while (parser.nextToken() != JsonToken.END_OBJECT) {
        String currentField = parser.getCurrentName();

        if ("households".equals(currentField)) {
          syncUnitHouseholds(unit.getId(), parser);
        } else if ("callings".equals(currentField)) {
          syncUnitPositions(unit.getId(), parser);
        }
      }

      // Reached only if every field was read without an exception; the finally block uses it to
      // decide whether to commit.
      success = true;
    } finally {
      // Closed before the transaction ends, so the file handle is released whether the import
      // commits or rolls back.
      parser.close();

      // Runs whether or not parsing threw; commits only when parsing completed.
      unitManager.endTransaction("sync", success);
    }

  }

  @Override
  public String getTaskName() {
    return "unit-sync";
  }

  @Override
  public SyncExecutor getTaskSyncExecutor() {
    // Runs on the DATABASE_WRITER executor, matching the many manager saves it makes inside its
    // transaction.
    return SyncExecutor.DATABASE_WRITER;
  }

  private boolean isFeatureAllowed(LeaderFeature leaderFeature, Unit unit) {
    // Every permission check is made with the same "sync" tag that the transaction and saves use.
    return leaderAccessManager.isFeatureAllowed("sync", leaderFeature, unit);
  }

  @Override
  public List<SyncServiceTask> getNextTasks() {
    List<SyncServiceTask> tasks = new ArrayList<>();

    // Reports are fetched if the unit has either membership records or the birthday list. For
    // example, a unit with only BIRTHDAY_LIST still gets the membership records task queued below.
    boolean canDownloadReports = isFeatureAllowed(LeaderFeature.MEMBERSHIP_RECORDS, unit)
        || isFeatureAllowed(LeaderFeature.BIRTHDAY_LIST, unit);

    SyncServiceTaskManager syncServiceTaskManager = getSyncServiceTaskManager();

    if (canDownloadReports) {
      tasks.add(membershipRecordsTask.createTask(syncServiceTaskManager, unit));
    }

    // Non-stake units download action/interview and statistics reports as follow-up tasks and only
    // record the calling reports as available. Stake units download nothing beyond membership
    // records and record all four as available. These records are saved as a side effect of
    // building the list.
    if (!unit.isStakeUnit()) {
      if (canDownloadReports) {
        // Associated pre-sync reports...
        if (isFeatureAllowed(LeaderFeature.ACTION_AND_INTERVIEW_LIST, unit)) {
          tasks.add(reportActionInterviewTask.createTask(syncServiceTaskManager, unit));
        }
        if (isFeatureAllowed(LeaderFeature.MEMBERS_WITH_CALLINGS, unit)) {
          reportsAvailableManager.saveAvailableReport("sync", unit, ReportType.MEMBERS_WITH_CALLINGS);
        }
        if (isFeatureAllowed(LeaderFeature.MEMBERS_WITHOUT_CALLINGS, unit)) {
          reportsAvailableManager.saveAvailableReport("sync", unit, ReportType.MEMBERS_WITHOUT_CALLINGS);
        }
        if (isFeatureAllowed(LeaderFeature.UNIT_STATISTICS, unit)) {
          tasks.add(reportUnitStatisticsTask.createTask(syncServiceTaskManager, unit));
        }
      }
    } else {
      // the unit is a stake so set all the available reports...
      if (isFeatureAllowed(LeaderFeature.ACTION_AND_INTERVIEW_LIST, unit)) {
        reportsAvailableManager.saveAvailableReport("sync", unit, ReportType.ACTION_INTERVIEW);
      }
      if (isFeatureAllowed(LeaderFeature.MEMBERS_WITH_CALLINGS, unit)) {
        reportsAvailableManager.saveAvailableReport("sync", unit, ReportType.MEMBERS_WITH_CALLINGS);
      }
      if (isFeatureAllowed(LeaderFeature.MEMBERS_WITHOUT_CALLINGS, unit)) {
        reportsAvailableManager.saveAvailableReport("sync", unit, ReportType.MEMBERS_WITHOUT_CALLINGS);
      }
      if (isFeatureAllowed(LeaderFeature.UNIT_STATISTICS, unit)) {
        reportsAvailableManager.saveAvailableReport("sync", unit, ReportType.UNIT_STATISTICS);
      }
    }

    return tasks;
  }

  /**
   * Counts 2 steps for every unit, 2 more for each follow-up task getNextTasks would queue for it,
   * and 1 for a stake unit. For example, a ward allowed reports and the action list but not
   * statistics counts 2 + 2 + 2 = 6; a stake with reports counts 2 + 2 + 1 = 5. An empty list
   * gives 0.
   */
  public int getTaskCount(List<Unit> units) {
    int taskCount = 0;
    taskCount += (units.size() * 2);

    for (Unit unit : units) {
      boolean canDownloadReports = isFeatureAllowed(LeaderFeature.MEMBERSHIP_RECORDS, unit)
          || isFeatureAllowed(LeaderFeature.BIRTHDAY_LIST, unit);

      taskCount += (canDownloadReports ? 2 : 0);

      if (!unit.isStakeUnit()) {
        if (canDownloadReports) {
          // Associated pre-sync reports... (see getNextTasks())
          taskCount += isFeatureAllowed(LeaderFeature.ACTION_AND_INTERVIEW_LIST, unit) ? 2 : 0;
          taskCount += isFeatureAllowed(LeaderFeature.UNIT_STATISTICS, unit) ? 2 : 0;
        }
      } else {
        taskCount += 1;
      }
    }

    return taskCount;
  }

  public void syncUnitHouseholds(long unitId, JsonParser jsonParser) throws JSONException, IOException {
    // Expects the parser on the "households" field name. Each loop pass reads one household
    // object, and the loop stops at the first token that is not START_OBJECT, normally the array's
    // END_ARRAY.
    jsonParser.nextToken(); // move to the start of the households array

    while (jsonParser.nextToken() == JsonToken.START_OBJECT) {
      DtoHousehold dtoHousehold = jsonParser.readValueAs(DtoHousehold.class);

      syncUnitHousehold(unitId, dtoHousehold);
    }
  }

  public void syncUnitHousehold(long unitId, DtoHousehold dtoHousehold) {
    // Order values: the head gets 0, a spouse gets 1, and every child gets the same next value,
    // because the counter is not advanced in the child loop. That value is 1 without a spouse and
    // 2 with one.
    int houseHoldOrder = 0;

    Household household = dtoHousehold.createHousehold();
    household.setUnitId(unitId);
    // Saved first so it has an id for the individuals to reference; it is saved again once the
    // head's stored id is known.
    householdManager.save("sync", household);
    long householdId = household.getId();

    /**
     * All members in a household have the same headOfHouseholdIndividualId.
     */
    DtoIndividual dtoHeadIndividual = dtoHousehold.getHeadOfHouse();
    // Uses the DTO's individual id, not a stored row id, as the head-of-household value shared by
    // every member.
    long headOfHouseholdId = dtoHeadIndividual.getIndividualId();

    Individual headIndividual = dtoHeadIndividual.createIndividual(IndividualType.HEAD, householdId, headOfHouseholdId);
    headIndividual.setHouseholdOrder(houseHoldOrder++);
    individualManager.save("sync", headIndividual);
    household.setHeadIndividualId(headIndividual.getId());
    householdManager.save("sync", household);

    DtoIndividual dtoSpouseIndividual = dtoHousehold.getSpouse();

    // A spouse is optional; without one the children take order 1.
    if (dtoSpouseIndividual != null) {
      Individual spouseIndividual = dtoSpouseIndividual.createIndividual(IndividualType.SPOUSE, householdId, headOfHouseholdId);
      spouseIndividual.setHouseholdOrder(houseHoldOrder++);
      individualManager.save("sync", spouseIndividual);
    }

    List<DtoIndividual> children = dtoHousehold.getChildren();

    for (DtoIndividual dtoChildIndividual : children) {
      Individual child = dtoChildIndividual.createIndividual(IndividualType.CHILD, householdId, headOfHouseholdId);
      child.setHouseholdOrder(houseHoldOrder);
      individualManager.save("sync", child);
    }
  }

  private void syncUnitPositions(long unitId, JsonParser jsonParser) throws JSONException, IOException {
    // Same token walk as syncUnitHouseholds, but each top-level object is an organization tree.
    jsonParser.nextToken(); // move to the start of the callings array

    while (jsonParser.nextToken() == JsonToken.START_OBJECT) {
      DtoOrganization dtoOrganization = jsonParser.readValueAs(DtoOrganization.class);

      // Top-level organizations have no parent, so the parent fields are left unset.
      saveOrganization(unitId, null, dtoOrganization);
    }
  }

  private void saveOrganization(long unitId, Organization parentOrganization, DtoOrganization dtoOrganization) {
    Organization organization = dtoOrganization.createOrganization(context);
    organization.setUnitId(unitId);
    // Numbers this organization among others of the same type in the run, using the counter shared
    // across all levels of the tree.
    organization.setOrgTypeInstance(getOrgTypeInstance(organization.getOrgTypeId()));

    if (parentOrganization != null) {
      organization.setParentOrgTypeId(parentOrganization.getOrgTypeId());
      organization.setParentOrgTypeInstance(parentOrganization.getOrgTypeInstance());
      organization.setParentOrganizationId(parentOrganization.getId());
    }

    // Saved before its children so they can copy its id and type instance as their parent.
    organizationManager.save("sync", organization);

    // Depth-first: all descendants are saved, with their callings, before this organization's own
    // callings.
    for (DtoOrganization childDtoOrganization : dtoOrganization.getChildren()) {
      saveOrganization(unitId, organization, childDtoOrganization);
    }

    long organizationId = organization.getId();

    boolean hasSubOrganizations = !dtoOrganization.getChildren().isEmpty();
    boolean hasAssignmentsInOrganization = !dtoOrganization.getAssignmentsInGroup().isEmpty();

    // if the organization has no suborganizations, then we don't have to worry about other callings
    if (!hasSubOrganizations) {
      saveOrganizationAssignments(unitId, organizationId, dtoOrganization.getAssignmentsInGroup());
    }
    // if the organization has children and it also has calling positions associated directly to that organization,
    // then we want to create another organization called Other Callings to put those callings into.
    else if (hasAssignmentsInOrganization) {
      // An Other Callings child that holds the callings attached directly to an organization with
      // sub-organizations. With sub-organizations but no direct callings, nothing is saved at this
      // level.
      Organization otherCallingsOrganization = new Organization();
      // Negating the parent's type id gives the Other Callings group a type of its own. For
      // example, type 7 becomes -7, with its own instance counter.
      otherCallingsOrganization.setOrgTypeId(organization.getOrgTypeId() * -1L);
      otherCallingsOrganization.setName(context.getString(R.string.org_other_callings));
      otherCallingsOrganization.setOrgOrder(organization.getOrgOrder());
      otherCallingsOrganization.setOtherCallings(true);
      otherCallingsOrganization.setUnitId(unitId);
      otherCallingsOrganization.setOrgTypeInstance(getOrgTypeInstance(otherCallingsOrganization.getOrgTypeId()));
      otherCallingsOrganization.setParentOrgTypeId(organization.getOrgTypeId());
      otherCallingsOrganization.setParentOrganizationId(organization.getId());
      organizationManager.save("sync", otherCallingsOrganization);

      saveOrganizationAssignments(unitId, otherCallingsOrganization.getId(), dtoOrganization.getAssignmentsInGroup());
    }
  }

  private void saveOrganizationAssignments(long unitId, long organizationId, List<DtoPosition> organizationAssignments) {
    for (DtoPosition dtoPosition : organizationAssignments) {
      // Each calling is tied to the given organization id and the unit before saving. An empty
      // list saves nothing.
      Calling calling = dtoPosition.createCalling();
      calling.setOrganizationId(organizationId);
      calling.setUnitId(unitId);

      callingManager.save("sync", calling);
    }
  }

  /**
   * Returns 0 the first time a type is seen and one more on each repeat. For example, types 5, 5,
   * 9, 5 get 0, 1, 0, 2. The map must have been created by syncUnitMembersAndCallings before the
   * first call.
   */
  private int getOrgTypeInstance(long orgTypeId) {
    int instanceNum = 0;

    if (orgTypeInstanceMap.containsKey(orgTypeId)) {
      instanceNum = orgTypeInstanceMap.get(orgTypeId) + 1;
    }

    orgTypeInstanceMap.put(orgTypeId, instanceNum);

    return instanceNum;
  }
}
