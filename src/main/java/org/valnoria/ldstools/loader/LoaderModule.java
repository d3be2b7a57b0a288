package org.valnoria.ldstools.loader;

import dagger.Module;

/**
 * Dagger module for all anything that will be loaded via an AsyncTaskLoader. All classes that will be
 * injected with Loaders should register themselves here.
 */
@Module(
        complete = false,
        injects = {ActionInterviewSectionLoader.class,
                BirthdayListLoader.class, CalendarAgendaEventLoader.class,
                CalendarsToDisplayLoader.class,
                OrganizationListItemsLoader.class, OrganizationListLoader.class,
                CustomListsLoader.class, CustomListItemLoader.class,
                DirectoryListLoader.class, MembersMovedInListLoader.class,
                MembersWithCallingsListLoader.class,
                MembersWithoutCallingsListLoader.class,
                ActionInterviewSectionIndividualsLoader.class, TempleRecommendStatusListLoader.class,
                UnitStatisticsListLoader.class, MapsResultsListLoader.class}
)
public class LoaderModule {

}
