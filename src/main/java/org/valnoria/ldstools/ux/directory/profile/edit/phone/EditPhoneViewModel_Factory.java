/*
 * Supplies EditPhoneViewModel to Dagger by pairing a SavedStateHandle provider with an
 * EditPhoneUseCase provider; get() resolves both and hands them to newInstance, which runs the
 * constructor.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPhoneViewModel_Factory implements Factory<EditPhoneViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EditPhoneUseCase> editPhoneUseCaseProvider;

  public EditPhoneViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EditPhoneUseCase> editPhoneUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.editPhoneUseCaseProvider = editPhoneUseCaseProvider;
  }

  @Override
  public EditPhoneViewModel get() {
    // Each call resolves both Providers again, so the view model gets whatever handle the current
    // Provider yields, and a new EditPhoneUseCase when that Provider is unscoped.
    return newInstance(savedStateHandleProvider.get(), editPhoneUseCaseProvider.get());
  }

  public static EditPhoneViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EditPhoneUseCase> editPhoneUseCaseProvider) {
    return new EditPhoneViewModel_Factory(savedStateHandleProvider, editPhoneUseCaseProvider);
  }

  public static EditPhoneViewModel newInstance(SavedStateHandle savedStateHandle,
      EditPhoneUseCase editPhoneUseCase) {
    return new EditPhoneViewModel(savedStateHandle, editPhoneUseCase);
  }
}
