/*
 * Declares the contract through which objects across the app are handed to one provider so it can
 * fill in their dependencies: one inject overload per concrete type, plus an accessor for the
 * Android Application. The interface holds no state and defines no behaviour. Whatever implements
 * it decides what each inject call sets on the instance it receives. A caller passes the instance,
 * and the Kotlin compiler picks the overload from the argument's static type, so the declarations
 * below are the full set of types that can be handed over under their own type. The grouping
 * comments are only for reading and have no effect on which overload is chosen.
 */
package org.valnoria.ldstools.dagger

import android.app.Application

import org.valnoria.ldstools.App
import org.valnoria.ldstools.analytics.DefaultAnalytics
import org.valnoria.ldstools.listener.CallerIdBroadcastReceiver
import org.valnoria.ldstools.listener.LocaleBroadcastReceiver
import org.valnoria.ldstools.provider.ContactDirectoryProvider
import org.valnoria.ldstools.ui.activity.AboutActivity
import org.valnoria.ldstools.ui.activity.ActionInterviewActivity
import org.valnoria.ldstools.ui.activity.BirthdayOrganizationActivity
import org.valnoria.ldstools.ui.activity.BirthdayOrganizationListActivity
import org.valnoria.ldstools.ui.activity.CalendarActivity
import org.valnoria.ldstools.ui.activity.CalendarSubscriptionsActivity
import org.valnoria.ldstools.ui.activity.CalendarsToDisplayActivity
import org.valnoria.ldstools.ui.activity.CustomListActivity
import org.valnoria.ldstools.ui.activity.CustomListEditActivity
import org.valnoria.ldstools.ui.activity.CustomListSelectionActivity
import org.valnoria.ldstools.ui.activity.DirectoryActivity
import org.valnoria.ldstools.ui.activity.EditInformationActivity
import org.valnoria.ldstools.ui.activity.EventViewActivity
import org.valnoria.ldstools.ui.activity.HouseholdActivity
import org.valnoria.ldstools.ui.activity.HtvtCompanionshipActivity
import org.valnoria.ldstools.ui.activity.HtvtCompanionshipReportActivity
import org.valnoria.ldstools.ui.activity.HtvtHouseholdFilterActivity
import org.valnoria.ldstools.ui.activity.HtvtHouseholdReportActivity
import org.valnoria.ldstools.ui.activity.HtvtPotentialTeacherReportActivity
import org.valnoria.ldstools.ui.activity.HtvtUnassignedHouseholdsReportActivity
import org.valnoria.ldstools.ui.activity.ImagePreviewActivity
import org.valnoria.ldstools.ui.activity.MapsActivity
import org.valnoria.ldstools.ui.activity.MapsResultsListActivity
import org.valnoria.ldstools.ui.activity.MapsSimpleActivity
import org.valnoria.ldstools.ui.activity.MapsStreetViewActivity
import org.valnoria.ldstools.ui.activity.MissionaryListActivity
import org.valnoria.ldstools.ui.activity.MissionaryMapActivity
import org.valnoria.ldstools.ui.activity.MissionaryProgressContactActivity
import org.valnoria.ldstools.ui.activity.MissionaryProgressFilterActivity
import org.valnoria.ldstools.ui.activity.MissionaryProgressReportActivity
import org.valnoria.ldstools.ui.activity.NewIndividualActivity
import org.valnoria.ldstools.ui.activity.PreferenceActivity
import org.valnoria.ldstools.ui.activity.ReportActivity
import org.valnoria.ldstools.ui.activity.ReportsActivity
import org.valnoria.ldstools.ui.activity.SelectAdditionalUnitActivity
import org.valnoria.ldstools.ui.activity.SignInActivity
import org.valnoria.ldstools.ui.activity.SignInSimpleActivity
import org.valnoria.ldstools.ui.activity.StartupActivity
import org.valnoria.ldstools.ui.activity.TempleDetailsActivity
import org.valnoria.ldstools.ui.activity.TempleRecommendStatusActivity
import org.valnoria.ldstools.ui.activity.TempleScheduleActivity
import org.valnoria.ldstools.ui.activity.TempleScheduleFragment
import org.valnoria.ldstools.ui.activity.TemplesActivity
import org.valnoria.ldstools.ui.activity.UnitLeaderActivity
import org.valnoria.ldstools.ui.activity.UnitStatisticsActivity
import org.valnoria.ldstools.ui.activity.UnitStatisticsIndividualsListActivity
import org.valnoria.ldstools.ui.activity.VisibilityEditActivity
import org.valnoria.ldstools.ui.adapter.ActionInterviewPersonAdapter
import org.valnoria.ldstools.ui.adapter.CalendarAgendaListAdapter
import org.valnoria.ldstools.ui.adapter.CustomListEditItemAdapter
import org.valnoria.ldstools.ui.adapter.CustomListItemAdapter
import org.valnoria.ldstools.ui.adapter.HtvtPotentialTeacherListAdapter
import org.valnoria.ldstools.ui.adapter.HtvtUnassignedHouseholdListAdapter
import org.valnoria.ldstools.ui.adapter.IndividualAutoCompleteAdapter
import org.valnoria.ldstools.ui.adapter.IndividualWithPhoneListAdapter
import org.valnoria.ldstools.ui.adapter.MissionaryProgressReportListAdapter
import org.valnoria.ldstools.ui.adapter.NewMemberAdapter
import org.valnoria.ldstools.ui.adapter.ReportsListAdapter
import org.valnoria.ldstools.ui.adapter.ServingMissionaryListAdapter
import org.valnoria.ldstools.ui.adapter.TempleDetailsAdapter
import org.valnoria.ldstools.ui.adapter.TempleScheduleAdapter
import org.valnoria.ldstools.ui.adapter.UnitStatisticsIndividualListAdapter
import org.valnoria.ldstools.ui.adapter.WardMissionaryListAdapter
import org.valnoria.ldstools.ui.adapter.viewholder.MissionaryProgressContactSummaryViewHolder
import org.valnoria.ldstools.ui.dialog.CalendarColorPickerDialog
import org.valnoria.ldstools.ui.dialog.PrivacyHouseholdLimitDialogFragment
import org.valnoria.ldstools.ui.dialog.SetupAuthenticationDialog
import org.valnoria.ldstools.ui.dialog.UpdateAvailableDialog
import org.valnoria.ldstools.ui.fragment.ActionInterviewSectionItemsFragment
import org.valnoria.ldstools.ui.fragment.ActionInterviewSectionsFragment
import org.valnoria.ldstools.ui.fragment.BirthdayListByAgeFragment
import org.valnoria.ldstools.ui.fragment.BirthdayListByDateFragment
import org.valnoria.ldstools.ui.fragment.BirthdayOrganizationFragment
import org.valnoria.ldstools.ui.fragment.CalendarAgendaViewFragment
import org.valnoria.ldstools.ui.fragment.CalendarSubscriptionsFragment
import org.valnoria.ldstools.ui.fragment.CalendarsToDisplayFragment
import org.valnoria.ldstools.ui.fragment.CustomListEditFragment
import org.valnoria.ldstools.ui.fragment.CustomListFragment
import org.valnoria.ldstools.ui.fragment.CustomListSelectionFragment
import org.valnoria.ldstools.ui.fragment.EditContactInformationFragment
import org.valnoria.ldstools.ui.fragment.EditPhotosFragment
import org.valnoria.ldstools.ui.fragment.EventViewFragment
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipFragment
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipListFragment
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipReportFragment
import org.valnoria.ldstools.ui.fragment.HtvtHouseholdFilterFragment
import org.valnoria.ldstools.ui.fragment.HtvtHouseholdReportFragment
import org.valnoria.ldstools.ui.fragment.HtvtPotentialTeacherListFragment
import org.valnoria.ldstools.ui.fragment.HtvtUnassignedHouseholdListFragment
import org.valnoria.ldstools.ui.fragment.ImagePreviewFragment
import org.valnoria.ldstools.ui.fragment.IndividualBottomSheetDialogFragment
import org.valnoria.ldstools.ui.fragment.MapsResultsListFragment
import org.valnoria.ldstools.ui.fragment.MembershipInfoTabFragment
import org.valnoria.ldstools.ui.fragment.MissionaryMapFragment
import org.valnoria.ldstools.ui.fragment.MissionaryPhoneBottomSheetDialogFragment
import org.valnoria.ldstools.ui.fragment.MissionaryProgressFilterFragment
import org.valnoria.ldstools.ui.fragment.MissionaryProgressReportFragment
import org.valnoria.ldstools.ui.fragment.MissionaryProgressTabFragment
import org.valnoria.ldstools.ui.fragment.NearestTemplesListFragment
import org.valnoria.ldstools.ui.fragment.NewMemberFragment
import org.valnoria.ldstools.ui.fragment.RecentlyAddedUnitsFragment
import org.valnoria.ldstools.ui.fragment.ReportsListFragment
import org.valnoria.ldstools.ui.fragment.SettingsFragment
import org.valnoria.ldstools.ui.fragment.TempleDetailsFragment
import org.valnoria.ldstools.ui.fragment.TempleRecommendStatusFragment
import org.valnoria.ldstools.ui.fragment.UnitLeaderFragment
import org.valnoria.ldstools.ui.fragment.UnitStatisticsFragment
import org.valnoria.ldstools.ui.fragment.UnitStatisticsIndividualsListFragment
import org.valnoria.ldstools.ui.fragment.VisibilityEditFragment
import org.valnoria.ldstools.ui.listener.IndividualThumbnailDownloadListener
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionIndividualsLoader
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionLoader
import org.valnoria.ldstools.ui.loader.CustomListItemLoader
import org.valnoria.ldstools.ui.loader.MissionaryProgressContactLoader
import org.valnoria.ldstools.ui.loader.MissionaryProgressReportListLoader
import org.valnoria.ldstools.ui.loader.NewMemberLoader
import org.valnoria.ldstools.ui.loader.UnitStatisticsIndividualListItemsLoader
import org.valnoria.ldstools.ui.loader.UnitStatisticsListLoader
import org.valnoria.ldstools.ui.widgets.AssignedHomeVisitingTeachersView
import org.valnoria.ldstools.ui.widgets.CheckCircleView
import org.valnoria.ldstools.ui.widgets.ContactInfoView
import org.valnoria.ldstools.ui.widgets.ContactInfoWithAddressView
import org.valnoria.ldstools.ui.widgets.EditEmailAddressView
import org.valnoria.ldstools.ui.widgets.EditPhoneNumberView
import org.valnoria.ldstools.ui.widgets.HomeVisitingTeachingAssignmentWithVisitsView
import org.valnoria.ldstools.ui.widgets.HomeVisitingTeachingCompanionshipView
import org.valnoria.ldstools.ui.widgets.HtvtCompanionshipTeachersView
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameAndAdditionalInfoView
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView
import org.valnoria.ldstools.ui.widgets.MissionaryProgressLessonCircleView
import org.valnoria.ldstools.ui.widgets.PercentBarView
import org.valnoria.ldstools.ui.widgets.ResetDataPreference
import org.valnoria.ldstools.ui.widgets.SendDatabasePreference
import org.valnoria.ldstools.ui.widgets.crop.ImageCropActivity
import org.valnoria.ldstools.util.LdsImageUtil
import org.valnoria.ldstools.util.MembershipInfoUtil
import org.valnoria.ldstools.ux.additionalunit.search.SearchAdditionalUnitFragment
import org.valnoria.ldstools.ux.additionalunit.starred.StarredAdditionalUnitsFragment
import org.valnoria.ldstools.ux.additionalunit.sync.SyncAdditionalUnitActivity
import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabFragment
import org.valnoria.ldstools.ux.customlist.CustomListsActivity
import org.valnoria.ldstools.ux.customlist.CustomListsFragment
import org.valnoria.ldstools.ux.directorylist.DirectoryListFragment
import org.valnoria.ldstools.ux.fingerprintrequired.FingerprintRequiredActivity
import org.valnoria.ldstools.ux.household.HouseholdTabFragment
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListAdapter
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListFragment
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListActivity
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListFragment
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabFragment
import org.valnoria.ldstools.ux.individual.contact.IndividualContactFragment
import org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsActivity
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsActivity
import org.valnoria.ldstools.ux.members.MembersMovedInActivity
import org.valnoria.ldstools.ux.members.MembersWithCallingsActivity
import org.valnoria.ldstools.ux.members.MembersWithoutCallingsActivity
import org.valnoria.ldstools.ux.members.movedin.MembersMovedInFragment
import org.valnoria.ldstools.ux.members.movedout.MembersMovedOutFragment
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsFragment
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsFragment
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesFragment
import org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsActivity
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListFragment
import org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapActivity
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewMissionaryReferralActivity
import org.valnoria.ldstools.ux.missionary.serving.ServingMissionariesFragment
import org.valnoria.ldstools.ux.missionary.ward.WardMissionariesFragment
import org.valnoria.ldstools.ux.organization.OrganizationActivity
import org.valnoria.ldstools.ux.organization.OrganizationListActivity
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsFragment
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListFragment
import org.valnoria.ldstools.ux.pin.PinActivity
import org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguageActivity
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportActivity
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportFragment
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionActivity
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionFragment
import org.valnoria.ldstools.ux.sync.SyncActivity
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionActivity
import org.valnoria.ldstools.ux.temple.AllTemplesListFragment
import org.valnoria.ldstools.ux.tips.pages.TipsPagerActivity
import org.valnoria.ldstools.ux.tips.pages.tip.TipFragment
import org.valnoria.ldstools.webservice.directory.directoryprofile.PrivacySetting

