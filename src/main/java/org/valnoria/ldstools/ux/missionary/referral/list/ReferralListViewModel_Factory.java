/*
 * Builds a ReferralListViewModel from five providers: phone number and email utilities, external
 * intents, a SavedStateHandle and a GetReferralListUseCase.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class ReferralListViewModel_Factory implements Provider {
  private javax.inject.Provider phoneUtilProvider;

  private javax.inject.Provider emailUtilProvider;

  private javax.inject.Provider externalIntentsProvider;

  private javax.inject.Provider savedStateHandleProvider;

  /**
   * Its value is cast to GetReferralListUseCase in get, so it must yield that type.
   */
  private javax.inject.Provider getMissionaryReferralUseCaseProvider;

  public ReferralListViewModel_Factory(javax.inject.Provider phoneUtilProvider, javax.inject.Provider emailUtilProvider, javax.inject.Provider externalIntentsProvider, javax.inject.Provider savedStateHandleProvider, javax.inject.Provider getMissionaryReferralUseCaseProvider) {
    this.phoneUtilProvider = phoneUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMissionaryReferralUseCaseProvider = getMissionaryReferralUseCaseProvider;
  }

  @Override
  public final Object get() {
    // Every call reads each provider again and builds a new view model, passing values in the
    // constructor's order: phone, email, intents, saved state, then use case.
    return new ReferralListViewModel((PhoneNumberUtil) phoneUtilProvider.get(), (EmailUtil) emailUtilProvider.get(), (ExternalIntents) externalIntentsProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (GetReferralListUseCase) getMissionaryReferralUseCaseProvider.get());
  }
}
