/*
 * Supplies the application's Application object through a provider and offers one inject overload
 * for the app object and for each listed activity and fragment type. Each inject override only
 * passes its argument to a helper named inject followed by that type's simple name, so the work of
 * filling a screen's fields happens in that helper, not here. The one piece of state is the
 * provider field, which only application() reads. Java picks an inject overload from the
 * argument's static type at compile time, so a caller must pass a reference typed as the concrete
 * screen class to reach that class's helper.
 */
package org.valnoria.ldstools.dagger;

import android.app.Application;

import javax.inject.Provider;
import org.valnoria.ldstools.App;
import org.valnoria.ldstools.ui.activity.ActionInterviewActivity;
import org.valnoria.ldstools.ui.activity.BirthdayOrganizationActivity;
import org.valnoria.ldstools.ui.activity.BirthdayOrganizationListActivity;
import org.valnoria.ldstools.ui.activity.CalendarActivity;
import org.valnoria.ldstools.ui.activity.CalendarSubscriptionsActivity;
import org.valnoria.ldstools.ui.activity.CalendarsToDisplayActivity;
import org.valnoria.ldstools.ui.activity.CustomListActivity;
import org.valnoria.ldstools.ui.activity.CustomListEditActivity;
import org.valnoria.ldstools.ui.activity.CustomListSelectionActivity;
import org.valnoria.ldstools.ui.activity.DirectoryActivity;
import org.valnoria.ldstools.ui.activity.EditInformationActivity;
import org.valnoria.ldstools.ui.activity.EventViewActivity;
import org.valnoria.ldstools.ui.activity.HouseholdActivity;
import org.valnoria.ldstools.ui.activity.HtvtCompanionshipActivity;
import org.valnoria.ldstools.ui.activity.HtvtCompanionshipReportActivity;
import org.valnoria.ldstools.ui.activity.HtvtHouseholdFilterActivity;
import org.valnoria.ldstools.ui.activity.HtvtHouseholdReportActivity;
import org.valnoria.ldstools.ui.activity.HtvtPotentialTeacherReportActivity;
import org.valnoria.ldstools.ui.activity.HtvtUnassignedHouseholdsReportActivity;
import org.valnoria.ldstools.ui.activity.ImagePreviewActivity;
import org.valnoria.ldstools.ui.activity.MapsActivity;
import org.valnoria.ldstools.ui.activity.MapsResultsListActivity;
import org.valnoria.ldstools.ui.activity.MapsSimpleActivity;
import org.valnoria.ldstools.ui.activity.MapsStreetViewActivity;
import org.valnoria.ldstools.ui.activity.MissionaryListActivity;
import org.valnoria.ldstools.ui.activity.MissionaryMapActivity;
import org.valnoria.ldstools.ui.activity.MissionaryProgressContactActivity;
import org.valnoria.ldstools.ui.activity.MissionaryProgressFilterActivity;
import org.valnoria.ldstools.ui.activity.MissionaryProgressReportActivity;
import org.valnoria.ldstools.ui.activity.NewIndividualActivity;
import org.valnoria.ldstools.ui.activity.ReportActivity;
import org.valnoria.ldstools.ui.activity.ReportsActivity;
import org.valnoria.ldstools.ui.activity.SignInActivity;
import org.valnoria.ldstools.ui.activity.SignInSimpleActivity;
import org.valnoria.ldstools.ui.activity.StartupActivity;
import org.valnoria.ldstools.ui.activity.TempleDetailsActivity;
import org.valnoria.ldstools.ui.activity.TempleRecommendStatusActivity;
import org.valnoria.ldstools.ui.activity.TempleScheduleActivity;
import org.valnoria.ldstools.ui.activity.TempleScheduleFragment;
import org.valnoria.ldstools.ui.activity.TemplesActivity;
import org.valnoria.ldstools.ui.activity.UnitLeaderActivity;
import org.valnoria.ldstools.ui.activity.UnitStatisticsActivity;
import org.valnoria.ldstools.ui.activity.UnitStatisticsIndividualsListActivity;
import org.valnoria.ldstools.ui.activity.VisibilityEditActivity;
import org.valnoria.ldstools.ui.fragment.ActionInterviewSectionItemsFragment;
import org.valnoria.ldstools.ui.fragment.ActionInterviewSectionsFragment;
import org.valnoria.ldstools.ui.fragment.BirthdayListByAgeFragment;
import org.valnoria.ldstools.ui.fragment.BirthdayListByDateFragment;
import org.valnoria.ldstools.ui.fragment.BirthdayOrganizationFragment;
import org.valnoria.ldstools.ui.fragment.CalendarAgendaViewFragment;
import org.valnoria.ldstools.ui.fragment.CalendarSubscriptionsFragment;
import org.valnoria.ldstools.ui.fragment.CalendarsToDisplayFragment;
import org.valnoria.ldstools.ui.fragment.CustomListEditFragment;
import org.valnoria.ldstools.ui.fragment.CustomListFragment;
import org.valnoria.ldstools.ui.fragment.CustomListSelectionFragment;
import org.valnoria.ldstools.ui.fragment.EditContactInformationFragment;
import org.valnoria.ldstools.ui.fragment.EditPhotosFragment;
import org.valnoria.ldstools.ui.fragment.EventViewFragment;
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipFragment;
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipListFragment;
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipReportFragment;
import org.valnoria.ldstools.ui.fragment.HtvtHouseholdFilterFragment;
import org.valnoria.ldstools.ui.fragment.HtvtHouseholdReportFragment;
import org.valnoria.ldstools.ui.fragment.HtvtPotentialTeacherListFragment;
import org.valnoria.ldstools.ui.fragment.HtvtUnassignedHouseholdListFragment;
import org.valnoria.ldstools.ui.fragment.ImagePreviewFragment;
import org.valnoria.ldstools.ui.fragment.MembershipInfoTabFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryMapFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressFilterFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressReportFragment;
import org.valnoria.ldstools.ui.fragment.MissionaryProgressTabFragment;
import org.valnoria.ldstools.ui.fragment.NearestTemplesListFragment;
import org.valnoria.ldstools.ui.fragment.NewMemberFragment;
import org.valnoria.ldstools.ui.fragment.ReportsListFragment;
import org.valnoria.ldstools.ui.fragment.SettingsFragment;
import org.valnoria.ldstools.ui.fragment.TempleDetailsFragment;
import org.valnoria.ldstools.ui.fragment.TempleRecommendStatusFragment;
import org.valnoria.ldstools.ui.fragment.UnitLeaderFragment;
import org.valnoria.ldstools.ui.fragment.UnitStatisticsFragment;
import org.valnoria.ldstools.ui.fragment.UnitStatisticsIndividualsListFragment;
import org.valnoria.ldstools.ui.fragment.VisibilityEditFragment;
import org.valnoria.ldstools.ui.widgets.crop.ImageCropActivity;
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabFragment;
import org.valnoria.ldstools.ux.customlist.CustomListsActivity;
import org.valnoria.ldstools.ux.customlist.CustomListsFragment;
import org.valnoria.ldstools.ux.directorylist.DirectoryListFragment;
import org.valnoria.ldstools.ux.household.HouseholdTabFragment;
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListFragment;
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListActivity;
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListFragment;
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabFragment;
import org.valnoria.ldstools.ux.individual.contact.IndividualContactFragment;
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsActivity;
import org.valnoria.ldstools.ux.members.MembersMovedInActivity;
import org.valnoria.ldstools.ux.members.MembersWithCallingsActivity;
import org.valnoria.ldstools.ux.members.MembersWithoutCallingsActivity;
import org.valnoria.ldstools.ux.members.movedin.MembersMovedInFragment;
import org.valnoria.ldstools.ux.members.movedout.MembersMovedOutFragment;
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsFragment;
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsFragment;
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesFragment;
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListFragment;
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralActivity;
import org.valnoria.ldstools.ux.missionary.serving.ServingMissionariesFragment;
import org.valnoria.ldstools.ux.missionary.ward.WardMissionariesFragment;
import org.valnoria.ldstools.ux.organization.OrganizationActivity;
import org.valnoria.ldstools.ux.organization.OrganizationListActivity;
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsFragment;
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListFragment;
import org.valnoria.ldstools.ux.sync.SyncActivity;
import org.valnoria.ldstools.ux.temple.AllTemplesListFragment;

