/*
 * Supplies GetDeclarationListUiStateUseCase instances. It takes the same three dependencies in the
 * same order as the graph detail use case factory (string resources, the declaration repository
 * and the file utility), each fetched from its provider inside get().
 */
package org.valnoria.ldstools.ux.tithing.declaration.list;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.FileUtil2;
import org.valnoria.ldstools.core.strings.StringResources;
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetDeclarationListUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<StringResources> stringResourcesProvider;

  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  private javax.inject.Provider<FileUtil2> fileUtil2Provider;

  public GetDeclarationListUiStateUseCase_Factory(javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider,
      javax.inject.Provider<FileUtil2> fileUtil2Provider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
    this.fileUtil2Provider = fileUtil2Provider;
  }

  @Override
  public final Object get() {
    // Creates a new use case per call. The constructor only stores providers, so no dependency is
    // created before this line runs.
    return new GetDeclarationListUiStateUseCase(stringResourcesProvider.get(), tithingDeclarationRepositoryProvider.get(), fileUtil2Provider.get());
  }
}
