/*
 * Builds BirthdayListUseCase objects for Dagger from six providers held since construction. get
 * pulls one value from each provider, in constructor-parameter order, and passes them to
 * newInstance, which calls the constructor directly. create is the static entry point that wraps
 * the providers. The factory keeps no other state, so one factory can serve repeated requests.
 */
package org.valnoria.ldstools.ux.birthday;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class BirthdayListUseCase_Factory implements Factory<BirthdayListUseCase> {
  /**
   * Providers are kept rather than their values, so each get call asks them afresh; whether that
   * yields shared or new objects depends on how each provider is bound.
   */
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Analytics> analyticsProvider;

  public BirthdayListUseCase_Factory(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<DateUtil> dateUtilProvider,
      Provider<Application> applicationProvider, Provider<Analytics> analyticsProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BirthdayListUseCase get() {
    // Arguments are evaluated left to right, so the organization repository provider is queried
    // first and analytics last; a new use case object is built on every call.
    return newInstance(organizationRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), unitRepositoryProvider.get(), dateUtilProvider.get(), applicationProvider.get(), analyticsProvider.get());
  }

  public static BirthdayListUseCase_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<DateUtil> dateUtilProvider,
      Provider<Application> applicationProvider, Provider<Analytics> analyticsProvider) {
    return new BirthdayListUseCase_Factory(organizationRepositoryProvider, getIndividualPhotoRefUseCaseProvider, unitRepositoryProvider, dateUtilProvider, applicationProvider, analyticsProvider);
  }

  /**
   * Takes ready values instead of providers, so callers holding instances can build the use case
   * without wrapping them; argument order must match the constructor.
   */
  public static BirthdayListUseCase newInstance(
      OrganizationRepository organizationRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase, UnitRepository unitRepository,
      DateUtil dateUtil, Application application, Analytics analytics) {
    return new BirthdayListUseCase(organizationRepository, getIndividualPhotoRefUseCase, unitRepository, dateUtil, application, analytics);
  }
}