/**
 * Every inject overload returns Unit and takes exactly one non-null argument, so it can only act
 * on the instance passed in and never hands a result back. Overloads differ only in parameter
 * type. Kotlin rejects two declarations whose parameter types match, so listing a type a second
 * time fails to compile, even in another group or under another parameter name. The only member
 * that returns a value is application(), at the end. Declaration order inside the interface does
 * not affect resolution, so a new type can go in any group.
 */
interface AppComponent {

    // Application
    fun inject(application: App)

    // Analytics
    fun inject(analytics: DefaultAnalytics)

    // Broadcast Receivers
    fun inject(callerIdBroadcastReceiver: CallerIdBroadcastReceiver)
    /**
     * Broadcast receivers and content providers are created by the Android framework through a
     * no-argument constructor. Their dependencies therefore cannot arrive as constructor
     * parameters. A method that takes the already built instance is the remaining way to reach
     * them, which is why they appear here beside ordinary UI types.
     */
    fun inject(localeBroadcastReceiver: LocaleBroadcastReceiver)

    // Providers
    fun inject(provider: ContactDirectoryProvider)

    // Activities
    fun inject(activity: AboutActivity)
    /**
     * Resolution picks the most specific overload for the argument's compile-time type. Suppose
     * one listed activity extends another. Passing this from the subclass binds to the subclass's
     * own line. An activity with no line of its own that extends a listed one compiles without
     * complaint but binds to the parent's overload, whose parameter is typed as the parent. So
     * each new screen that needs its own members handled should get its own declaration here.
     */
    fun inject(activity: ActionInterviewActivity)
    fun inject(activity: BirthdayOrganizationActivity)
    fun inject(activity: BirthdayOrganizationListActivity)
    fun inject(activity: CalendarActivity)
    fun inject(activity: CalendarSubscriptionsActivity)
    fun inject(activity: CalendarsToDisplayActivity)
    fun inject(activity: CustomListActivity)
    fun inject(activity: CustomListEditActivity)
    fun inject(activity: CustomListSelectionActivity)
    fun inject(activity: DirectoryActivity)
    fun inject(activity: EditInformationActivity)
    fun inject(activity: EventViewActivity)
    fun inject(activity: HouseholdActivity)
    fun inject(activity: HtvtCompanionshipActivity)
    fun inject(activity: HtvtCompanionshipReportActivity)
    fun inject(activity: HtvtHouseholdFilterActivity)
    fun inject(activity: HtvtHouseholdReportActivity)
    fun inject(activity: HtvtPotentialTeacherReportActivity)
    fun inject(activity: HtvtUnassignedHouseholdsReportActivity)
    fun inject(activity: ImagePreviewActivity)
    fun inject(activity: MapsActivity)
    fun inject(activity: MapsResultsListActivity)
    fun inject(activity: MapsSimpleActivity)
    fun inject(activity: MapsStreetViewActivity)
    fun inject(activity: MissionaryListActivity)
    fun inject(activity: MissionaryMapActivity)
    fun inject(activity: MissionaryProgressContactActivity)
    fun inject(activity: MissionaryProgressFilterActivity)
    fun inject(activity: MissionaryProgressReportActivity)
    fun inject(activity: NewIndividualActivity)
    fun inject(activity: PreferenceActivity)
    fun inject(activity: ReportActivity)
    fun inject(activity: ReportsActivity)
    fun inject(activity: SelectAdditionalUnitActivity)
    fun inject(activity: SignInActivity)
    fun inject(activity: SignInSimpleActivity)
    fun inject(activity: StartupActivity)
    fun inject(activity: TempleDetailsActivity)
    fun inject(activity: TempleRecommendStatusActivity)
    fun inject(activity: TempleScheduleActivity)
    fun inject(activity: TempleScheduleFragment)
    fun inject(activity: TemplesActivity)
    fun inject(activity: UnitLeaderActivity)
    fun inject(activity: UnitStatisticsActivity)
    fun inject(activity: UnitStatisticsIndividualsListActivity)
    fun inject(activity: VisibilityEditActivity)

