/*
 * Fetches one unit's statistics from the clerk web service and stores them locally as a summary
 * row plus one row per listed individual for each statistic type. createTask must run before
 * runTask, because it sets the unit that every later step reads. runTask looks up the reporting
 * position and hands a retryable request to executeRetryableRequest. The request's executeRequest
 * chooses the plain or the role-based endpoint from prefs. It returns null for a failed call, an
 * empty body or statistics for another unit. Its onSuccess writes all rows inside transactions on
 * both statistics managers and then marks the unit's statistics report as available.
 */
package org.valnoria.ldstools.sync.tasks;

import static org.valnoria.ldstools.domain.types.UnitStatisticType.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.sync.SyncRoleType;
import org.valnoria.ldstools.domain.types.UnitStatisticType;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatistics;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.domain.unitstatisticsindividual.UnitStatisticsIndividual;
import org.valnoria.ldstools.domain.unitstatisticsindividual.UnitStatisticsIndividualManager;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.PermissionTypeEnum;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;
import org.valnoria.ldstools.webservice.clerk.unitstatistics.DtoUnitStatistics;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The injected fields are not set by the constructor; they are filled by member injection after
 * construction, so none of them may be used before that has happened.
 */
public class ReportUnitStatisticsTask extends SyncServiceTask implements BaseReportTask {

    @Inject
    LeaderReportManager leaderReportManager;
    @Inject
    UnitStatisticsManager unitStatisticsManager;
    @Inject
    UnitStatisticsIndividualManager unitStatisticsIndividualManager;
    @Inject
    LDSClerkService clerkService;
    @Inject
    UserLdsPositionViewManager userLdsPositionViewManager;
    @Inject
    WebserviceUtil webserviceUtil;
    @Inject
    Prefs prefs;

    /**
     * Set only by createTask; until then it is null, and runTask would throw a
     * NullPointerException on unit.getId().
     */
    private LdsUnit unit;

    /**
     * Leaves the unit and all injected fields unset; the caller must then inject the fields and
     * call createTask before runTask.
     */
    @Inject
    public ReportUnitStatisticsTask() {
        super();
    }

    @Override
    public SyncServiceTask createTask(SyncServiceTaskManager taskManager, LdsUnit unit) {
        super.createTask(taskManager);
        this.unit = unit;
        return this;
    }

    @Override
    public void runTask() {
        // The position is resolved from both the unit id and its stake id, and is passed unchanged
        // to whichever endpoint executeRequest picks.
        String unitReportingPosition = userLdsPositionViewManager.findUnitReportingPosition(unit.getId(), unit.getLdsStakeId());

        // The inner request reads the bound unit and the injected services through the enclosing
        // task instance, so it must be created from a fully injected task.
        RetryableRequest<DtoUnitStatistics> unitStatisticsRetryableRequest = new UnitStatisticsRetryableRequest(unitReportingPosition);
        executeRetryableRequest(unitStatisticsRetryableRequest);
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        // Runs on the executor named DATABASE_WRITER, which matches the database writes done in
        // onSuccess.
        return SyncExecutor.DATABASE_WRITER;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        // No follow-on tasks; each call returns a new, mutable empty list.
        return new ArrayList<>();
    }

    @Override
    public String getTaskName() {
        // This name also appears in the failure log written by onFailure.
        return "report-unit-statistics";
    }


    /**
     * Supplies the three callbacks that executeRetryableRequest works with: fetching the data,
     * storing it, and reacting to a failure.
     */
    private class UnitStatisticsRetryableRequest implements RetryableRequest<DtoUnitStatistics> {

        /**
         * Fixed at construction, so every retry sends the same position.
         */
        private final String unitReportingPosition;

        public UnitStatisticsRetryableRequest(String unitReportingPosition) {
            this.unitReportingPosition = unitReportingPosition;
        }

