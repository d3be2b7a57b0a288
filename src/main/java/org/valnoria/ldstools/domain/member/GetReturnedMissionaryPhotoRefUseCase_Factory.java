/*
 * Builds a GetReturnedMissionaryPhotoRefUseCase from a FileUtil2 supplied by the stored provider,
 * which is resolved on every get().
 */
package org.valnoria.ldstools.domain.member;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.FileUtil2;

public final class GetReturnedMissionaryPhotoRefUseCase_Factory implements Provider<GetReturnedMissionaryPhotoRefUseCase> {
  private final javax.inject.Provider<FileUtil2> fileUtil2Provider;

  public GetReturnedMissionaryPhotoRefUseCase_Factory(javax.inject.Provider<FileUtil2> fileUtil2Provider) {
    this.fileUtil2Provider = fileUtil2Provider;
  }

  @Override
  public final GetReturnedMissionaryPhotoRefUseCase get() {
    // A new use case is created per call, so any sharing of FileUtil2 comes from the provider.
    return new GetReturnedMissionaryPhotoRefUseCase(fileUtil2Provider.get());
  }
}
