/*
 * Supplies ProfilePhotoViewModel instances by pulling a SavedStateHandle and a ProfilePhotoUseCase
 * from their providers on every get(). Those values go to the view model constructor through
 * newInstance. The constructor and create only store the providers and call neither of them.
 */
package org.valnoria.ldstools.ux.directory.profile.photo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfilePhotoViewModel_Factory implements Factory<ProfilePhotoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfilePhotoUseCase> profilePhotoUseCaseProvider;

  public ProfilePhotoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfilePhotoUseCase> profilePhotoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profilePhotoUseCaseProvider = profilePhotoUseCaseProvider;
  }

  @Override
  public ProfilePhotoViewModel get() {
    // The handle must come first and the use case second, as newInstance and the
    // ProfilePhotoViewModel constructor expect.
    return newInstance(savedStateHandleProvider.get(), profilePhotoUseCaseProvider.get());
  }

  public static ProfilePhotoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfilePhotoUseCase> profilePhotoUseCaseProvider) {
    return new ProfilePhotoViewModel_Factory(savedStateHandleProvider, profilePhotoUseCaseProvider);
  }

  public static ProfilePhotoViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfilePhotoUseCase profilePhotoUseCase) {
    return new ProfilePhotoViewModel(savedStateHandle, profilePhotoUseCase);
  }
}