        @Override
        public DtoUnitStatistics executeRequest() {
            Call<DtoUnitStatistics> unitStatisticsCall;
            // The plain endpoint is used only when the role is not GENERAL_AUTHORITY and the
            // selected additional unit is 0. For example, a GENERAL_AUTHORITY role, or any role
            // with additional unit 5, takes the role-based branch.
            if (prefs.getSelectedSyncRole() != SyncRoleType.GENERAL_AUTHORITY && prefs.getSelectedAdditionalUnit() == 0L) {
                // The language is the default locale's three-letter ISO 639-2 code, for example
                // "eng" for an English locale.
                unitStatisticsCall = clerkService.unitStatistics(unit.getId(), Locale.getDefault().getISO3Language(), unitReportingPosition);
            } else {
                // The role-based call also sends the role's prefs value and passes the unit id a
                // second time as its last argument.
                unitStatisticsCall = clerkService.unitStatisticsRoleBased(unit.getId(), Locale.getDefault().getISO3Language(), unitReportingPosition,
                        prefs.getSelectedSyncRole().getPrefsValue(), unit.getId());
            }

            // The result may be null, so it is null-checked before use.
            Response<DtoUnitStatistics> unitStatisticsResponse = webserviceUtil.executeServiceCall(unitStatisticsCall);

            // isSuccessful is true only for HTTP status codes 200 to 299; any other response falls
            // through and returns null.
            if (unitStatisticsResponse != null && unitStatisticsResponse.isSuccessful()) {
                DtoUnitStatistics dtoUnitStatistics = unitStatisticsResponse.body();

                // A successful response can still carry no body, and that case yields null just as
                // a failed call does.
                if (dtoUnitStatistics == null) {
                    return null;
                }

                // Ignore statistics that belong to a different unit
                if (dtoUnitStatistics.getUnitNumber().longValue() != unit.getId()) {
                    // Dropping mismatched data means syncUnitStatistics only ever receives
                    // statistics whose unit number equals the bound unit's id.
                    return null;
                }

                return dtoUnitStatistics;
            }

            return null;
        }

        @Override
        public void onSuccess(DtoUnitStatistics dtoUnitStatistics) {
            unitStatisticsManager.beginTransaction("sync-ldstoolz");
            unitStatisticsIndividualManager.beginTransaction("sync-ldstoolz");
            boolean success = false;
            try {
                syncUnitStatistics(dtoUnitStatistics);
                // This step sits inside the try, so failing to mark the report as available also
                // ends both transactions with false.
                leaderReportManager.setReportDataAsAvailable(unit, PermissionTypeEnum.UNIT_STATISTICS);
                success = true;
            } finally {
                unitStatisticsManager.endTransaction(success, "sync-ldstoolz");
                unitStatisticsIndividualManager.endTransaction(success, "sync-ldstoolz");
            }
        }

        @Override
        public void onFailure() {
            Timber.e("OK Failure on sync task" + getTaskName());
        }
    }


