/*
 * Wires UnitSyncTask into Dagger's object graph so the task can be built and filled without a
 * hand-written factory. When the graph is linked, attach asks the Linker for one binding per
 * injected field, plus a members-only binding for the superclass SyncServiceTask. getDependencies
 * then reports all of them as members-injection dependencies. get builds a task through the
 * no-argument constructor and fills it with injectMembers. attach has to run before get or
 * injectMembers, because every binding field stays null until it has.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injection site. Subclasses of {@code Binding}
 * should implement an {@code attach()} method that looks up linked bindings.
 * 
 */
public final class UnitSyncTask$$InjectAdapter extends Binding<UnitSyncTask> implements Provider<UnitSyncTask>, MembersInjector<UnitSyncTask> {

    /**
     * Remember the fields that needs binding using generated member injection bindings
     */
    private Binding<android.content.Context> context;
    private Binding<org.valnoria.mobile.log.LDSMobileLogger> log;
    private Binding<org.valnoria.ldstools.domain.unit.UnitManager> unitManager;
    private Binding<org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager> reportsAvailableManager;
    private Binding<org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager> leaderAccessManager;
    private Binding<org.valnoria.ldstools.sync.tasks.LeaderMembershipRecordsTask> membershipRecordsTask;
    private Binding<org.valnoria.ldstools.sync.tasks.ReportActionInterviewTask> reportActionInterviewTask;
    private Binding<org.valnoria.ldstools.sync.tasks.ReportUnitStatisticsTask> reportUnitStatisticsTask;
    private Binding<org.valnoria.ldstools.domain.household.HouseholdManager> householdManager;
    private Binding<org.valnoria.ldstools.domain.individual.IndividualManager> individualManager;
    private Binding<org.valnoria.ldstools.domain.organization.OrganizationManager> organizationManager;
    private Binding<org.valnoria.ldstools.domain.calling.CallingManager> callingManager;
    /**
     * Members binding for SyncServiceTask; it is never asked for an instance, only used at the end
     * of injectMembers to fill the fields the superclass declares.
     */
    private Binding<org.valnoria.ldstools.sync.tasks.SyncServiceTask> supertype;

    /**
     * Register the provided and members-injection keys of the bound class
     */
    public UnitSyncTask$$InjectAdapter() {
        // The provide key is the plain class name and the members key carries the "members/"
        // prefix, which is the form supertype bindings look up. The false flag marks the binding
        // as not singleton, so each get call builds a fresh task.
        super("org.valnoria.ldstools.sync.tasks.UnitSyncTask", "members/org.valnoria.ldstools.sync.tasks.UnitSyncTask", false, org.valnoria.ldstools.sync.tasks.UnitSyncTask.class);
    }