    // Adapters
    fun inject(adapter: ActionInterviewPersonAdapter)
    /**
     * An instance need not be an Android framework component to appear here. Adapters, loaders,
     * view holders and custom views are listed next to screens. The interface declares no common
     * supertype parameter, so each of these is reachable only through its exact class or a listed
     * ancestor.
     */
    fun inject(adapter: CalendarAgendaListAdapter)
    fun inject(adapter: CustomListEditItemAdapter)
    fun inject(adapter: CustomListItemAdapter)
    fun inject(adapter: HtvtPotentialTeacherListAdapter)
    fun inject(adapter: HtvtUnassignedHouseholdListAdapter)
    fun inject(adapter: IndividualAutoCompleteAdapter)
    fun inject(adapter: IndividualWithPhoneListAdapter)
    fun inject(adapter: MissionaryProgressReportListAdapter)
    fun inject(adapter: NewMemberAdapter)
    fun inject(adapter: ReportsListAdapter)
    fun inject(adapter: ServingMissionaryListAdapter)
    fun inject(adapter: TempleDetailsAdapter)
    fun inject(adapter: TempleScheduleAdapter)
    fun inject(adapter: UnitStatisticsIndividualListAdapter)
    fun inject(adapter: WardMissionaryListAdapter)

    // ViewHolders
    fun inject(viewholder: MissionaryProgressContactSummaryViewHolder)

