/*
 * Builds CalendarAgendaViewModel objects for Dagger from four stored providers. get asks each
 * provider once, in parameter order, and passes the values to newInstance, which calls the
 * constructor. create wraps the providers, and the factory keeps no state beyond them.
 */
package org.valnoria.ldstools.ux.calendar.agenda;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.ux.calendar.event.CalendarEventUiStateUseCase;

public final class CalendarAgendaViewModel_Factory implements Factory<CalendarAgendaViewModel> {
  /**
   * Field names follow the view model's parameter names rather than type names; this one supplies
   * GetCalendarAgendaUiStateUseCase.
   */
  private final Provider<GetCalendarAgendaUiStateUseCase> getAgendaUseCaseProvider;

  /**
   * Supplies the per-event UI state use case from the event package.
   */
  private final Provider<CalendarEventUiStateUseCase> eventUseCaseProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public CalendarAgendaViewModel_Factory(
      Provider<GetCalendarAgendaUiStateUseCase> getAgendaUseCaseProvider,
      Provider<CalendarEventUiStateUseCase> eventUseCaseProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.getAgendaUseCaseProvider = getAgendaUseCaseProvider;
    this.eventUseCaseProvider = eventUseCaseProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public CalendarAgendaViewModel get() {
    // The agenda use case is fetched first and the config last, and each call yields a new view
    // model.
    return newInstance(getAgendaUseCaseProvider.get(), eventUseCaseProvider.get(), externalIntentsProvider.get(), toolsConfigProvider.get());
  }

  public static CalendarAgendaViewModel_Factory create(
      Provider<GetCalendarAgendaUiStateUseCase> getAgendaUseCaseProvider,
      Provider<CalendarEventUiStateUseCase> eventUseCaseProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<ToolsConfig> toolsConfigProvider) {
    return new CalendarAgendaViewModel_Factory(getAgendaUseCaseProvider, eventUseCaseProvider, externalIntentsProvider, toolsConfigProvider);
  }

  /**
   * Direct construction for callers holding ready values; argument order must match the
   * constructor signature.
   */
  public static CalendarAgendaViewModel newInstance(
      GetCalendarAgendaUiStateUseCase getAgendaUseCase, CalendarEventUiStateUseCase eventUseCase,
      ExternalIntents externalIntents, ToolsConfig toolsConfig) {
    return new CalendarAgendaViewModel(getAgendaUseCase, eventUseCase, externalIntents, toolsConfig);
  }
}
