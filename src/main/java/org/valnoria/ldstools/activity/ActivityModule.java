/*
 * Dagger module that registers the activities and fragments allowed to receive @Inject field
 * injection. It declares no @Provides methods, so every value injected into these classes, such as
 * the Bus and InternalIntents fields of ActionInterviewSectionsFragment, must come from other
 * modules in the same graph. A screen class that uses @Inject must be added to the injects list,
 * or the graph will not accept it for injection.
 */
package org.valnoria.ldstools.activity;

import dagger.Module;

/**
 * complete = false lets this module pass graph validation even though it refers to bindings it
 * does not provide itself; the injects list names each class whose injectable members the graph
 * must be able to fill in.
 */
@Module(
	complete = false,

	injects = {
		StartupActivity.class,
		StartupDevActivity.class,
		SignInActivity.class,
		SignInSimpleActivity.class,
		SettingsActivity.class,
		SyncActivity.class,

		DirectoryActivity.class,
		DirectoryListFragment.class,
		IndividualActivity.class,
		IndividualFragment.class,
		IndividualEditActivity.class,
		IndividualEditFragment.class,
		VisibilityEditActivity.class,
		VisibilityEditFragment.class,
		ImagePreviewActivity.class,
		OrdinancesActivity.class,
		MarriageActivity.class,
		IndividualOtherInfoActivity.class,

		OrganizationListActivity.class,
		OrganizationListItemsActivity.class,
		OrganizationListItemsFragment.class,

		CustomListsActivity.class,
		CustomListActivity.class,
		CustomListsFragment.class,
		CustomListFragment.class,
		CustomListEditActivity.class,
		CustomListEditFragment.class,
		CustomListSelectionActivity.class,
		CustomListSelectionFragment.class,

		CalendarActivity.class,
		CalendarAgendaViewFragment.class,
		CalendarsToDisplayActivity.class,
		CalendarsToDisplayFragment.class,
		CalendarSubscriptionsActivity.class,
		CalendarSubscriptionsFragment.class,
		EventViewActivity.class,
		EventViewFragment.class,

		ReportsActivity.class, ReportsListFragment.class,
		ActionInterviewActivity.class, ActionInterviewSectionItemsActivity.class, ActionInterviewSectionItemsFragment.class, ActionInterviewSectionsFragment.class,
		BirthdayByDateFragment.class,
		BirthdayReportActivity.class,
		MembersMovedInActivity.class, MembersMovedInFragment.class,
		MembersWithCallingsActivity.class, MembersWithCallingsFragment.class,
		MembersWithoutCallingsActivity.class, MembersWithoutCallingsFragment.class,
		TempleRecommendStatusActivity.class, TempleRecommendStatusFragment.class,
		UnitStatisticsActivity.class, UnitStatisticsFragment.class,

		MapsSimpleActivity.class,
		MapsStreetViewActivity.class,
		MapsActivity.class, MapsLocationDetailsActivity.class, MapsLocationDetailsFragment.class, MapsWardDetailsActivity.class,
		MapsResultsListActivity.class, MapsResultsListFragment.class,

		PinActivity.class,
		AboutActivity.class,
		ExtraInformationActivity.class,
	}
)
public class ActivityModule {
}
