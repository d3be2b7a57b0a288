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
public final class GetTeachingCovenantPathFilterUiStateUseCase_Factory implements Provider<GetTeachingCovenantPathFilterUiStateUseCase> {
  private final javax.inject.Provider<Application> applicationProvider;

  public GetTeachingCovenantPathFilterUiStateUseCase_Factory(
      javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetTeachingCovenantPathFilterUiStateUseCase get() {
    return newInstance(applicationProvider.get());
  }

  public static GetTeachingCovenantPathFilterUiStateUseCase_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new GetTeachingCovenantPathFilterUiStateUseCase_Factory(applicationProvider);
  }

  public static GetTeachingCovenantPathFilterUiStateUseCase newInstance(Application application) {
    return new GetTeachingCovenantPathFilterUiStateUseCase(application);
  }
}
