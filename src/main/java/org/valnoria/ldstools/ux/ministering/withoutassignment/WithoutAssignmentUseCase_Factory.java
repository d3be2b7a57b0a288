package org.valnoria.ldstools.ux.ministering.withoutassignment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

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
public final class WithoutAssignmentUseCase_Factory implements Provider<WithoutAssignmentUseCase> {
  private final javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public WithoutAssignmentUseCase_Factory(
      javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WithoutAssignmentUseCase get() {
    return newInstance(ministeringRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), applicationProvider.get());
  }

  public static WithoutAssignmentUseCase_Factory create(
      javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new WithoutAssignmentUseCase_Factory(ministeringRepositoryProvider, getIndividualPhotoRefUseCaseProvider, applicationProvider);
  }

  public static WithoutAssignmentUseCase newInstance(
      MinisteringRepository ministeringRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase, Application application) {
    return new WithoutAssignmentUseCase(ministeringRepository, getIndividualPhotoRefUseCase, application);
  }
}
