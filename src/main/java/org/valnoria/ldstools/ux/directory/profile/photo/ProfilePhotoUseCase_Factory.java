/*
 * Builds ProfilePhotoUseCase instances for Dagger from two providers of image-request builder use
 * cases, one for individuals and one for households. The constructor and create only store the
 * providers, so nothing is resolved while wiring. Each get() call asks both providers for a value
 * and passes the pair to newInstance, which calls the ProfilePhotoUseCase constructor.
 */
package org.valnoria.ldstools.ux.directory.profile.photo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfilePhotoUseCase_Factory implements Factory<ProfilePhotoUseCase> {
  private final Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;

  private final Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider;

  public ProfilePhotoUseCase_Factory(
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider) {
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
    this.getHouseholdProfileImageRequestBuilderUseCaseProvider = getHouseholdProfileImageRequestBuilderUseCaseProvider;
  }

  @Override
  public ProfilePhotoUseCase get() {
    // Providers are read at call time, so each provider's scope decides whether the use case gets
    // a new or a shared builder. The individual builder goes first and the household builder
    // second, matching newInstance and the constructor.
    return newInstance(getIndividualProfileImageRequestBuilderUseCaseProvider.get(), getHouseholdProfileImageRequestBuilderUseCaseProvider.get());
  }

  // Static wrapper over the constructor, letting wiring code build the factory without calling new
  // itself; each call returns a new factory.
  public static ProfilePhotoUseCase_Factory create(
      Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider) {
    return new ProfilePhotoUseCase_Factory(getIndividualProfileImageRequestBuilderUseCaseProvider, getHouseholdProfileImageRequestBuilderUseCaseProvider);
  }

  // Entry point for callers that already hold both dependencies; the arguments are passed to the
  // constructor unchanged, with no null check here.
  public static ProfilePhotoUseCase newInstance(
      GetIndividualProfileImageRequestBuilderUseCase getIndividualProfileImageRequestBuilderUseCase,
      GetHouseholdProfileImageRequestBuilderUseCase getHouseholdProfileImageRequestBuilderUseCase) {
    return new ProfilePhotoUseCase(getIndividualProfileImageRequestBuilderUseCase, getHouseholdProfileImageRequestBuilderUseCase);
  }
}