    // Dialogs
    fun inject(dialog: CalendarColorPickerDialog)
    /**
     * Dialogs are listed under their own classes. If a dialog class here also inherited from a
     * type listed in the Fragments group, a call with the dialog's static type would still resolve
     * to the dialog's line, since it is the more specific one. Upcasting the argument to the
     * fragment type would switch the call to the fragment's overload instead.
     */
    fun inject(dialog: PrivacyHouseholdLimitDialogFragment)
    fun inject(dialog: SetupAuthenticationDialog)
    fun inject(dialog: UpdateAvailableDialog)

    // Fragments
    fun inject(fragment: ActionInterviewSectionItemsFragment)
    /**
     * Suppose a passed object's class is a subtype of two listed types, and neither of those types
     * extends the other, for example through two interfaces. Then no overload is more specific and
     * the compiler rejects the call as ambiguous. A cast at the call site to one of the listed
     * types picks which overload runs.
     */
    fun inject(fragment: ActionInterviewSectionsFragment)
    fun inject(fragment: BirthdayListByAgeFragment)
    fun inject(fragment: BirthdayListByDateFragment)
    fun inject(fragment: BirthdayOrganizationFragment)
    fun inject(fragment: CalendarAgendaViewFragment)
    fun inject(fragment: CalendarSubscriptionsFragment)
    fun inject(fragment: CalendarsToDisplayFragment)
    fun inject(fragment: CustomListEditFragment)
    fun inject(fragment: CustomListFragment)
    fun inject(fragment: CustomListSelectionFragment)
    fun inject(fragment: EditContactInformationFragment)
    fun inject(fragment: EditPhotosFragment)
    fun inject(fragment: EventViewFragment)
    fun inject(fragment: HtvtCompanionshipFragment)
    fun inject(fragment: HtvtCompanionshipListFragment)
    fun inject(fragment: HtvtCompanionshipReportFragment)
    fun inject(fragment: HtvtHouseholdFilterFragment)
    fun inject(fragment: HtvtHouseholdReportFragment)
    fun inject(fragment: HtvtPotentialTeacherListFragment)
    fun inject(fragment: HtvtUnassignedHouseholdListFragment)
    fun inject(fragment: ImagePreviewFragment)
    fun inject(fragment: IndividualBottomSheetDialogFragment)
    fun inject(fragment: MapsResultsListFragment)
    fun inject(fragment: MembershipInfoTabFragment)
    fun inject(fragment: MissionaryMapFragment)
    fun inject(fragment: MissionaryPhoneBottomSheetDialogFragment)
    fun inject(fragment: MissionaryProgressFilterFragment)
    fun inject(fragment: MissionaryProgressReportFragment)
    fun inject(fragment: MissionaryProgressTabFragment)
    fun inject(fragment: NearestTemplesListFragment)
    fun inject(fragment: NewMemberFragment)
    fun inject(fragment: RecentlyAddedUnitsFragment)
    fun inject(fragment: ReportsListFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: TempleDetailsFragment)
    fun inject(fragment: TempleRecommendStatusFragment)
    fun inject(fragment: UnitLeaderFragment)
    fun inject(fragment: UnitStatisticsFragment)
    fun inject(fragment: UnitStatisticsIndividualsListFragment)
    fun inject(fragment: VisibilityEditFragment)

