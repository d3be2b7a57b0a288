/*
 * Builds NewMissionaryReferralViewModel instances for Hilt's ViewModel factory. It keeps one
 * provider for each of the six constructor dependencies. On every create call, it takes one value
 * from each provider and passes them to the view model, so each view model gets dependencies
 * resolved at its own creation.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;

public final class NewMissionaryReferralViewModel_AssistedFactory implements ViewModelAssistedFactory<NewMissionaryReferralViewModel> {
  private final Provider<IndividualRepository> individualRepository;

  private final Provider<MissionaryRepository> missionaryRepository;

  private final Provider<UserPrefs> userPrefs;

  private final Provider<Prefs> prefs;

  private final Provider<EmailUtil> emailUtil;

  private final Provider<PlayServicesUtil> playServicesUtil;

  /**
   * Takes providers instead of values, so nothing is resolved when this factory itself is built,
   * only when create runs.
   */
  @Inject
  NewMissionaryReferralViewModel_AssistedFactory(Provider<IndividualRepository> individualRepository,
      Provider<MissionaryRepository> missionaryRepository, Provider<UserPrefs> userPrefs,
      Provider<Prefs> prefs, Provider<EmailUtil> emailUtil,
      Provider<PlayServicesUtil> playServicesUtil) {
    this.individualRepository = individualRepository;
    this.missionaryRepository = missionaryRepository;
    this.userPrefs = userPrefs;
    this.prefs = prefs;
    this.emailUtil = emailUtil;
    this.playServicesUtil = playServicesUtil;
  }

  @Override
  public NewMissionaryReferralViewModel create(SavedStateHandle handle) {
    // The argument order must match the view model constructor: individual repository, missionary
    // repository, user prefs, prefs, email util, then Play Services util.
    return new NewMissionaryReferralViewModel(individualRepository.get(), missionaryRepository.get(), userPrefs.get(), prefs.get(), emailUtil.get(), playServicesUtil.get());
  }
}
