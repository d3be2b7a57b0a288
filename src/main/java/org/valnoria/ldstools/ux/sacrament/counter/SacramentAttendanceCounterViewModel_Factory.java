/*
 * Supplies SacramentAttendanceCounterViewModel instances to Dagger from four providers: the
 * attendance repository, the counter use case, a SavedStateHandle and DateUtil. The factory only
 * keeps the providers. Each get() asks every provider once and then builds a fresh view model
 * through newInstance. create() and the public constructor yield the same kind of factory.
 */
package org.valnoria.ldstools.ux.sacrament.counter;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class SacramentAttendanceCounterViewModel_Factory implements Factory<SacramentAttendanceCounterViewModel> {
  private final Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider;

  private final Provider<SacramentAttendanceCounterUseCase> sacramentAttendanceCounterUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public SacramentAttendanceCounterViewModel_Factory(
      Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider,
      Provider<SacramentAttendanceCounterUseCase> sacramentAttendanceCounterUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<DateUtil> dateUtilProvider) {
    this.sacramentAttendanceRepositoryProvider = sacramentAttendanceRepositoryProvider;
    this.sacramentAttendanceCounterUseCaseProvider = sacramentAttendanceCounterUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public SacramentAttendanceCounterViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order.
    // If any provider throws, creation stops before the constructor runs.
    return newInstance(sacramentAttendanceRepositoryProvider.get(), sacramentAttendanceCounterUseCaseProvider.get(), savedStateHandleProvider.get(), dateUtilProvider.get());
  }

  public static SacramentAttendanceCounterViewModel_Factory create(
      Provider<SacramentAttendanceRepository> sacramentAttendanceRepositoryProvider,
      Provider<SacramentAttendanceCounterUseCase> sacramentAttendanceCounterUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<DateUtil> dateUtilProvider) {
    return new SacramentAttendanceCounterViewModel_Factory(sacramentAttendanceRepositoryProvider, sacramentAttendanceCounterUseCaseProvider, savedStateHandleProvider, dateUtilProvider);
  }

  /**
   * Passes the four values straight to the constructor in the same order, with no null checks
   * here.
   */
  public static SacramentAttendanceCounterViewModel newInstance(
      SacramentAttendanceRepository sacramentAttendanceRepository,
      SacramentAttendanceCounterUseCase sacramentAttendanceCounterUseCase,
      SavedStateHandle savedStateHandle, DateUtil dateUtil) {
    return new SacramentAttendanceCounterViewModel(sacramentAttendanceRepository, sacramentAttendanceCounterUseCase, savedStateHandle, dateUtil);
  }
}
