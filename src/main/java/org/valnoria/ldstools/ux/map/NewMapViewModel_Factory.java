/*
 * Builds NewMapViewModel objects from six dependency providers: a map helper, household,
 * individual and map repositories, a head-of-household lookup use case, and a SavedStateHandle.
 * The constructor only stores the providers. Each get call asks every provider for a value and
 * forwards them, in declaration order, to newInstance, which calls the view model constructor.
 */
package org.valnoria.ldstools.ux.map;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.maps.MapsRepository;
import org.valnoria.ldstools.util.MapUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewMapViewModel_Factory implements Factory<NewMapViewModel> {
  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<MapsRepository> mapsRepositoryProvider;

  private final Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NewMapViewModel_Factory(Provider<MapUtil> mapUtilProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<MapsRepository> mapsRepositoryProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mapUtilProvider = mapUtilProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.mapsRepositoryProvider = mapsRepositoryProvider;
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NewMapViewModel get() {
    // All six providers are queried on each call, from left to right. Because the six parameter
    // types are distinct, a reordering that does not match newInstance fails to compile instead of
    // passing the wrong object.
    return newInstance(mapUtilProvider.get(), householdRepositoryProvider.get(), individualRepositoryProvider.get(), mapsRepositoryProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  // This is equivalent to the public constructor and lets wiring code obtain a factory without
  // using new.
  public static NewMapViewModel_Factory create(Provider<MapUtil> mapUtilProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<MapsRepository> mapsRepositoryProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NewMapViewModel_Factory(mapUtilProvider, householdRepositoryProvider, individualRepositoryProvider, mapsRepositoryProvider, getAHeadOfHouseholdUuidUseCaseProvider, savedStateHandleProvider);
  }

  // Usable without providers when the six objects are already at hand. It performs no null checks,
  // so a null argument reaches the view model constructor unchanged.
  public static NewMapViewModel newInstance(MapUtil mapUtil,
      HouseholdRepository householdRepository, IndividualRepository individualRepository,
      MapsRepository mapsRepository, GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase,
      SavedStateHandle savedStateHandle) {
    return new NewMapViewModel(mapUtil, householdRepository, individualRepository, mapsRepository, getAHeadOfHouseholdUuidUseCase, savedStateHandle);
  }
}
