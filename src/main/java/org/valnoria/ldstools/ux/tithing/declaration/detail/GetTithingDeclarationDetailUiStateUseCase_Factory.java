/*
 * Composes the detail screen use case from two smaller use cases. get() pulls a household detail
 * use case and a declaration graph detail use case from their providers and hands both to a new
 * GetTithingDeclarationDetailUiStateUseCase.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail;

import dagger.internal.Provider;

public final class GetTithingDeclarationDetailUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<GetHouseholdDetailUiStateUseCase> getHouseholdDetailUiStateUseCaseProvider;

  private javax.inject.Provider<GetDeclarationGraphDetailUiStateUseCase> getDeclarationGraphDetailUiStateUseCaseProvider;

  public GetTithingDeclarationDetailUiStateUseCase_Factory(javax.inject.Provider<GetHouseholdDetailUiStateUseCase> getHouseholdDetailUiStateUseCaseProvider,
      javax.inject.Provider<GetDeclarationGraphDetailUiStateUseCase> getDeclarationGraphDetailUiStateUseCaseProvider) {
    this.getHouseholdDetailUiStateUseCaseProvider = getHouseholdDetailUiStateUseCaseProvider;
    this.getDeclarationGraphDetailUiStateUseCaseProvider = getDeclarationGraphDetailUiStateUseCaseProvider;
  }

  @Override
  public final Object get() {
    // Each call asks both providers afresh, so this factory keeps no instance between calls.
    return new GetTithingDeclarationDetailUiStateUseCase(getHouseholdDetailUiStateUseCaseProvider.get(), getDeclarationGraphDetailUiStateUseCaseProvider.get());
  }
}
