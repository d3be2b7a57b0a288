/*
 * Builds OrganizationViewModel instances for Dagger by keeping one Provider for each constructor
 * dependency and resolving all of them each time get is called. create wraps eight providers in a
 * new factory. get asks each provider for a value and hands the results to newInstance, which
 * calls the view model's constructor directly. The factory keeps no other state, so the providers
 * decide whether a dependency is shared or fresh. Each get call builds a new view model.
 */
package org.valnoria.ldstools.ux.organization;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.organization.GetOrgInfoUseCase;
import org.valnoria.ldstools.domain.organization.GetOrgStructureUseCase;
import org.valnoria.ldstools.domain.organization.OrganizationUnitSelectionUseCase;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrganizationViewModel_Factory implements Factory<OrganizationViewModel> {
  // Providers are stored unresolved, so no dependency is looked up until get runs. The fields
  // follow the same order as the view model's constructor parameters.
  private final Provider<Application> applicationProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<OrganizationUnitSelectionUseCase> organizationUnitSelectionUseCaseProvider;

  private final Provider<GetOrgInfoUseCase> getOrgInfoUseCaseProvider;

  private final Provider<GetOrgStructureUseCase> getOrgStructureUseCaseProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  // This is resolved on every get along with the others, so each view model receives whatever
  // handle the provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // This only stores references and calls no provider, so a provider that cannot supply its value
  // fails later, inside get, not here.
  public OrganizationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<OrganizationUnitSelectionUseCase> organizationUnitSelectionUseCaseProvider,
      Provider<GetOrgInfoUseCase> getOrgInfoUseCaseProvider,
      Provider<GetOrgStructureUseCase> getOrgStructureUseCaseProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.organizationUnitSelectionUseCaseProvider = organizationUnitSelectionUseCaseProvider;
    this.getOrgInfoUseCaseProvider = getOrgInfoUseCaseProvider;
    this.getOrgStructureUseCaseProvider = getOrgStructureUseCaseProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OrganizationViewModel get() {
    // Java evaluates these arguments left to right, so if a provider throws, construction stops
    // before any later provider is asked. This line is the one place that maps each provider to
    // its constructor position, so keep it in step with newInstance.
    return newInstance(applicationProvider.get(), organizationRepositoryProvider.get(), organizationUnitSelectionUseCaseProvider.get(), getOrgInfoUseCaseProvider.get(), getOrgStructureUseCaseProvider.get(), actionableListItemsMenuUtilProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  // This static entry point does the same as the constructor and adds no caching. Two calls give
  // two independent factories over the same providers.
  public static OrganizationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<OrganizationUnitSelectionUseCase> organizationUnitSelectionUseCaseProvider,
      Provider<GetOrgInfoUseCase> getOrgInfoUseCaseProvider,
      Provider<GetOrgStructureUseCase> getOrgStructureUseCaseProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OrganizationViewModel_Factory(applicationProvider, organizationRepositoryProvider, organizationUnitSelectionUseCaseProvider, getOrgInfoUseCaseProvider, getOrgStructureUseCaseProvider, actionableListItemsMenuUtilProvider, analyticsProvider, savedStateHandleProvider);
  }

  // This builds the view model from values already in hand. Callers that hold instances instead of
  // providers can use it without going through get.
  public static OrganizationViewModel newInstance(Application application,
      OrganizationRepository organizationRepository,
      OrganizationUnitSelectionUseCase organizationUnitSelectionUseCase,
      GetOrgInfoUseCase getOrgInfoUseCase, GetOrgStructureUseCase getOrgStructureUseCase,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil, Analytics analytics,
      SavedStateHandle savedStateHandle) {
    return new OrganizationViewModel(application, organizationRepository, organizationUnitSelectionUseCase, getOrgInfoUseCase, getOrgStructureUseCase, actionableListItemsMenuUtil, analytics, savedStateHandle);
  }
}
