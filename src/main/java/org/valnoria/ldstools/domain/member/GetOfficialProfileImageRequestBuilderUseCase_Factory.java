/*
 * Builds GetOfficialProfileImageRequestBuilderUseCase by wrapping a single dependency, the
 * individual profile image request builder use case. Each get call pulls a value from the stored
 * provider and passes it to newInstance, which constructs a new wrapper.
 */
package org.valnoria.ldstools.domain.member;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetOfficialProfileImageRequestBuilderUseCase_Factory implements Factory<GetOfficialProfileImageRequestBuilderUseCase> {
  private final Provider<GetIndividualProfileImageRequestBuilderUseCase> useCaseProvider;

  public GetOfficialProfileImageRequestBuilderUseCase_Factory(
      Provider<GetIndividualProfileImageRequestBuilderUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  // The new use case receives whatever the provider returns on this call; if the provider throws,
  // nothing is constructed.
  @Override
  public GetOfficialProfileImageRequestBuilderUseCase get() {
    return newInstance(useCaseProvider.get());
  }

  public static GetOfficialProfileImageRequestBuilderUseCase_Factory create(
      Provider<GetIndividualProfileImageRequestBuilderUseCase> useCaseProvider) {
    return new GetOfficialProfileImageRequestBuilderUseCase_Factory(useCaseProvider);
  }

  public static GetOfficialProfileImageRequestBuilderUseCase newInstance(
      GetIndividualProfileImageRequestBuilderUseCase useCase) {
    return new GetOfficialProfileImageRequestBuilderUseCase(useCase);
  }
}
