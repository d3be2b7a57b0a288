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
public final class GetReturningMembersCovenantPathFilterUiStateUseCase_Factory implements Provider<GetReturningMembersCovenantPathFilterUiStateUseCase> {
  private final javax.inject.Provider<Application> applicationProvider;

  public GetReturningMembersCovenantPathFilterUiStateUseCase_Factory(
      javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetReturningMembersCovenantPathFilterUiStateUseCase get() {
    return newInstance(applicationProvider.get());
  }

  public static GetReturningMembersCovenantPathFilterUiStateUseCase_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new GetReturningMembersCovenantPathFilterUiStateUseCase_Factory(applicationProvider);
  }

  public static GetReturningMembersCovenantPathFilterUiStateUseCase newInstance(
      Application application) {
    return new GetReturningMembersCovenantPathFilterUiStateUseCase(application);
  }
}
