/*
 * Registers LoaderModule with the Dagger 1 runtime by listing the members-injection keys of the
 * loaders it declares and creating the module when asked. Each key is "members/" plus a loader's
 * class name, the same string that loader's inject adapter passes as its members key, so both
 * places must change together when a loader is added or renamed.
 */
package org.valnoria.ldstools.loader;

import dagger.internal.ModuleAdapter;

public final class LoaderModule$$ModuleAdapter extends ModuleAdapter<LoaderModule> {
    /**
     * There are sixteen keys, one for each class in the injects list of LoaderModule and in the
     * same order.
     */
    private static final String[] INJECTS = { "members/org.valnoria.ldstools.loader.ActionInterviewSectionLoader", "members/org.valnoria.ldstools.loader.BirthdayListLoader", "members/org.valnoria.ldstools.loader.CalendarAgendaEventLoader", "members/org.valnoria.ldstools.loader.CalendarsToDisplayLoader", "members/org.valnoria.ldstools.loader.OrganizationListItemsLoader", "members/org.valnoria.ldstools.loader.OrganizationListLoader", "members/org.valnoria.ldstools.loader.CustomListsLoader", "members/org.valnoria.ldstools.loader.CustomListItemLoader", "members/org.valnoria.ldstools.loader.DirectoryListLoader", "members/org.valnoria.ldstools.loader.MembersMovedInListLoader", "members/org.valnoria.ldstools.loader.MembersWithCallingsListLoader", "members/org.valnoria.ldstools.loader.MembersWithoutCallingsListLoader", "members/org.valnoria.ldstools.loader.ActionInterviewSectionIndividualsLoader", "members/org.valnoria.ldstools.loader.TempleRecommendStatusListLoader", "members/org.valnoria.ldstools.loader.UnitStatisticsListLoader", "members/org.valnoria.ldstools.loader.MapsResultsListLoader",  };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = {  };

    public LoaderModule$$ModuleAdapter() {
        // The two false flags after INCLUDES match complete = false on the module, so types such
        // as Prefs can be bound in other modules. The false before INCLUDES means this module
        // overrides nothing.
        super(LoaderModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
    }

    @Override
    public LoaderModule newModule() {
        return new LoaderModule();
    }
}
