/*
 * Supplies NewMissionaryReferralViewModel_AssistedFactory objects to the dependency graph. It
 * stores six providers, and get() forwards them unchanged to newInstance, which calls the assisted
 * factory's package-private constructor. The static create method is another way to build this
 * Factory from those same providers. No provider is queried here; they are resolved only later,
 * when the assisted factory creates a view model.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;

public final class NewMissionaryReferralViewModel_AssistedFactory_Factory implements Factory<NewMissionaryReferralViewModel_AssistedFactory> {
  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  /**
   * Only keeps the providers; each one is later handed over as a Provider, never as a resolved
   * value.
   */
  public NewMissionaryReferralViewModel_AssistedFactory_Factory(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Prefs> prefsProvider,
      Provider<EmailUtil> emailUtilProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.prefsProvider = prefsProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
  }

  @Override
  public NewMissionaryReferralViewModel_AssistedFactory get() {
    // Passes the providers themselves rather than their values, because the assisted factory's
    // constructor takes Provider arguments. Each get() call therefore builds a new assisted
    // factory, and all of them share the same six providers.
    return newInstance(individualRepositoryProvider, missionaryRepositoryProvider, userPrefsProvider, prefsProvider, emailUtilProvider, playServicesUtilProvider);
  }

  /**
   * Static equivalent of the constructor, so callers can obtain this Factory without using new
   * directly.
   */
  public static NewMissionaryReferralViewModel_AssistedFactory_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<Prefs> prefsProvider,
      Provider<EmailUtil> emailUtilProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider) {
    return new NewMissionaryReferralViewModel_AssistedFactory_Factory(individualRepositoryProvider, missionaryRepositoryProvider, userPrefsProvider, prefsProvider, emailUtilProvider, playServicesUtilProvider);
  }

  /**
   * Static, so the assisted factory can be built from providers without an instance of this class.
   * Being in the same package lets it reach the assisted factory's package-private constructor.
   */
  public static NewMissionaryReferralViewModel_AssistedFactory newInstance(
      Provider<IndividualRepository> individualRepository,
      Provider<MissionaryRepository> missionaryRepository, Provider<UserPrefs> userPrefs,
      Provider<Prefs> prefs, Provider<EmailUtil> emailUtil,
      Provider<PlayServicesUtil> playServicesUtil) {
    return new NewMissionaryReferralViewModel_AssistedFactory(individualRepository, missionaryRepository, userPrefs, prefs, emailUtil, playServicesUtil);
  }
}
