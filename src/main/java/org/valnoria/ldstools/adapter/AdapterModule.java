/*
 * Dagger module that lists the adapters allowed to receive field injection, such as
 * ActionInterviewPersonAdapter with its DateUtil field. complete = false lets it declare these
 * targets while their dependencies are provided by other modules in the graph.
 */
package org.valnoria.ldstools.adapter;

import dagger.Module;

@Module(
        complete = false,

        injects = {
                ActionInterviewPersonAdapter.class,
                BirthdayListAdapter.class,
                CalendarAgendaListAdapter.class,
                CalendarsToDisplayListAdapter.class,
                CalendarSubscriptionsListAdapter.class,
                IndividualAutoCompleteAdapter.class,
                CustomListEditItemAdapter.class,
                MembersMovedInAdapter.class,
                MembersWithCallingsAdapter.class,
                MembersWithCallingsByNameAdapter.class,
                OrdinanceListAdapter.class,
                TempleRecommendStatusAdapter.class
        }
)

public class AdapterModule {
}
