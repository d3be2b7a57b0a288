/*
 * Creates a DrawerIndividualPhotoUtilImpl backed by a GetIndividualPhotoRefUseCase, taken from the
 * stored provider when get() is called.
 */
package org.valnoria.ldstools.domain.drawer;

import dagger.internal.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;

public final class DrawerIndividualPhotoUtilImpl_Factory implements Provider<DrawerIndividualPhotoUtilImpl> {
  private final javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public DrawerIndividualPhotoUtilImpl_Factory(
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public final DrawerIndividualPhotoUtilImpl get() {
    // A new util is returned per call. Whether the photo-ref use case is shared depends entirely
    // on the provider.
    return new DrawerIndividualPhotoUtilImpl(getIndividualPhotoRefUseCaseProvider.get());
  }
}
