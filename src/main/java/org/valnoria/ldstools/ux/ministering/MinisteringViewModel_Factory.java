/*
 * Builds MinisteringViewModel instances from eighteen injected providers. These cover phone and
 * email repositories and utilities, the Application, external intents, the unassigned, assigned,
 * district and organization use cases and their bottom sheets, report unit selection, date
 * utilities, configuration and a SavedStateHandle. The constructor or the static create stores the
 * providers. get() resolves each one and hands the values to newInstance, which alone calls the
 * ViewModel constructor. The fields, constructor, create, get and newInstance all list the
 * dependencies in the same order, so adding or removing a dependency means editing all five
 * together.
 */
package org.valnoria.ldstools.ux.ministering;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.email.EmailRepository;
import org.valnoria.ldstools.model.repository.phone.PhoneRepository;
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedBottomSheetUseCase;
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedUseCase;
import org.valnoria.ldstools.ux.ministering.district.MinisteringBottomSheetUseCase;
import org.valnoria.ldstools.ux.ministering.district.MinisteringDistrictUseCase;
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationUseCase;
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedBottomSheetUseCase;
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedUseCase;

public final class MinisteringViewModel_Factory implements Factory<MinisteringViewModel> {
  /**
   * Each field keeps a Provider rather than a resolved object, so building the factory creates
   * nothing and every get() call asks again. Whether the value returned is new or shared depends
   * on the binding's scope, not on this class.
   */
  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  /**
   * The unassigned, assigned, district and organization use cases each have their own provider,
   * with the bottom-sheet providers placed between them. Their order here is the order in which
   * get() resolves them.
   */
  private final Provider<MinisteringUnassignedUseCase> ministeringUnassignedUseCaseProvider;

  private final Provider<MinisteringUnassignedBottomSheetUseCase> ministeringUnassignedBottomSheetUseCaseProvider;

  private final Provider<MinisteringAssignedBottomSheetUseCase> ministeringAssignedBottomSheetUseCaseProvider;

  private final Provider<MinisteringAssignedUseCase> ministeringAssignedUseCaseProvider;

  private final Provider<MinisteringDistrictUseCase> ministeringDistrictUseCaseProvider;

  /**
   * This field and its parameters are named bottomSheetUseCase in the constructor, create and
   * newInstance alike, so search for that name rather than the type when tracing it.
   */
  private final Provider<MinisteringBottomSheetUseCase> bottomSheetUseCaseProvider;

