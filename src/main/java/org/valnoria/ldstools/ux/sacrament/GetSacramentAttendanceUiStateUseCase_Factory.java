/*
 * Builds a GetSacramentAttendanceUiStateUseCase on demand from three injected providers, one each
 * for settings, sacrament attendance and date utilities. The providers are stored once and are
 * only queried when get is called.
 */
package org.valnoria.ldstools.ux.sacrament;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;

public final class GetSacramentAttendanceUiStateUseCase_Factory implements Provider<GetSacramentAttendanceUiStateUseCase> {
  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider;

  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  public GetSacramentAttendanceUiStateUseCase_Factory(
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sacramentAttendanceRepositoryProvider = sacramentAttendanceRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public final GetSacramentAttendanceUiStateUseCase get() {
    // Each call asks every provider afresh and constructs a new use case, so whether dependencies
    // are shared depends only on how those providers are scoped. The argument order must match the
    // use case constructor.
    return new GetSacramentAttendanceUiStateUseCase(settingsRepositoryProvider.get(), sacramentAttendanceRepositoryProvider.get(), dateUtilProvider.get());
  }
}
