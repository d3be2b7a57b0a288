/*
 * Creates GetExpenseButtonsUseCase objects for injection, drawing a UnitRepository and a
 * UserPreferenceDataSource from javax.inject.Provider fields. create() and the constructor only
 * record the providers. get() resolves both and forwards them to newInstance, which invokes the
 * constructor.
 */
package org.valnoria.ldstools.domain.finance.expense;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetExpenseButtonsUseCase_Factory implements Factory<GetExpenseButtonsUseCase> {
  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  public GetExpenseButtonsUseCase_Factory(Provider<UnitRepository> unitRepositoryProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
  }

  @Override
  public GetExpenseButtonsUseCase get() {
    // The argument order must match the constructor: unit repository first, preference data source
    // second. A provider that throws makes this call throw before any use case exists, and since
    // nothing is cached, each successful call yields a new use case.
    return newInstance(unitRepositoryProvider.get(), userPreferenceDataSourceProvider.get());
  }

  public static GetExpenseButtonsUseCase_Factory create(
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    return new GetExpenseButtonsUseCase_Factory(unitRepositoryProvider, userPreferenceDataSourceProvider);
  }

  public static GetExpenseButtonsUseCase newInstance(UnitRepository unitRepository,
      UserPreferenceDataSource userPreferenceDataSource) {
    return new GetExpenseButtonsUseCase(unitRepository, userPreferenceDataSource);
  }
}
