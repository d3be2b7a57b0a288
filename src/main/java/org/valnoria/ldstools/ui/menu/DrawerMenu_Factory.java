/*
 * Supplies DrawerMenu instances by holding seven providers and resolving each one whenever a menu
 * is requested. The providers are stored unchanged at construction, and get passes their current
 * values positionally into the DrawerMenu constructor, so the argument order here must follow that
 * constructor's parameter list. Nothing is cached: two get calls yield two menus, though the
 * collaborators inside may be shared if their providers return the same object.
 */
package org.valnoria.ldstools.ui.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.ContactUs;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;

public final class DrawerMenu_Factory implements Factory<DrawerMenu> {
  private final Provider<ContactUs> contactUsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  /**
   * Only stores references; no provider is called until get, so the dependencies need not be ready
   * when the factory is built.
   */
  public DrawerMenu_Factory(
      Provider<ContactUs> contactUsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<SyncUtil> syncUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider) {
    this.contactUsProvider = contactUsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
  }

  @Override
  public DrawerMenu get() {
    // Each provider is queried once per call, in the listed order; a provider that throws aborts
    // creation before DrawerMenu's constructor runs.
    return new DrawerMenu(
        contactUsProvider.get(),
        internalIntentsProvider.get(),
        prefsProvider.get(),
        syncUtilProvider.get(),
        leaderReportManagerProvider.get(),
        playServicesUtilProvider.get(),
        templeRecommendUtilProvider.get());
  }

  /**
   * Static equivalent of the constructor, exposed as the Factory interface type.
   */
  public static Factory<DrawerMenu> create(
      Provider<ContactUs> contactUsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<SyncUtil> syncUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider) {
    return new DrawerMenu_Factory(
        contactUsProvider,
        internalIntentsProvider,
        prefsProvider,
        syncUtilProvider,
        leaderReportManagerProvider,
        playServicesUtilProvider,
        templeRecommendUtilProvider);
  }
}
