package org.valnoria.ldstools.ux.covenantpath.summary.filter;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetNewMembersCovenantPathFilterUiStateUseCase_Factory implements Provider<GetNewMembersCovenantPathFilterUiStateUseCase> {
  private final javax.inject.Provider<Application> applicationProvider;

  public GetNewMembersCovenantPathFilterUiStateUseCase_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetNewMembersCovenantPathFilterUiStateUseCase get() {
    return newInstance(applicationProvider.get());
  }

  public static GetNewMembersCovenantPathFilterUiStateUseCase_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new GetNewMembersCovenantPathFilterUiStateUseCase_Factory(applicationProvider);
  }

  public static GetNewMembersCovenantPathFilterUiStateUseCase newInstance(Application application) {
    return new GetNewMembersCovenantPathFilterUiStateUseCase(application);
  }
}