  private final Provider<MinisteringOrganizationUseCase> ministeringOrganizationUseCaseProvider;

  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  /**
   * Like the others, this provider is only stored here and read on each get() call, so the factory
   * itself keeps no per-ViewModel state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores all eighteen providers without calling or checking any of them, so a null provider only
   * surfaces as a NullPointerException when get() runs.
   */
  public MinisteringViewModel_Factory(
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<Application> applicationProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<MinisteringUnassignedUseCase> ministeringUnassignedUseCaseProvider,
      Provider<MinisteringUnassignedBottomSheetUseCase> ministeringUnassignedBottomSheetUseCaseProvider,
      Provider<MinisteringAssignedBottomSheetUseCase> ministeringAssignedBottomSheetUseCaseProvider,
      Provider<MinisteringAssignedUseCase> ministeringAssignedUseCaseProvider,
      Provider<MinisteringDistrictUseCase> ministeringDistrictUseCaseProvider,
      Provider<MinisteringBottomSheetUseCase> bottomSheetUseCaseProvider,
      Provider<MinisteringOrganizationUseCase> ministeringOrganizationUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.applicationProvider = applicationProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.ministeringUnassignedUseCaseProvider = ministeringUnassignedUseCaseProvider;
    this.ministeringUnassignedBottomSheetUseCaseProvider = ministeringUnassignedBottomSheetUseCaseProvider;
    this.ministeringAssignedBottomSheetUseCaseProvider = ministeringAssignedBottomSheetUseCaseProvider;
    this.ministeringAssignedUseCaseProvider = ministeringAssignedUseCaseProvider;
    this.ministeringDistrictUseCaseProvider = ministeringDistrictUseCaseProvider;
    this.bottomSheetUseCaseProvider = bottomSheetUseCaseProvider;
    this.ministeringOrganizationUseCaseProvider = ministeringOrganizationUseCaseProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MinisteringViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in declared order,
    // from the menu util through to the SavedStateHandle. If one throws, the providers after it
    // are never called and no ViewModel is built. Two get() calls ask all eighteen providers
    // twice.
    return newInstance(actionableListItemsMenuUtilProvider.get(), phoneRepositoryProvider.get(), emailRepositoryProvider.get(), phoneNumberUtilProvider.get(), emailUtilProvider.get(), applicationProvider.get(), externalIntentsProvider.get(), ministeringUnassignedUseCaseProvider.get(), ministeringUnassignedBottomSheetUseCaseProvider.get(), ministeringAssignedBottomSheetUseCaseProvider.get(), ministeringAssignedUseCaseProvider.get(), ministeringDistrictUseCaseProvider.get(), bottomSheetUseCaseProvider.get(), ministeringOrganizationUseCaseProvider.get(), reportUnitSelectionUseCaseProvider.get(), dateUtilProvider.get(), toolsConfigProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eighteen providers in the same order.
   * Unlike the key factories' shared holder instance, it builds a new factory on every call.
   */
  public static MinisteringViewModel_Factory create(
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<Application> applicationProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<MinisteringUnassignedUseCase> ministeringUnassignedUseCaseProvider,
      Provider<MinisteringUnassignedBottomSheetUseCase> ministeringUnassignedBottomSheetUseCaseProvider,
      Provider<MinisteringAssignedBottomSheetUseCase> ministeringAssignedBottomSheetUseCaseProvider,
      Provider<MinisteringAssignedUseCase> ministeringAssignedUseCaseProvider,
      Provider<MinisteringDistrictUseCase> ministeringDistrictUseCaseProvider,
      Provider<MinisteringBottomSheetUseCase> bottomSheetUseCaseProvider,
      Provider<MinisteringOrganizationUseCase> ministeringOrganizationUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MinisteringViewModel_Factory(actionableListItemsMenuUtilProvider, phoneRepositoryProvider, emailRepositoryProvider, phoneNumberUtilProvider, emailUtilProvider, applicationProvider, externalIntentsProvider, ministeringUnassignedUseCaseProvider, ministeringUnassignedBottomSheetUseCaseProvider, ministeringAssignedBottomSheetUseCaseProvider, ministeringAssignedUseCaseProvider, ministeringDistrictUseCaseProvider, bottomSheetUseCaseProvider, ministeringOrganizationUseCaseProvider, reportUnitSelectionUseCaseProvider, dateUtilProvider, toolsConfigProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved objects instead of providers, so a caller that holds the dependencies
   * can build the ViewModel without a factory instance. Because get() routes through here, both
   * paths share one constructor call, and this argument order must match the MinisteringViewModel
   * constructor.
   */
  public static MinisteringViewModel newInstance(
      ActionableListItemsMenuUtil actionableListItemsMenuUtil, PhoneRepository phoneRepository,
      EmailRepository emailRepository, PhoneNumberUtil phoneNumberUtil, EmailUtil emailUtil,
      Application application, ExternalIntents externalIntents,
      MinisteringUnassignedUseCase ministeringUnassignedUseCase,
      MinisteringUnassignedBottomSheetUseCase ministeringUnassignedBottomSheetUseCase,
      MinisteringAssignedBottomSheetUseCase ministeringAssignedBottomSheetUseCase,
      MinisteringAssignedUseCase ministeringAssignedUseCase,
      MinisteringDistrictUseCase ministeringDistrictUseCase,
      MinisteringBottomSheetUseCase bottomSheetUseCase,
      MinisteringOrganizationUseCase ministeringOrganizationUseCase,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase, DateUtil dateUtil,
      ToolsConfig toolsConfig, SavedStateHandle savedStateHandle) {
    // Values are forwarded unchanged and unchecked, so any null a provider returned reaches the
    // ViewModel constructor as is.
    return new MinisteringViewModel(actionableListItemsMenuUtil, phoneRepository, emailRepository, phoneNumberUtil, emailUtil, application, externalIntents, ministeringUnassignedUseCase, ministeringUnassignedBottomSheetUseCase, ministeringAssignedBottomSheetUseCase, ministeringAssignedUseCase, ministeringDistrictUseCase, bottomSheetUseCase, ministeringOrganizationUseCase, reportUnitSelectionUseCase, dateUtil, toolsConfig, savedStateHandle);
  }
}
