/*
 * Builds MissionaryReferralsSync objects for Dagger from ten Providers. The constructor or
 * create() stores the providers in final fields. Each get() call resolves all ten, left to right
 * in field order, and passes the results to a new MissionaryReferralsSync. The factory holds no
 * other state, so repeated get() calls differ only in what the providers themselves return.
 */
package org.valnoria.ldstools.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.domain.referral.ReferralManager;
import org.valnoria.ldstools.domain.referralmissionary.ReferralMissionaryManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.util.GenderUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.missionary.MissionaryReferralService;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * As a Dagger Factory, it also serves as a Provider<MissionaryReferralsSync> wherever the
 * component needs one.
 */
public final class MissionaryReferralsSync_Factory implements Factory<MissionaryReferralsSync> {
  private final Provider<MissionaryReferralService> missionaryReferralServiceProvider;
  
  private final Provider<WebserviceUtil> webserviceUtilProvider;
  
  private final Provider<DatabaseManager> databaseManagerProvider;
  
  private final Provider<ReferralManager> referralManagerProvider;
  
  private final Provider<ReferralMissionaryManager> referralMissionaryManagerProvider;
  
  private final Provider<MissionaryManager> missionaryManagerProvider;
  
  private final Provider<GenderUtil> genderUtilProvider;
  
  private final Provider<LdsNetworkUtil> networkUtilProvider;
  
  /**
   * PrefsConfig and Prefs are separate bindings with separate providers, and get() resolves both
   * on every call.
   */
  private final Provider<PrefsConfig> prefsConfigProvider;
  
  private final Provider<Prefs> prefsProvider;
  
  /**
   * Keeps each provider as given, with no null checks. A null one is only noticed when get()
   * dereferences it and throws a NullPointerException.
   */
  public MissionaryReferralsSync_Factory(Provider<MissionaryReferralService> missionaryReferralServiceProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<ReferralManager> referralManagerProvider, Provider<ReferralMissionaryManager> referralMissionaryManagerProvider, Provider<MissionaryManager> missionaryManagerProvider, Provider<GenderUtil> genderUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<PrefsConfig> prefsConfigProvider, Provider<Prefs> prefsProvider) {
    this.missionaryReferralServiceProvider = missionaryReferralServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.referralManagerProvider = referralManagerProvider;
    this.referralMissionaryManagerProvider = referralMissionaryManagerProvider;
    this.missionaryManagerProvider = missionaryManagerProvider;
    this.genderUtilProvider = genderUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.prefsConfigProvider = prefsConfigProvider;
    this.prefsProvider = prefsProvider;
  }
  
  /**
   * Unlike LDSToolsSync_Factory, no provider is forwarded unresolved here: every dependency is
   * obtained before MissionaryReferralsSync is constructed. An exception from any provider aborts
   * the call before the constructor runs.
   */
  @Override
  public MissionaryReferralsSync get() {
    return new MissionaryReferralsSync(missionaryReferralServiceProvider.get(), webserviceUtilProvider.get(), databaseManagerProvider.get(), referralManagerProvider.get(), referralMissionaryManagerProvider.get(), missionaryManagerProvider.get(), genderUtilProvider.get(), networkUtilProvider.get(), prefsConfigProvider.get(), prefsProvider.get());
  }
  
  /**
   * Returns the factory through the Factory interface; it behaves exactly like calling the
   * constructor directly with the same ten providers.
   */
  public static Factory<MissionaryReferralsSync> create(Provider<MissionaryReferralService> missionaryReferralServiceProvider, Provider<WebserviceUtil> webserviceUtilProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<ReferralManager> referralManagerProvider, Provider<ReferralMissionaryManager> referralMissionaryManagerProvider, Provider<MissionaryManager> missionaryManagerProvider, Provider<GenderUtil> genderUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<PrefsConfig> prefsConfigProvider, Provider<Prefs> prefsProvider) {
    return new MissionaryReferralsSync_Factory(missionaryReferralServiceProvider, webserviceUtilProvider, databaseManagerProvider, referralManagerProvider, referralMissionaryManagerProvider, missionaryManagerProvider, genderUtilProvider, networkUtilProvider, prefsConfigProvider, prefsProvider);
  }
}