    /**
     * Builds a new UnitStatistics with each count from the DTO and, for each statistic, saves that
     * statistic's individual rows straight after setting its count. If the unit number is null,
     * nothing at all is saved.
     */
    private void syncUnitStatistics(DtoUnitStatistics dtoUnitStatistics) {
        Long unitId = dtoUnitStatistics.getUnitNumber();
        if (unitId != null) {
            UnitStatistics unitStatistics = new UnitStatistics();
            unitStatistics.setUnitId(unitId);

            // Each count is paired with its own id list. For example, Men = 3 with ids [11, 12,
            // 13] gives three individual rows of type MEN, each carrying this unitId.
            unitStatistics.setTotalMembers(dtoUnitStatistics.getTotalMembers());
            syncUnitStatisticIndividuals(unitId, TOTAL_MEMBERS, dtoUnitStatistics.getTotalMembersIndividualIds());
            unitStatistics.setMen(dtoUnitStatistics.getMen());
            syncUnitStatisticIndividuals(unitId, MEN, dtoUnitStatistics.getMenIndividualIds());
            unitStatistics.setHighPriests(dtoUnitStatistics.getHighPriests());
            syncUnitStatisticIndividuals(unitId, HIGH_PRIESTS, dtoUnitStatistics.getHighPriestsIndividualIds());
            unitStatistics.setElders(dtoUnitStatistics.getElders());
            syncUnitStatisticIndividuals(unitId, ELDERS, dtoUnitStatistics.getEldersIndividualIds());
            unitStatistics.setProspectiveElders(dtoUnitStatistics.getProspectiveElders());
            syncUnitStatisticIndividuals(unitId, PROSPECTIVE_ELDERS, dtoUnitStatistics.getProspectiveEldersIndividualIds());
            unitStatistics.setWomen(dtoUnitStatistics.getWomen());
            syncUnitStatisticIndividuals(unitId, WOMEN, dtoUnitStatistics.getWomenIndividualIds());
            unitStatistics.setYoungMen(dtoUnitStatistics.getYoungMen());
            syncUnitStatisticIndividuals(unitId, YOUNG_MEN, dtoUnitStatistics.getYoungMenIndividualIds());
            unitStatistics.setPriests(dtoUnitStatistics.getPriests());
            syncUnitStatisticIndividuals(unitId, PRIESTS, dtoUnitStatistics.getPriestsIndividualIds());
            unitStatistics.setTeachers(dtoUnitStatistics.getTeachers());
            syncUnitStatisticIndividuals(unitId, TEACHERS, dtoUnitStatistics.getTeachersIndividualIds());
            unitStatistics.setDeacons(dtoUnitStatistics.getDeacons());
            syncUnitStatisticIndividuals(unitId, DEACONS, dtoUnitStatistics.getDeaconsIndividualIds());
            unitStatistics.setYoungWomen(dtoUnitStatistics.getYoungWomen());
            syncUnitStatisticIndividuals(unitId, YOUNG_WOMEN, dtoUnitStatistics.getYoungWomenIndividualIds());
            unitStatistics.setLaurels(dtoUnitStatistics.getLaurels());
            syncUnitStatisticIndividuals(unitId, LAURELS, dtoUnitStatistics.getLaurelsIndividualIds());
            unitStatistics.setMiaMaids(dtoUnitStatistics.getMiaMaids());
            syncUnitStatisticIndividuals(unitId, MIA_MAIDS, dtoUnitStatistics.getMiaMaidsIndividualIds());
            unitStatistics.setBeehive(dtoUnitStatistics.getBeehive());
            syncUnitStatisticIndividuals(unitId, BEEHIVE, dtoUnitStatistics.getBeehiveIndividualIds());
            unitStatistics.setChildren(dtoUnitStatistics.getChildren());
            syncUnitStatisticIndividuals(unitId, CHILDREN, dtoUnitStatistics.getChildrenIndividualIds());
            unitStatistics.setInfants(dtoUnitStatistics.getInfants());
            syncUnitStatisticIndividuals(unitId, INFANTS, dtoUnitStatistics.getInfantsIndividualIds());
            unitStatistics.setHouseholds(dtoUnitStatistics.getHouseholds());
            syncUnitStatisticIndividuals(unitId, HOUSEHOLDS, dtoUnitStatistics.getHouseholdsIndividualIds());
            unitStatistics.setHouseholdsWithoutMelchizedekPriesthoodHolder(dtoUnitStatistics.getHouseholdsWithoutMelchizedekPriesthoodHolder());
            syncUnitStatisticIndividuals(unitId, HOUSEHOLDS_WITHOUT_MELCHIZEDEK_PRIESTHOOD_HOLDER, dtoUnitStatistics.getHouseholdsWithoutMelchizedekPriesthoodHolderIndividualIds());
            unitStatistics.setHouseholdsWithYouth(dtoUnitStatistics.getHouseholdsWithYouth());
            syncUnitStatisticIndividuals(unitId, HOUSEHOLDS_WITH_YOUTH, dtoUnitStatistics.getHouseholdsWithYouthIndividualIds());
            unitStatistics.setHouseholdsWithChildren(dtoUnitStatistics.getHouseholdsWithChildren());
            syncUnitStatisticIndividuals(unitId, HOUSEHOLDS_WITH_CHILDREN, dtoUnitStatistics.getHouseholdsWithChildrenIndividualIds());
            unitStatistics.setHouseholdsWithSingleParentAndYouthOrChildren(dtoUnitStatistics.getHouseholdsWithSingleParentAndYouthOrChildren());
            syncUnitStatisticIndividuals(unitId, HOUSEHOLDS_WITH_SINGLE_PARENT_AND_YOUTH_OR_CHILDREN, dtoUnitStatistics.getHouseholdsWithSingleParentAndYouthOrChildrenIndividualIds());
            unitStatistics.setAdults(dtoUnitStatistics.getAdults());
            syncUnitStatisticIndividuals(unitId, ADULTS, dtoUnitStatistics.getAdultsIndividualIds());
            unitStatistics.setMarriedAdults(dtoUnitStatistics.getMarriedAdults());
            syncUnitStatisticIndividuals(unitId, MARRIED_ADULTS, dtoUnitStatistics.getMarriedAdultsIndividualIds());
            unitStatistics.setSingleAdults(dtoUnitStatistics.getSingleAdults());
            syncUnitStatisticIndividuals(unitId, SINGLE_ADULTS, dtoUnitStatistics.getSingleAdultsIndividualIds());
            unitStatistics.setYoungSingleAdults(dtoUnitStatistics.getYoungSingleAdults());
            syncUnitStatisticIndividuals(unitId, YOUNG_SINGLE_ADULTS, dtoUnitStatistics.getYoungSingleAdultsIndividualIds());
            unitStatistics.setEndowedAdults(dtoUnitStatistics.getEndowedAdults());
            syncUnitStatisticIndividuals(unitId, ENDOWED_ADULTS, dtoUnitStatistics.getEndowedAdultsIndividualIds());
            unitStatistics.setEndowedWithRecommend(dtoUnitStatistics.getEndowedWithRecommend());
            syncUnitStatisticIndividuals(unitId, ENDOWED_WITH_RECOMMEND, dtoUnitStatistics.getEndowedWithRecommendIndividualIds());
            unitStatistics.setEndowedWithoutRecommend(dtoUnitStatistics.getEndowedWithoutRecommend());
            syncUnitStatisticIndividuals(unitId, ENDOWED_WITHOUT_RECOMMEND, dtoUnitStatistics.getEndowedWithoutRecommendIndividualIds());
            unitStatistics.setRecentConverts(dtoUnitStatistics.getRecentConverts());
            syncUnitStatisticIndividuals(unitId, RECENT_CONVERTS, dtoUnitStatistics.getRecentConvertsIndividualIds());
            unitStatistics.setAdultMaleRecentConverts(dtoUnitStatistics.getAdultMaleRecentConverts());
            syncUnitStatisticIndividuals(unitId, ADULT_MALE_RECENT_CONVERTS, dtoUnitStatistics.getAdultMaleRecentConvertsIndividualIds());
            unitStatistics.setAdultFemaleRecentConverts(dtoUnitStatistics.getAdultFemaleRecentConverts());
            syncUnitStatisticIndividuals(unitId, ADULT_FEMALE_RECENT_CONVERTS, dtoUnitStatistics.getAdultFemaleRecentConvertsIndividualIds());
            unitStatistics.setYoungMenRecentConverts(dtoUnitStatistics.getYoungMenRecentConverts());
            syncUnitStatisticIndividuals(unitId, YOUNG_MEN_RECENT_CONVERTS, dtoUnitStatistics.getYoungMenRecentConvertsIndividualIds());
            unitStatistics.setYoungWomenRecentConverts(dtoUnitStatistics.getYoungWomenRecentConverts());
            syncUnitStatisticIndividuals(unitId, YOUNG_WOMEN_RECENT_CONVERTS, dtoUnitStatistics.getYoungWomenRecentConvertsIndividualIds());
            unitStatistics.setChildrenAge8to11RecentConverts(dtoUnitStatistics.getChildrenAge8to11RecentConverts());
            syncUnitStatisticIndividuals(unitId, CHILDREN_AGE_8TO11_RECENT_CONVERTS, dtoUnitStatistics.getChildrenAge8to11RecentConvertsIndividualIds());
            unitStatistics.setRecentConvertsEligibleForOrdination(dtoUnitStatistics.getRecentConvertsEligibleForOrdination());
            syncUnitStatisticIndividuals(unitId, RECENT_CONVERTS_ELIGIBLE_FOR_ORDINATION, dtoUnitStatistics.getRecentConvertsEligibleForOrdinationIndividualIds());
            unitStatistics.setOrdainedRecentConverts(dtoUnitStatistics.getOrdainedRecentConverts());
            syncUnitStatisticIndividuals(unitId, ORDAINED_RECENT_CONVERTS, dtoUnitStatistics.getOrdainedRecentConvertsIndividualIds());
            unitStatistics.setUnordainedRecentConverts(dtoUnitStatistics.getUnordainedRecentConverts());
            syncUnitStatisticIndividuals(unitId, UNORDAINED_RECENT_CONVERTS, dtoUnitStatistics.getUnordainedRecentConvertsIndividualIds());
            unitStatistics.setIndividualsNotIncluded(dtoUnitStatistics.getIndividualsNotIncluded());
            syncUnitStatisticIndividuals(unitId, INDIVIDUALS_NOT_INCLUDED, dtoUnitStatistics.getIndividualsNotIncludedIndividualIds());
            unitStatistics.setMembersOfRecordAge9OrOlder(dtoUnitStatistics.getMembersOfRecordAge9OrOlder());
            syncUnitStatisticIndividuals(unitId, MEMBERS_OF_RECORD_AGE_9_OR_OLDER, dtoUnitStatistics.getMembersOfRecordAge9OrOlderIndividualIds());
            unitStatistics.setBaptizedNotConfirmed(dtoUnitStatistics.getBaptizedNotConfirmed());
            syncUnitStatisticIndividuals(unitId, BAPTIZED_NOT_CONFIRMED, dtoUnitStatistics.getBaptizedNotConfirmedIndividualIds());
            unitStatistics.setInvalidBirthdate(dtoUnitStatistics.getInvalidBirthdate());
            syncUnitStatisticIndividuals(unitId, INVALID_BIRTHDATE, dtoUnitStatistics.getInvalidBirthdateIndividualIds());

            // The summary row is saved last, after all individual rows, and inside the
            // transactions opened by onSuccess.
            unitStatisticsManager.save(unitStatistics, "sync-ldstoolz");
        }
    }

    /**
     * Turns each id in the list into one saved UnitStatisticsIndividual row of the given type. An
     * empty list saves nothing, a null list throws a NullPointerException in the for-each loop,
     * and an id that appears twice leads to two save calls.
     */
    private void syncUnitStatisticIndividuals(long unitId, UnitStatisticType unitStatisticType, List<Long> ldsIndividualIds) {
        for (Long ldsIndividualId : ldsIndividualIds) {
            UnitStatisticsIndividual unitStatisticIndividual = new UnitStatisticsIndividual();
            unitStatisticIndividual.setUnitId(unitId);
            unitStatisticIndividual.setStatisticType(unitStatisticType);
            unitStatisticIndividual.setLdsIndividualId(ldsIndividualId);
            unitStatisticsIndividualManager.save(unitStatisticIndividual, "sync-ldstoolz");
        }
    }

}