    /**
     * Retrieve linked bindings with full binding key and store references to linked bindings in fields
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The key carries the ForApplication qualifier in front of the type name, so it matches
        // only a Context bound with that qualifier. A plain Context binding would not satisfy it,
        // and linking would report the dependency as missing for UnitSyncTask.
        context = (Binding<android.content.Context>) linker.requestBinding("@org.valnoria.ldstools.ForApplication()/android.content.Context", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        log = (Binding<org.valnoria.mobile.log.LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        unitManager = (Binding<org.valnoria.ldstools.domain.unit.UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        reportsAvailableManager = (Binding<org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager>) linker.requestBinding("org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        leaderAccessManager = (Binding<org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager>) linker.requestBinding("org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        membershipRecordsTask = (Binding<org.valnoria.ldstools.sync.tasks.LeaderMembershipRecordsTask>) linker.requestBinding("org.valnoria.ldstools.sync.tasks.LeaderMembershipRecordsTask", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        reportActionInterviewTask = (Binding<org.valnoria.ldstools.sync.tasks.ReportActionInterviewTask>) linker.requestBinding("org.valnoria.ldstools.sync.tasks.ReportActionInterviewTask", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        reportUnitStatisticsTask = (Binding<org.valnoria.ldstools.sync.tasks.ReportUnitStatisticsTask>) linker.requestBinding("org.valnoria.ldstools.sync.tasks.ReportUnitStatisticsTask", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        householdManager = (Binding<org.valnoria.ldstools.domain.household.HouseholdManager>) linker.requestBinding("org.valnoria.ldstools.domain.household.HouseholdManager", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        individualManager = (Binding<org.valnoria.ldstools.domain.individual.IndividualManager>) linker.requestBinding("org.valnoria.ldstools.domain.individual.IndividualManager", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        organizationManager = (Binding<org.valnoria.ldstools.domain.organization.OrganizationManager>) linker.requestBinding("org.valnoria.ldstools.domain.organization.OrganizationManager", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        callingManager = (Binding<org.valnoria.ldstools.domain.calling.CallingManager>) linker.requestBinding("org.valnoria.ldstools.domain.calling.CallingManager", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader());
        // Unlike the field bindings, this requests the superclass's members key, with two extra
        // flags set to false and true. The result is used only to inject inherited fields, never
        // to construct an object.
        supertype = (Binding<org.valnoria.ldstools.sync.tasks.SyncServiceTask>) linker.requestBinding("members/org.valnoria.ldstools.sync.tasks.SyncServiceTask", org.valnoria.ldstools.sync.tasks.UnitSyncTask.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Add the bindings this class depends on to the provided binding sets
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency is added to injectMembersBindings and getBindings is left untouched.
        // That matches get, whose no-argument constructor needs nothing and leaves all the work to
        // field injection.
        injectMembersBindings.add(context);
        injectMembersBindings.add(log);
        injectMembersBindings.add(unitManager);
        injectMembersBindings.add(reportsAvailableManager);
        injectMembersBindings.add(leaderAccessManager);
        injectMembersBindings.add(membershipRecordsTask);
        injectMembersBindings.add(reportActionInterviewTask);
        injectMembersBindings.add(reportUnitStatisticsTask);
        injectMembersBindings.add(householdManager);
        injectMembersBindings.add(individualManager);
        injectMembersBindings.add(organizationManager);
        injectMembersBindings.add(callingManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Construct a new instance of dagger provided class
     */
    @Override
    public org.valnoria.ldstools.sync.tasks.UnitSyncTask get() {
        // Only the no-argument constructor is used, so all state comes from the field assignments
        // that follow. Unit, file and task manager come later from createTask.
        org.valnoria.ldstools.sync.tasks.UnitSyncTask result = new org.valnoria.ldstools.sync.tasks.UnitSyncTask();
        // Shares the injectMembers path with callers that already hold an instance, so a built
        // task and an externally created one are filled the same way.
        injectMembers(result);
        return result;
    }

    /**
     * Inject any dependencies required by dagger provided class
     */
    @Override
    public void injectMembers(org.valnoria.ldstools.sync.tasks.UnitSyncTask object) {
        // Each field receives whatever its binding's get returns at this moment. Whether that is a
        // shared or a new object depends on how that dependency is bound, not on this adapter.
        object.context = context.get();
        object.log = log.get();
        object.unitManager = unitManager.get();
        object.reportsAvailableManager = reportsAvailableManager.get();
        object.leaderAccessManager = leaderAccessManager.get();
        object.membershipRecordsTask = membershipRecordsTask.get();
        object.reportActionInterviewTask = reportActionInterviewTask.get();
        object.reportUnitStatisticsTask = reportUnitStatisticsTask.get();
        object.householdManager = householdManager.get();
        object.individualManager = individualManager.get();
        object.organizationManager = organizationManager.get();
        object.callingManager = callingManager.get();
        // Superclass fields are filled last through the SyncServiceTask members binding. Without
        // this call, the fields SyncServiceTask declares would stay unset on every task this
        // adapter produces.
        supertype.injectMembers(object);
    }

}
