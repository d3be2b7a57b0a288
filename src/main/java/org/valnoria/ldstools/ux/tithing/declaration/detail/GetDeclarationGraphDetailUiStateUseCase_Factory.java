/*
 * Builds a GetDeclarationGraphDetailUiStateUseCase on demand for Dagger. The constructor only
 * stores three javax.inject providers, and each get() call asks each of them for a value and
 * passes the results to the use case constructor in this order: string resources, declaration
 * repository, file utility.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.FileUtil2;
import org.valnoria.ldstools.core.strings.StringResources;
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetDeclarationGraphDetailUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<StringResources> stringResourcesProvider;

  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  private javax.inject.Provider<FileUtil2> fileUtil2Provider;

  public GetDeclarationGraphDetailUiStateUseCase_Factory(javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider,
      javax.inject.Provider<FileUtil2> fileUtil2Provider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
    this.fileUtil2Provider = fileUtil2Provider;
  }

  @Override
  public final Object get() {
    // No instance is cached here, so every call yields a new use case; whether its dependencies
    // are shared depends on the providers passed in.
    return new GetDeclarationGraphDetailUiStateUseCase(stringResourcesProvider.get(), tithingDeclarationRepositoryProvider.get(), fileUtil2Provider.get());
  }
}
