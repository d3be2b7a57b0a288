/*
 * Builds an ImageCropViewModel from a provider of GetCropImageUiStateUseCase and a provider of
 * SavedStateHandle.
 */
package org.valnoria.ldstools.ux.photo.crop;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.mobile.cropper.GetCropImageUiStateUseCase;

public final class ImageCropViewModel_Factory implements Provider {
  private javax.inject.Provider getCropImageUiStateUseCaseProvider;

  private javax.inject.Provider savedStateHandleProvider;

  public ImageCropViewModel_Factory(javax.inject.Provider getCropImageUiStateUseCaseProvider,
      javax.inject.Provider savedStateHandleProvider) {
    this.getCropImageUiStateUseCaseProvider = getCropImageUiStateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public final Object get() {
    // Both providers are read on each call, use case first and saved state second, and a new view
    // model is returned.
    return new ImageCropViewModel((GetCropImageUiStateUseCase) getCropImageUiStateUseCaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }
}
