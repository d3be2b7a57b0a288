/*
 * Supplies TempleRecommendStatusUseCase objects to Dagger, assembling each one from four
 * dependencies: the recommend repository, the individual-photo-reference use case, a DateUtil and
 * the Application. The constructor or create only stores the providers. They are resolved inside
 * get, which passes their results to newInstance in the order the use case constructor expects.
 */
package org.valnoria.ldstools.ux.templerecommend;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class TempleRecommendStatusUseCase_Factory implements Factory<TempleRecommendStatusUseCase> {
  /**
   * One provider per constructor argument. Each is held for the factory's whole life and asked
   * again on every get.
   */
  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * Supplies the Application object, giving the use case an application-wide context rather than
   * one tied to a single screen.
   */
  private final Provider<Application> applicationProvider;

  public TempleRecommendStatusUseCase_Factory(
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Application> applicationProvider) {
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TempleRecommendStatusUseCase get() {
    // All four providers are called on each get, in declaration order, so every call yields a new
    // use case built from whatever instances they return right then.
    return newInstance(templeRecommendRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), dateUtilProvider.get(), applicationProvider.get());
  }

  public static TempleRecommendStatusUseCase_Factory create(
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Application> applicationProvider) {
    return new TempleRecommendStatusUseCase_Factory(templeRecommendRepositoryProvider, getIndividualPhotoRefUseCaseProvider, dateUtilProvider, applicationProvider);
  }

  /**
   * Direct constructor call using the same argument order as get, for callers that already hold
   * all four dependencies.
   */
  public static TempleRecommendStatusUseCase newInstance(
      TempleRecommendRepository templeRecommendRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase, DateUtil dateUtil,
      Application application) {
    return new TempleRecommendStatusUseCase(templeRecommendRepository, getIndividualPhotoRefUseCase, dateUtil, application);
  }
}
