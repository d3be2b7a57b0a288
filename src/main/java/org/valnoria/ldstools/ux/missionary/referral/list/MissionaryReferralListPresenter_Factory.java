/*
 * Builds MissionaryReferralListPresenter instances for Dagger from nine providers, one for each
 * constructor argument. The providers are stored when the factory is created and are read only
 * inside get(). Each call therefore asks every provider for a value and builds a new presenter.
 * Whether those values are shared between presenters depends on how each provider is bound, not on
 * this class. create is a static path to the same constructor with the same parameter order.
 */
package org.valnoria.ldstools.ux.missionary.referral.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.domain.referral.ReferralManager;
import org.valnoria.ldstools.domain.referralmissionary.ReferralMissionaryManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.MissionaryReferralsSync;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.missionary.MissionaryReferralService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class MissionaryReferralListPresenter_Factory implements Factory<MissionaryReferralListPresenter> {
  /**
   * Supplies the Prefs that is passed as the presenter's first constructor argument.
   */
  private final Provider<Prefs> prefsProvider;

  /**
   * Supplies the CoroutineContextProvider that is passed second.
   */
  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Supplies the MissionaryReferralService that is passed third.
   */
  private final Provider<MissionaryReferralService> missionaryReferralServiceProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  /**
   * Supplies the MissionaryReferralsSync that is passed sixth, after the WebserviceUtil.
   */
  private final Provider<MissionaryReferralsSync> missionaryReferralSyncProvider;

  private final Provider<ReferralManager> referralManagerProvider;

  private final Provider<ReferralMissionaryManager> referralMissionaryManagerProvider;

  private final Provider<MissionaryManager> missionaryManagerProvider;

  /**
   * This constructor only stores the providers. None of them is called here, so building the
   * factory has no effect on the bindings until get() runs.
   */
  public MissionaryReferralListPresenter_Factory(
      Provider<Prefs> prefsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<MissionaryReferralService> missionaryReferralServiceProvider,
      Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<MissionaryReferralsSync> missionaryReferralSyncProvider,
      Provider<ReferralManager> referralManagerProvider,
      Provider<ReferralMissionaryManager> referralMissionaryManagerProvider,
      Provider<MissionaryManager> missionaryManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.ccProvider = ccProvider;
    this.missionaryReferralServiceProvider = missionaryReferralServiceProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.missionaryReferralSyncProvider = missionaryReferralSyncProvider;
    this.referralManagerProvider = referralManagerProvider;
    this.referralMissionaryManagerProvider = referralMissionaryManagerProvider;
    this.missionaryManagerProvider = missionaryManagerProvider;
  }

  @Override
  public MissionaryReferralListPresenter get() {
    // Every call creates a new presenter. The providers are queried left to right in
    // constructor-argument order, so any provider with side effects runs in that order. A provider
    // that returns null passes null straight into the constructor.
    return new MissionaryReferralListPresenter(prefsProvider.get(), ccProvider.get(), missionaryReferralServiceProvider.get(), networkUtilProvider.get(), webserviceUtilProvider.get(), missionaryReferralSyncProvider.get(), referralManagerProvider.get(), referralMissionaryManagerProvider.get(), missionaryManagerProvider.get());
  }

  /**
   * Returns the Factory interface type, so callers hold only the interface and not this concrete
   * class.
   */
  public static Factory<MissionaryReferralListPresenter> create(
      Provider<Prefs> prefsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<MissionaryReferralService> missionaryReferralServiceProvider,
      Provider<LdsNetworkUtil> networkUtilProvider, Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<MissionaryReferralsSync> missionaryReferralSyncProvider,
      Provider<ReferralManager> referralManagerProvider,
      Provider<ReferralMissionaryManager> referralMissionaryManagerProvider,
      Provider<MissionaryManager> missionaryManagerProvider) {
    return new MissionaryReferralListPresenter_Factory(prefsProvider, ccProvider, missionaryReferralServiceProvider, networkUtilProvider, webserviceUtilProvider, missionaryReferralSyncProvider, referralManagerProvider, referralMissionaryManagerProvider, missionaryManagerProvider);
  }
}
