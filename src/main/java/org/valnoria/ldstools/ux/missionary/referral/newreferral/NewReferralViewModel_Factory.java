/*
 * Builds NewReferralViewModel objects from five use cases: the NewReferralUseCase and
 * ReferralLocationUseCase from this package, and the contact, language and preferences use cases
 * from their own subpackages. Providers are stored at construction and only queried inside get.
 * Every get call fetches a value from each of the five providers and passes them to a new view
 * model, so this class never keeps a view model or a use case between calls. The five parameters
 * keep one fixed order across the constructor, create and newInstance.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.ReferralContactUseCase;
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.ReferralLanguageUseCase;
import org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences.ReferralPreferencesUseCase;

public final class NewReferralViewModel_Factory implements Factory<NewReferralViewModel> {
  private final Provider<NewReferralUseCase> newReferralUseCaseProvider;

  private final Provider<ReferralContactUseCase> referralContactUseCaseProvider;

  private final Provider<ReferralLanguageUseCase> referralLanguageUseCaseProvider;

  /**
   * ReferralLocationUseCase lives in this same package, which is why it needs no import unlike the
   * other three subpackage use cases.
   */
  private final Provider<ReferralLocationUseCase> referralLocationUseCaseProvider;

  private final Provider<ReferralPreferencesUseCase> referralPreferencesUseCaseProvider;

  public NewReferralViewModel_Factory(Provider<NewReferralUseCase> newReferralUseCaseProvider,
      Provider<ReferralContactUseCase> referralContactUseCaseProvider,
      Provider<ReferralLanguageUseCase> referralLanguageUseCaseProvider,
      Provider<ReferralLocationUseCase> referralLocationUseCaseProvider,
      Provider<ReferralPreferencesUseCase> referralPreferencesUseCaseProvider) {
    this.newReferralUseCaseProvider = newReferralUseCaseProvider;
    this.referralContactUseCaseProvider = referralContactUseCaseProvider;
    this.referralLanguageUseCaseProvider = referralLanguageUseCaseProvider;
    this.referralLocationUseCaseProvider = referralLocationUseCaseProvider;
    this.referralPreferencesUseCaseProvider = referralPreferencesUseCaseProvider;
  }

  @Override
  public NewReferralViewModel get() {
    // Resolves the five providers in view model constructor order; a provider that fails while
    // being resolved stops construction before the view model exists.
    return newInstance(newReferralUseCaseProvider.get(), referralContactUseCaseProvider.get(), referralLanguageUseCaseProvider.get(), referralLocationUseCaseProvider.get(), referralPreferencesUseCaseProvider.get());
  }

  /**
   * Static wiring entry point; it only wraps the providers, so creating the factory triggers no
   * use case construction.
   */
  public static NewReferralViewModel_Factory create(
      Provider<NewReferralUseCase> newReferralUseCaseProvider,
      Provider<ReferralContactUseCase> referralContactUseCaseProvider,
      Provider<ReferralLanguageUseCase> referralLanguageUseCaseProvider,
      Provider<ReferralLocationUseCase> referralLocationUseCaseProvider,
      Provider<ReferralPreferencesUseCase> referralPreferencesUseCaseProvider) {
    return new NewReferralViewModel_Factory(newReferralUseCaseProvider, referralContactUseCaseProvider, referralLanguageUseCaseProvider, referralLocationUseCaseProvider, referralPreferencesUseCaseProvider);
  }

  /**
   * Direct construction path for callers holding resolved use cases; get delegates here after
   * resolving its providers.
   */
  public static NewReferralViewModel newInstance(NewReferralUseCase newReferralUseCase,
      ReferralContactUseCase referralContactUseCase,
      ReferralLanguageUseCase referralLanguageUseCase,
      ReferralLocationUseCase referralLocationUseCase,
      ReferralPreferencesUseCase referralPreferencesUseCase) {
    return new NewReferralViewModel(newReferralUseCase, referralContactUseCase, referralLanguageUseCase, referralLocationUseCase, referralPreferencesUseCase);
  }
}