    // Listeners
    fun inject(thumbnailDownloadListener: IndividualThumbnailDownloadListener)

    // Loaders
    fun inject(loader: ActionInterviewSectionIndividualsLoader)
    /**
     * Loaders are passed as instances in the same way. Whatever the implementation sets on them
     * happens during the inject call, so anything a loader reads through those members is only
     * available after that call has returned.
     */
    fun inject(loader: ActionInterviewSectionLoader)
    fun inject(loader: CustomListItemLoader)
    fun inject(loader: MissionaryProgressContactLoader)
    fun inject(loader: MissionaryProgressReportListLoader)
    fun inject(loader: NewMemberLoader)
    fun inject(loader: UnitStatisticsIndividualListItemsLoader)
    fun inject(loader: UnitStatisticsListLoader)

    // Widgets
    fun inject(widget: AssignedHomeVisitingTeachersView)
    /**
     * Custom views and preference entries are included too. The parameter is a non-null type, so a
     * Kotlin caller cannot pass a nullable reference without first checking it or asserting it
     * non-null. That matters for views whose references come from nullable lookups.
     */
    fun inject(widget: CheckCircleView)
    fun inject(widget: ContactInfoView)
    fun inject(widget: ContactInfoWithAddressView)
    fun inject(widget: EditEmailAddressView)
    fun inject(widget: EditPhoneNumberView)
    fun inject(widget: HomeVisitingTeachingAssignmentWithVisitsView)
    fun inject(widget: HomeVisitingTeachingCompanionshipView)
    fun inject(widget: HtvtCompanionshipTeachersView)
    fun inject(widget: IndividualThumbnailImageView)
    fun inject(widget: IndividualThumbnailWithNameAndAdditionalInfoView)
    fun inject(widget: IndividualThumbnailWithNameView)
    fun inject(widget: MissionaryProgressLessonCircleView)
    fun inject(widget: PercentBarView)
    fun inject(widget: ResetDataPreference)
    fun inject(widget: SendDatabasePreference)

