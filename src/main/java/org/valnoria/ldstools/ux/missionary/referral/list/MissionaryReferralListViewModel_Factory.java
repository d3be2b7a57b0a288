/*
 * Creates MissionaryReferralListViewModel objects from six providers: phone-number and email
 * utilities, external intents, ToolsConfig, a SavedStateHandle and the referral list use case. The
 * constructor stores the providers, and get() resolves them all and hands them to newInstance,
 * which calls the view-model constructor. The use case comes last in every parameter list here. In
 * the use-case factory, the repository comes first.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class MissionaryReferralListViewModel_Factory implements Factory<MissionaryReferralListViewModel> {
  /**
   * The field order matches the view-model constructor. The utilities come first and the use case
   * comes last.
   */
  private final Provider<PhoneNumberUtil> phoneUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds a provider for the list use case instead of an instance. If it is backed by
   * MissionaryReferralListUseCase_Factory, each view model gets a newly built use case.
   */
  private final Provider<MissionaryReferralListUseCase> missionaryReferralUseCaseProvider;

  /**
   * Stores all six providers without calling any of them.
   */
  public MissionaryReferralListViewModel_Factory(Provider<PhoneNumberUtil> phoneUtilProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MissionaryReferralListUseCase> missionaryReferralUseCaseProvider) {
    this.phoneUtilProvider = phoneUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.missionaryReferralUseCaseProvider = missionaryReferralUseCaseProvider;
  }

  /**
   * Resolves the six dependencies left to right and returns a new view model. If any provider
   * throws, no view model is built.
   */
  @Override
  public MissionaryReferralListViewModel get() {
    return newInstance(phoneUtilProvider.get(), emailUtilProvider.get(), externalIntentsProvider.get(), toolsConfigProvider.get(), savedStateHandleProvider.get(), missionaryReferralUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same six providers in the same order.
   */
  public static MissionaryReferralListViewModel_Factory create(
      Provider<PhoneNumberUtil> phoneUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MissionaryReferralListUseCase> missionaryReferralUseCaseProvider) {
    return new MissionaryReferralListViewModel_Factory(phoneUtilProvider, emailUtilProvider, externalIntentsProvider, toolsConfigProvider, savedStateHandleProvider, missionaryReferralUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved values, with the use case as the final argument.
   * get() also goes through this method.
   */
  public static MissionaryReferralListViewModel newInstance(PhoneNumberUtil phoneUtil,
      EmailUtil emailUtil, ExternalIntents externalIntents, ToolsConfig toolsConfig,
      SavedStateHandle savedStateHandle,
      MissionaryReferralListUseCase missionaryReferralUseCase) {
    return new MissionaryReferralListViewModel(phoneUtil, emailUtil, externalIntents, toolsConfig, savedStateHandle, missionaryReferralUseCase);
  }
}
