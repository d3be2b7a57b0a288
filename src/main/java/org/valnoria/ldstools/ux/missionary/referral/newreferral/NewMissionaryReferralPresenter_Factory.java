/*
 * Supplies NewMissionaryReferralPresenter objects through Dagger's Factory interface. The ten
 * providers are kept from construction and are not called until get runs. Each get asks every
 * provider for a value in turn and passes the values by position to a new presenter, so each call
 * returns a separate presenter object. create is a static way to build the factory from the same
 * ten providers.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.missionary.MissionaryReferralService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class NewMissionaryReferralPresenter_Factory implements Factory<NewMissionaryReferralPresenter> {
  /**
   * Each provider field is assigned once in the constructor and read only in get, where it
   * supplies one argument of the presenter constructor.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  private final Provider<MissionaryReferralService> missionaryReferralServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<PrefsConfig> prefsConfigProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public NewMissionaryReferralPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<MissionaryReferralService> missionaryReferralServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<PrefsConfig> prefsConfigProvider,
      Provider<StringUtil> stringUtilProvider, Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<FileUtil> fileUtilProvider) {
    // Only references are stored here; no provider is invoked, so creating the factory resolves
    // none of the presenter's dependencies.
    this.analyticsProvider = analyticsProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.ccProvider = ccProvider;
    this.editProfileUtilProvider = editProfileUtilProvider;
    this.missionaryReferralServiceProvider = missionaryReferralServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.prefsConfigProvider = prefsConfigProvider;
    this.stringUtilProvider = stringUtilProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Arguments are evaluated left to right, from analytics to fileUtil, so if one provider throws,
   * the later providers are not asked and no presenter is built.
   */
  @Override
  public NewMissionaryReferralPresenter get() {
    // Values are passed by position, so this order has to follow the parameter order of the
    // presenter's constructor exactly.
    return new NewMissionaryReferralPresenter(analyticsProvider.get(), individualManagerProvider.get(), ccProvider.get(), editProfileUtilProvider.get(), missionaryReferralServiceProvider.get(), webserviceUtilProvider.get(), prefsConfigProvider.get(), stringUtilProvider.get(), playServicesUtilProvider.get(), fileUtilProvider.get());
  }

  /**
   * Returns a new factory on every call and forwards the ten providers in the constructor's
   * parameter order; callers see the result only as a Factory.
   */
  public static Factory<NewMissionaryReferralPresenter> create(
      Provider<Analytics> analyticsProvider, Provider<IndividualManager> individualManagerProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<EditProfileUtil> editProfileUtilProvider,
      Provider<MissionaryReferralService> missionaryReferralServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<PrefsConfig> prefsConfigProvider,
      Provider<StringUtil> stringUtilProvider, Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new NewMissionaryReferralPresenter_Factory(analyticsProvider, individualManagerProvider, ccProvider, editProfileUtilProvider, missionaryReferralServiceProvider, webserviceUtilProvider, prefsConfigProvider, stringUtilProvider, playServicesUtilProvider, fileUtilProvider);
  }
}