    // Utils
    fun inject(widget: ImageCropActivity)
    /**
     * Parameter names play no part in overload resolution. They only matter to a caller that uses
     * a named argument, and that name must match the chosen overload's parameter, here widget.
     * Positional calls are unaffected by what the parameter is called.
     */
    fun inject(widget: LdsImageUtil)
    fun inject(widget: MembershipInfoUtil)

    /**
     * From here down the entries sit under no group comment and all name their parameter fragment,
     * whatever the argument's type. Resolution for them works exactly as above, by parameter type
     * alone. A named-argument call would therefore have to write fragment = even when passing an
     * activity or an adapter.
     */
    fun inject(fragment: SearchAdditionalUnitFragment)
    fun inject(fragment: StarredAdditionalUnitsFragment)
    fun inject(fragment: SyncAdditionalUnitActivity)
    fun inject(fragment: CallingsAndClassesTabFragment)
    fun inject(fragment: CustomListsActivity)
    fun inject(fragment: CustomListsFragment)
    fun inject(fragment: DirectoryListFragment)
    fun inject(fragment: FingerprintRequiredActivity)
    fun inject(fragment: HouseholdTabFragment)
    fun inject(fragment: HtvtHouseholdListAdapter)
    fun inject(fragment: HtvtHouseholdListFragment)
    fun inject(fragment: HtvtReportListActivity)
    fun inject(fragment: HtvtReportListFragment)
    fun inject(fragment: HomeAndVisitingTeachingTabFragment)
    fun inject(fragment: IndividualContactFragment)
    fun inject(fragment: MapsLocationDetailsActivity)
    fun inject(fragment: MapsWardDetailsActivity)
    fun inject(fragment: MembersMovedInActivity)
    fun inject(fragment: MembersWithCallingsActivity)
    fun inject(fragment: MembersWithoutCallingsActivity)
    fun inject(fragment: MembersMovedInFragment)
    fun inject(fragment: MembersMovedOutFragment)
    fun inject(fragment: MembersWithCallingsFragment)
    fun inject(fragment: MembersWithoutCallingsFragment)
    fun inject(fragment: AssignedMissionariesFragment)
    fun inject(fragment: MissionaryReferralDetailsActivity)
    fun inject(fragment: MissionaryReferralListFragment)
    fun inject(fragment: LocateReferralOnMapActivity)
    fun inject(fragment: NewMissionaryReferralActivity)
    fun inject(fragment: ServingMissionariesFragment)
    fun inject(fragment: WardMissionariesFragment)
    fun inject(fragment: OrganizationActivity)
    fun inject(fragment: OrganizationListActivity)
    fun inject(fragment: OrganizationListItemsFragment)
    fun inject(fragment: OrganizationMemberListFragment)
    fun inject(fragment: PinActivity)
    fun inject(fragment: PreferredLanguageActivity)
    fun inject(fragment: QuarterlyReportActivity)
    fun inject(fragment: QuarterlyReportFragment)
    fun inject(fragment: QuarterlyReportSectionActivity)
    fun inject(fragment: QuarterlyReportSectionFragment)
    fun inject(fragment: SyncActivity)
    fun inject(fragment: SyncUnitSelectionActivity)
    fun inject(fragment: AllTemplesListFragment)
    fun inject(fragment: TipsPagerActivity)
    fun inject(fragment: TipFragment)

    // deeper references
    fun inject(privacySetting: PrivacySetting)

    /**
     * Unlike the inject methods, this returns a value rather than acting on an argument. Its
     * declared type is the framework Application and is non-null, so Kotlin callers need no null
     * check. Code that needs members of the app's own App type must cast, because this signature
     * does not promise that the returned object is an App.
     */
    fun application(): Application
}
