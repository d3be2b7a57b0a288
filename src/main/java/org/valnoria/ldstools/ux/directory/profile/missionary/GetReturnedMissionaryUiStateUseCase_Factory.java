/*
 * Builds GetReturnedMissionaryUiStateUseCase objects from six providers: a repository, an image
 * request builder use case, phone and email helpers, external intents and analytics. The
 * constructor and create() only store the providers. get() resolves each provider once per call
 * and passes the results to newInstance(), which calls the use case constructor in the same
 * argument order. newInstance() can also be used directly when all six dependencies are already in
 * hand.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase;
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class GetReturnedMissionaryUiStateUseCase_Factory implements Factory<GetReturnedMissionaryUiStateUseCase> {
  /**
   * The fields hold providers rather than values, so each dependency is looked up only when get()
   * runs.
   */
  private final Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider;

  private final Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * No null checks are made; a null provider surfaces only as a NullPointerException inside get().
   */
  public GetReturnedMissionaryUiStateUseCase_Factory(
      Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider,
      Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    this.returnedMissionaryRepositoryProvider = returnedMissionaryRepositoryProvider;
    this.getReturnedMissionaryImageRequestBuilderUseCaseProvider = getReturnedMissionaryImageRequestBuilderUseCaseProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetReturnedMissionaryUiStateUseCase get() {
    // Every provider is asked on each call and a new use case is created each time. Whether the
    // dependencies themselves are shared depends on their own bindings.
    return newInstance(returnedMissionaryRepositoryProvider.get(), getReturnedMissionaryImageRequestBuilderUseCaseProvider.get(), phoneNumberUtilProvider.get(), emailUtilProvider.get(), externalIntentsProvider.get(), analyticsProvider.get());
  }

  public static GetReturnedMissionaryUiStateUseCase_Factory create(
      Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider,
      Provider<GetReturnedMissionaryImageRequestBuilderUseCase> getReturnedMissionaryImageRequestBuilderUseCaseProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    return new GetReturnedMissionaryUiStateUseCase_Factory(returnedMissionaryRepositoryProvider, getReturnedMissionaryImageRequestBuilderUseCaseProvider, phoneNumberUtilProvider, emailUtilProvider, externalIntentsProvider, analyticsProvider);
  }

  /**
   * The order must match the use case constructor. All six parameter types differ, so a swapped
   * argument fails to compile.
   */
  public static GetReturnedMissionaryUiStateUseCase newInstance(
      ReturnedMissionaryRepository returnedMissionaryRepository,
      GetReturnedMissionaryImageRequestBuilderUseCase getReturnedMissionaryImageRequestBuilderUseCase,
      PhoneNumberUtil phoneNumberUtil, EmailUtil emailUtil, ExternalIntents externalIntents,
      Analytics analytics) {
    return new GetReturnedMissionaryUiStateUseCase(returnedMissionaryRepository, getReturnedMissionaryImageRequestBuilderUseCase, phoneNumberUtil, emailUtil, externalIntents, analytics);
  }
}
