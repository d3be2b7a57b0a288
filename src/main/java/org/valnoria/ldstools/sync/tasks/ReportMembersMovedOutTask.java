/*
 * Downloads the members-moved-out report for one unit and stores it locally. createTask saves the
 * unit, and runTask must run after it because it reads that unit. runTask looks up the reporting
 * position for the unit and its stake, then hands a retryable request to the base class. The
 * request's executeRequest calls one of two clerk-service endpoints and returns the body or null.
 * onSuccess saves one MemberMovedOut row per entry inside a single transaction and then marks the
 * report available. The task runs on the DATABASE_WRITER executor and schedules no follow-up
 * tasks.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.membermovedout.MemberMovedOut;
import org.valnoria.ldstools.domain.membermovedout.MemberMovedOutManager;
import org.valnoria.ldstools.domain.sync.SyncRoleType;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.PermissionTypeEnum;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;
import org.valnoria.ldstools.webservice.clerk.membersmovedout.DtoMembersMovedOutIndividual;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ReportMembersMovedOutTask extends SyncServiceTask implements BaseReportTask {

    /**
     * Set by Dagger through ReportMembersMovedOutTask_MembersInjector or
     * ReportMembersMovedOutTask_Factory; none of these fields is assigned in this class.
     */
    @Inject LeaderReportManager leaderReportManager;
    @Inject MemberMovedOutManager memberMovedOutManager;
    @Inject LDSClerkService clerkService;
    @Inject UserLdsPositionViewManager userLdsPositionViewManager;
    @Inject WebserviceUtil webserviceUtil;
    @Inject Prefs prefs;

    /**
     * Only createTask assigns this field. Calling runTask first would throw a NullPointerException
     * at unit.getId().
     */
    private LdsUnit unit;

    public ReportMembersMovedOutTask() {
    }

    @Override
    public SyncServiceTask createTask(SyncServiceTaskManager taskManager, LdsUnit unit) {
        // The base call receives the task manager, and the unit is kept for runTask,
        // executeRequest and syncReportData. Returning this lets a caller chain the call.
        super.createTask(taskManager);
        this.unit = unit;
        return this;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void runTask() {
        Long unitNumber = unit.getId();
        // The reporting position found for this unit and stake becomes a request parameter for
        // both endpoints.
        String priesthoodOffice = userLdsPositionViewManager.findUnitReportingPosition(unitNumber, unit.getLdsStakeId());
        executeRetryableRequest(new MembersMovedOutListRetryableRequest(priesthoodOffice));
    }

    private class MembersMovedOutListRetryableRequest implements RetryableRequest<List<DtoMembersMovedOutIndividual>> {

        private final String unitReportingPosition;

        public MembersMovedOutListRetryableRequest(String unitReportingPosition) {
            this.unitReportingPosition = unitReportingPosition;
        }

        @Override
        public List<DtoMembersMovedOutIndividual> executeRequest() {
            // Execute the request
            String language = Locale.getDefault().getISO3Language();
            // Declared final and assigned in exactly one branch, so the compiler checks that every
            // path picks an endpoint.
            final Call<List<DtoMembersMovedOutIndividual>> serviceCall;
            // The role-based endpoint is used when the selected sync role is GENERAL_AUTHORITY or
            // an additional unit is selected, meaning any nonzero value. It also sends the role's
            // prefs value and passes the unit id in two positions. In every other case the plain
            // endpoint gets the unit id, the ISO 639-2 language code (for example "eng" for an
            // English locale) and the position.
            if (prefs.getSelectedSyncRole() == SyncRoleType.GENERAL_AUTHORITY || prefs.getSelectedAdditionalUnit() != 0) {
                serviceCall = clerkService.membersMovedOutRoleBased(unit.getId(), Locale.getDefault().getISO3Language(), unitReportingPosition, prefs.getSelectedSyncRole().getPrefsValue(), unit.getId());
            } else {
                serviceCall = clerkService.membersMovedOut(unit.getId(), language, unitReportingPosition);
            }
            final Response<List<DtoMembersMovedOutIndividual>> response = webserviceUtil.executeServiceCall(serviceCall);
            // A null response or a non-2xx status both yield null; no error body is read here.
            if (response != null && response.isSuccessful())
                //noinspection ConstantConditions
                return response.body();
            return null;
        }

        @Override
        public void onSuccess(List<DtoMembersMovedOutIndividual> dtoMembersMovedOutIndividuals) {
            // Opening a transaction before any save means every row of this sync is committed
            // together or not at all.
            memberMovedOutManager.beginTransaction("sync-ldstoolz");
            // Set to true only after both the saves and the availability flag succeed, so an
            // exception in either leaves it false.
            boolean success = false;
            try {
                // Update data
                syncReportData(dtoMembersMovedOutIndividuals);
                // Let the leader report manager know that this data is now available
                leaderReportManager.setReportDataAsAvailable(unit, PermissionTypeEnum.MEMBERS_MOVED_OUT);
                success = true;
            } finally {
                // endTransaction commits only when saving completed, so rows saved before an
                // exception are rolled back before the exception propagates.
                memberMovedOutManager.endTransaction(success, "sync-ldstoolz");
            }
        }

        @Override
        public void onFailure() {
            // Only logs the task name. No local data is changed when the request ultimately fails.
            Timber.e("OK Failure on sync task" + getTaskName());
        }
    }

    /**
     * Maps each DTO one-to-one onto a new MemberMovedOut tagged with this unit and its stake. An
     * empty list saves nothing, yet onSuccess still marks the report available.
     */
    private void syncReportData(List<DtoMembersMovedOutIndividual> dtoMembersMovedOut) {
        long stakeUnitId = unit.getLdsStakeId();
        long unitId = unit.getId();

        for (DtoMembersMovedOutIndividual dto : dtoMembersMovedOut) {
            MemberMovedOut memberMovedOut = new MemberMovedOut();
            memberMovedOut.setStakeUnitId(stakeUnitId);
            memberMovedOut.setUnitId(unitId);
            memberMovedOut.setIndividualName(dto.getName());
            memberMovedOut.setMoveOutDate(dto.getMoveDate());
            memberMovedOut.setBirthDate(dto.getBirthDate());
            memberMovedOut.setPriorUnit(dto.getPriorUnit());
            Long nextUnitNumber = dto.getNextUnitNumber();
            // When the DTO has no next unit number, setNextUnitId is skipped and the entity keeps
            // whatever default it has, while the next unit name is still copied.
            if (nextUnitNumber != null)
                memberMovedOut.setNextUnitId(nextUnitNumber);
            memberMovedOut.setNextUnitName(dto.getNextUnitName());

            memberMovedOutManager.save(memberMovedOut, "sync-ldstoolz");
        }
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        // Runs on the database-writer executor, which matches this task's transactional writes in
        // onSuccess.
        return SyncExecutor.DATABASE_WRITER;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        // A new empty list each time, so this report triggers no further sync tasks.
        return new ArrayList<>();
    }

    @Override
    public String getTaskName() {
        return "report-members-moved-out";
    }
}
