/*
 * Supplies GetHouseholdProfileImageRequestBuilderUseCase instances by pairing a photo repository
 * provider with a household repository provider. The providers are stored at construction. Each
 * get call resolves both of them, photo repository first, and hands them to newInstance, which
 * invokes the use case constructor, giving a new object per call.
 */
package org.valnoria.ldstools.domain.member;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetHouseholdProfileImageRequestBuilderUseCase_Factory implements Factory<GetHouseholdProfileImageRequestBuilderUseCase> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  public GetHouseholdProfileImageRequestBuilderUseCase_Factory(
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
  }

  // Nothing is cached here, so two get calls construct two separate use cases; whether those share
  // repository objects depends on what the providers return.
  @Override
  public GetHouseholdProfileImageRequestBuilderUseCase get() {
    return newInstance(photoRepositoryProvider.get(), householdRepositoryProvider.get());
  }

  // Static alternative to the constructor that does no checking and just wraps the two providers.
  public static GetHouseholdProfileImageRequestBuilderUseCase_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider) {
    return new GetHouseholdProfileImageRequestBuilderUseCase_Factory(photoRepositoryProvider, householdRepositoryProvider);
  }

  public static GetHouseholdProfileImageRequestBuilderUseCase newInstance(
      PhotoRepository photoRepository, HouseholdRepository householdRepository) {
    return new GetHouseholdProfileImageRequestBuilderUseCase(photoRepository, householdRepository);
  }
}