/**
 * Component that supplies the application and injects its activities, fragments and app
 * object; each inject override forwards the target to its matching injection helper.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of the Application that application() returns. It is dereferenced on every call with no
   * null check, so it must be assigned before application() is first used, or that call throws a
   * NullPointerException.
   */
  private Provider<Application> provideApplication$ldstools_releaseProvider;

  /**
   * Calls get() on each request instead of caching the result, so whether repeated calls return
   * the same Application instance is decided by the provider, not by this method.
   */
  @Override
  public Application application() {
    return provideApplication$ldstools_releaseProvider.get();
  }

  /**
   * Forwards the application object itself. Like every override below, it does no checks of its
   * own, so a null instance reaches injectApp unchanged and any failure shows up in that helper
   * rather than here.
   */
  @Override
  public void inject(App instance) {
    injectApp(instance);
  }

  @Override
  public void inject(StartupActivity instance) {
    injectStartupActivity(instance);
  }

  /**
   * SignInActivity and SignInSimpleActivity get separate overloads. Which one runs depends on the
   * static type of the argument at the call site, not on the runtime class, so a call made through
   * a reference of a broader type cannot reach either of them.
   */
  @Override
  public void inject(SignInActivity instance) {
    injectSignInActivity(instance);
  }

  @Override
  public void inject(SignInSimpleActivity instance) {
    injectSignInSimpleActivity(instance);
  }

  /**
   * Fragments go through the same forwarding as activities. The component keeps no record of which
   * instances it has already handled, so calling inject twice on one fragment simply runs
   * injectSettingsFragment twice.
   */
  @Override
  public void inject(SettingsFragment instance) {
    injectSettingsFragment(instance);
  }

  @Override
  public void inject(SyncActivity instance) {
    injectSyncActivity(instance);
  }

  /**
   * Injecting DirectoryActivity runs only injectDirectoryActivity. Fragments that the activity
   * shows are not touched by this call, so each fragment still has to make its own inject call.
   */
  @Override
  public void inject(DirectoryActivity instance) {
    injectDirectoryActivity(instance);
  }

  /**
   * For example, inside DirectoryListFragment a call such as inject(this) resolves to this
   * overload because this has the static type DirectoryListFragment. The same call written in a
   * shared superclass would be resolved against the superclass type instead and would not land
   * here.
   */
  @Override
  public void inject(DirectoryListFragment instance) {
    injectDirectoryListFragment(instance);
  }

  @Override
  public void inject(EditInformationActivity instance) {
    injectEditInformationActivity(instance);
  }

  @Override
  public void inject(VisibilityEditActivity instance) {
    injectVisibilityEditActivity(instance);
  }

  /**
   * The activity and fragment for visibility editing are separate entry points. Each one is filled
   * only by its own helper, and nothing in this class makes one depend on the other having been
   * injected first.
   */
  @Override
  public void inject(VisibilityEditFragment instance) {
    injectVisibilityEditFragment(instance);
  }

  /**
   * This class comes from the widgets.crop package rather than the ui or ux trees, which shows
   * that any package can be listed. To add a type, three places must agree: its import, its
   * declaration in AppComponent, and its forwarding override here.
   */
  @Override
  public void inject(ImageCropActivity instance) {
    injectImageCropActivity(instance);
  }

  @Override
  public void inject(ImagePreviewActivity instance) {
    injectImagePreviewActivity(instance);
  }

  @Override
  public void inject(ImagePreviewFragment instance) {
    injectImagePreviewFragment(instance);
  }

  @Override
  public void inject(UnitLeaderActivity instance) {
    injectUnitLeaderActivity(instance);
  }

  @Override
  public void inject(UnitLeaderFragment instance) {
    injectUnitLeaderFragment(instance);
  }

  /**
   * Each override forwards exactly one instance to exactly one helper and returns nothing, so
   * callers get no sign of success. Any problem has to surface as an exception thrown from the
   * helper.
   */
  @Override
  public void inject(NewIndividualActivity instance) {
    injectNewIndividualActivity(instance);
  }

  @Override
  public void inject(HouseholdActivity instance) {
    injectHouseholdActivity(instance);
  }

  /**
   * These four tab-style fragments each have their own forwarding call. The order in which they
   * are injected is set entirely by their callers, because nothing here links one tab's injection
   * to another's.
   */
  @Override
  public void inject(IndividualContactFragment instance) {
    injectIndividualContactFragment(instance);
  }

  @Override
  public void inject(HouseholdTabFragment instance) {
    injectHouseholdTabFragment(instance);
  }

  @Override
  public void inject(CallingsAndClassesTabFragment instance) {
    injectCallingsAndClassesTabFragment(instance);
  }

  @Override
  public void inject(MembershipInfoTabFragment instance) {
    injectMembershipInfoTabFragment(instance);
  }

  /**
   * OrganizationActivity and OrganizationListActivity are distinct overloads. Passing one where
   * the other was intended resolves at compile time to the other helper, so a mistyped class name
   * still compiles whenever both types are visible.
   */
  @Override
  public void inject(OrganizationActivity instance) {
    injectOrganizationActivity(instance);
  }

  @Override
  public void inject(OrganizationListActivity instance) {
    injectOrganizationListActivity(instance);
  }

  @Override
  public void inject(OrganizationListItemsFragment instance) {
    injectOrganizationListItemsFragment(instance);
  }

  @Override
  public void inject(OrganizationMemberListFragment instance) {
    injectOrganizationMemberListFragment(instance);
  }

  /**
   * The missionary screens come from several packages. Because overloads here are matched by type
   * and brought in through single-type imports, two classes with the same simple name could not
   * both be imported. One of them would have to be written with its fully qualified name.
   */
  @Override
  public void inject(MissionaryListActivity instance) {
    injectMissionaryListActivity(instance);
  }

  @Override
  public void inject(AssignedMissionariesFragment instance) {
    injectAssignedMissionariesFragment(instance);
  }

  @Override
  public void inject(ServingMissionariesFragment instance) {
    injectServingMissionariesFragment(instance);
  }

  @Override
  public void inject(WardMissionariesFragment instance) {
    injectWardMissionariesFragment(instance);
  }

  @Override
  public void inject(MissionaryReferralListFragment instance) {
    injectMissionaryReferralListFragment(instance);
  }

  @Override
  public void inject(NewMissionaryReferralActivity instance) {
    injectNewMissionaryReferralActivity(instance);
  }

  @Override
  public void inject(MissionaryMapActivity instance) {
    injectMissionaryMapActivity(instance);
  }

  @Override
  public void inject(MissionaryMapFragment instance) {
    injectMissionaryMapFragment(instance);
  }

  /**
   * CustomListsActivity in the ux package and CustomListActivity in ui.activity differ by one
   * letter. A call meant for one compiles just as well against the other and silently runs the
   * wrong helper, so check the exact class when editing these calls.
   */
  @Override
  public void inject(CustomListsActivity instance) {
    injectCustomListsActivity(instance);
  }

  @Override
  public void inject(CustomListsFragment instance) {
    injectCustomListsFragment(instance);
  }

  @Override
  public void inject(CustomListActivity instance) {
    injectCustomListActivity(instance);
  }

  @Override
  public void inject(CustomListFragment instance) {
    injectCustomListFragment(instance);
  }

  @Override
  public void inject(CustomListEditActivity instance) {
    injectCustomListEditActivity(instance);
  }

  @Override
  public void inject(CustomListEditFragment instance) {
    injectCustomListEditFragment(instance);
  }

  @Override
  public void inject(CustomListSelectionActivity instance) {
    injectCustomListSelectionActivity(instance);
  }

  @Override
  public void inject(CustomListSelectionFragment instance) {
    injectCustomListSelectionFragment(instance);
  }

  /**
   * Each calendar screen is listed as an activity and fragment pair. Injecting the activity does
   * not inject the fragment it hosts, so a fragment that skips its own call keeps whatever field
   * values it had before.
   */
  @Override
  public void inject(CalendarActivity instance) {
    injectCalendarActivity(instance);
  }

  @Override
  public void inject(CalendarAgendaViewFragment instance) {
    injectCalendarAgendaViewFragment(instance);
  }

  @Override
  public void inject(CalendarsToDisplayActivity instance) {
    injectCalendarsToDisplayActivity(instance);
  }

  @Override
  public void inject(CalendarsToDisplayFragment instance) {
    injectCalendarsToDisplayFragment(instance);
  }

  @Override
  public void inject(CalendarSubscriptionsActivity instance) {
    injectCalendarSubscriptionsActivity(instance);
  }

  @Override
  public void inject(CalendarSubscriptionsFragment instance) {
    injectCalendarSubscriptionsFragment(instance);
  }

  @Override
  public void inject(EventViewActivity instance) {
    injectEventViewActivity(instance);
  }

  @Override
  public void inject(EventViewFragment instance) {
    injectEventViewFragment(instance);
  }

  /**
   * TempleScheduleFragment is imported from the ui.activity package, not ui.fragment. Overload
   * matching uses that exact class, so moving the class to another package means updating this
   * import along with the interface declaration.
   */
  @Override
  public void inject(TemplesActivity instance) {
    injectTemplesActivity(instance);
  }

  @Override
  public void inject(TempleDetailsActivity instance) {
    injectTempleDetailsActivity(instance);
  }

  @Override
  public void inject(TempleDetailsFragment instance) {
    injectTempleDetailsFragment(instance);
  }

  @Override
  public void inject(AllTemplesListFragment instance) {
    injectAllTemplesListFragment(instance);
  }

  @Override
  public void inject(NearestTemplesListFragment instance) {
    injectNearestTemplesListFragment(instance);
  }

  @Override
  public void inject(TempleScheduleActivity instance) {
    injectTempleScheduleActivity(instance);
  }

  @Override
  public void inject(TempleScheduleFragment instance) {
    injectTempleScheduleFragment(instance);
  }

  /**
   * ReportsActivity and ReportActivity differ only by one letter. As with the custom list screens,
   * a slip between them still compiles and runs the other helper.
   */
  @Override
  public void inject(ReportsActivity instance) {
    injectReportsActivity(instance);
  }

  @Override
  public void inject(ReportActivity instance) {
    injectReportActivity(instance);
  }

  @Override
  public void inject(ReportsListFragment instance) {
    injectReportsListFragment(instance);
  }

  /**
   * The interview activity and its two section fragments are injected independently. Nothing here
   * requires the activity to be injected before its fragments, so any such ordering has to be
   * ensured where the calls are made.
   */
  @Override
  public void inject(ActionInterviewActivity instance) {
    injectActionInterviewActivity(instance);
  }

  @Override
  public void inject(ActionInterviewSectionItemsFragment instance) {
    injectActionInterviewSectionItemsFragment(instance);
  }

  @Override
  public void inject(ActionInterviewSectionsFragment instance) {
    injectActionInterviewSectionsFragment(instance);
  }

  /**
   * The birthday screens use two activities and three fragments, each with its own overload.
   * Adding another list fragment here needs a new override and a new helper, because no shared
   * fragment supertype is accepted.
   */
  @Override
  public void inject(BirthdayOrganizationListActivity instance) {
    injectBirthdayOrganizationListActivity(instance);
  }

  @Override
  public void inject(BirthdayOrganizationFragment instance) {
    injectBirthdayOrganizationFragment(instance);
  }

  @Override
  public void inject(BirthdayOrganizationActivity instance) {
    injectBirthdayOrganizationActivity(instance);
  }

  @Override
  public void inject(BirthdayListByDateFragment instance) {
    injectBirthdayListByDateFragment(instance);
  }

  @Override
  public void inject(BirthdayListByAgeFragment instance) {
    injectBirthdayListByAgeFragment(instance);
  }

  @Override
  public void inject(NewMemberFragment instance) {
    injectNewMemberFragment(instance);
  }

  /**
   * The members screens split between activities in the members package and fragments in
   * sub-packages named for each list. The imports above are what tell these types apart, so keep
   * them in line with any package moves.
   */
  @Override
  public void inject(MembersMovedInActivity instance) {
    injectMembersMovedInActivity(instance);
  }

  @Override
  public void inject(MembersMovedInFragment instance) {
    injectMembersMovedInFragment(instance);
  }

  @Override
  public void inject(MembersMovedOutFragment instance) {
    injectMembersMovedOutFragment(instance);
  }

  @Override
  public void inject(MembersWithCallingsActivity instance) {
    injectMembersWithCallingsActivity(instance);
  }

  @Override
  public void inject(MembersWithCallingsFragment instance) {
    injectMembersWithCallingsFragment(instance);
  }

  @Override
  public void inject(MembersWithoutCallingsActivity instance) {
    injectMembersWithoutCallingsActivity(instance);
  }

  @Override
  public void inject(MembersWithoutCallingsFragment instance) {
    injectMembersWithoutCallingsFragment(instance);
  }

  /**
   * Each forwarding call has a void return and no extra logic, so all that differs between these
   * overloads is the parameter type and the name of the helper it calls.
   */
  @Override
  public void inject(TempleRecommendStatusActivity instance) {
    injectTempleRecommendStatusActivity(instance);
  }

  @Override
  public void inject(TempleRecommendStatusFragment instance) {
    injectTempleRecommendStatusFragment(instance);
  }

  @Override
  public void inject(UnitStatisticsActivity instance) {
    injectUnitStatisticsActivity(instance);
  }

  @Override
  public void inject(UnitStatisticsFragment instance) {
    injectUnitStatisticsFragment(instance);
  }

  @Override
  public void inject(UnitStatisticsIndividualsListActivity instance) {
    injectUnitStatisticsIndividualsListActivity(instance);
  }

  @Override
  public void inject(UnitStatisticsIndividualsListFragment instance) {
    injectUnitStatisticsIndividualsListFragment(instance);
  }

  /**
   * The htvt report screens make up the largest group here. Each report activity and each list or
   * report fragment goes through its own method, so even closely related screens cannot share one
   * inject call.
   */
  @Override
  public void inject(HtvtReportListActivity instance) {
    injectHtvtReportListActivity(instance);
  }

  @Override
  public void inject(HtvtReportListFragment instance) {
    injectHtvtReportListFragment(instance);
  }

  @Override
  public void inject(HtvtCompanionshipReportActivity instance) {
    injectHtvtCompanionshipReportActivity(instance);
  }

  @Override
  public void inject(HtvtCompanionshipReportFragment instance) {
    injectHtvtCompanionshipReportFragment(instance);
  }

  @Override
  public void inject(HtvtCompanionshipListFragment instance) {
    injectHtvtCompanionshipListFragment(instance);
  }

  /**
   * The fragment's overload comes before its activity's here, unlike most pairs above. Declaration
   * order in a class has no effect on overload resolution, so reordering these methods changes
   * nothing at runtime.
   */
  @Override
  public void inject(HtvtCompanionshipFragment instance) {
    injectHtvtCompanionshipFragment(instance);
  }

  @Override
  public void inject(HtvtCompanionshipActivity instance) {
    injectHtvtCompanionshipActivity(instance);
  }

  @Override
  public void inject(HtvtHouseholdReportActivity instance) {
    injectHtvtHouseholdReportActivity(instance);
  }

  @Override
  public void inject(HtvtHouseholdListFragment instance) {
    injectHtvtHouseholdListFragment(instance);
  }

  @Override
  public void inject(HtvtHouseholdReportFragment instance) {
    injectHtvtHouseholdReportFragment(instance);
  }

  @Override
  public void inject(HtvtPotentialTeacherReportActivity instance) {
    injectHtvtPotentialTeacherReportActivity(instance);
  }

  @Override
  public void inject(HtvtPotentialTeacherListFragment instance) {
    injectHtvtPotentialTeacherListFragment(instance);
  }

  @Override
  public void inject(HtvtUnassignedHouseholdsReportActivity instance) {
    injectHtvtUnassignedHouseholdsReportActivity(instance);
  }

  @Override
  public void inject(HtvtUnassignedHouseholdListFragment instance) {
    injectHtvtUnassignedHouseholdListFragment(instance);
  }

  @Override
  public void inject(HtvtHouseholdFilterActivity instance) {
    injectHtvtHouseholdFilterActivity(instance);
  }

  @Override
  public void inject(HtvtHouseholdFilterFragment instance) {
    injectHtvtHouseholdFilterFragment(instance);
  }

  /**
   * The tab fragment for this feature sits in its own ux.htvt.tab package. Like the other tab
   * fragments, it is matched only by its exact static type when a caller passes it.
   */
  @Override
  public void inject(HomeAndVisitingTeachingTabFragment instance) {
    injectHomeAndVisitingTeachingTabFragment(instance);
  }

  /**
   * The two editing fragments that belong to EditInformationActivity are injected separately from
   * that activity. Injecting the activity leaves these fragments untouched until each one calls
   * its own overload.
   */
  @Override
  public void inject(EditContactInformationFragment instance) {
    injectEditContactInformationFragment(instance);
  }

  @Override
  public void inject(EditPhotosFragment instance) {
    injectEditPhotosFragment(instance);
  }

  /**
   * Missionary progress has three activities and three fragments. Every one of them reaches a
   * distinct helper, so each screen's dependencies can differ without affecting the others.
   */
  @Override
  public void inject(MissionaryProgressReportActivity instance) {
    injectMissionaryProgressReportActivity(instance);
  }

  @Override
  public void inject(MissionaryProgressReportFragment instance) {
    injectMissionaryProgressReportFragment(instance);
  }

  @Override
  public void inject(MissionaryProgressContactActivity instance) {
    injectMissionaryProgressContactActivity(instance);
  }

  @Override
  public void inject(MissionaryProgressTabFragment instance) {
    injectMissionaryProgressTabFragment(instance);
  }

  @Override
  public void inject(MissionaryProgressFilterActivity instance) {
    injectMissionaryProgressFilterActivity(instance);
  }

  @Override
  public void inject(MissionaryProgressFilterFragment instance) {
    injectMissionaryProgressFilterFragment(instance);
  }

  /**
   * The maps screens are all activities with no fragment overloads in this group. Each one still
   * needs an explicit call, because an activity is not injected unless it passes itself to its
   * matching overload.
   */
  @Override
  public void inject(MapsSimpleActivity instance) {
    injectMapsSimpleActivity(instance);
  }

  @Override
  public void inject(MapsStreetViewActivity instance) {
    injectMapsStreetViewActivity(instance);
  }

  @Override
  public void inject(MapsActivity instance) {
    injectMapsActivity(instance);
  }

  @Override
  public void inject(MapsWardDetailsActivity instance) {
    injectMapsWardDetailsActivity(instance);
  }

  /**
   * The last override follows the same pattern as the rest: a single forwarding call with no
   * checks, return value or shared state. That keeps every change to how a screen is filled inside
   * its own helper.
   */
  @Override
  public void inject(MapsResultsListActivity instance) {
    injectMapsResultsListActivity(instance);
  }
}
