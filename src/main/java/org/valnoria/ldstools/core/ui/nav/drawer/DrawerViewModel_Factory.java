/*
 * Dagger provider that assembles DrawerViewModel from six injected dependencies: the drawer
 * UI-state use case, four drawer data helpers and Analytics. The constructor only stores the
 * providers, so no dependency is created until get is called. Each get then resolves all six, in
 * declaration order, and passes them positionally to a new view model.
 */
package org.valnoria.ldstools.core.ui.nav.drawer;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.analytics.Analytics;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerNotificationRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerSettingsRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTempleRecommendRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.data.HeadOfHouseholdUuidUtil;

public final class DrawerViewModel_Factory implements Provider {
  /**
   * Supplies the aggregated drawer use case, which GetDrawerUiStateUseCase_Factory in this package
   * builds from its own twelve providers.
   */
  private javax.inject.Provider<GetDrawerUiStateUseCase> getDrawerUiStateUseCaseProvider;

  /**
   * The field name drops the Drawer prefix of its DrawerSettingsRepository type; the same is true
   * of the next two repository fields.
   */
  private javax.inject.Provider<DrawerSettingsRepository> settingsRepositoryProvider;

  private javax.inject.Provider<DrawerTempleRecommendRepository> templeRecommendRepositoryProvider;

  private javax.inject.Provider<DrawerNotificationRepository> notificationRepositoryProvider;

  private javax.inject.Provider<HeadOfHouseholdUuidUtil> headOfHouseholdUuidUtilProvider;

  private javax.inject.Provider<Analytics> analyticsProvider;

  /**
   * Only stores the six providers and calls none of them. Creating a factory therefore never
   * triggers construction of the drawer dependencies.
   */
  public DrawerViewModel_Factory(javax.inject.Provider<GetDrawerUiStateUseCase> getDrawerUiStateUseCaseProvider,
      javax.inject.Provider<DrawerSettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DrawerTempleRecommendRepository> templeRecommendRepositoryProvider,
      javax.inject.Provider<DrawerNotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<HeadOfHouseholdUuidUtil> headOfHouseholdUuidUtilProvider,
      javax.inject.Provider<Analytics> analyticsProvider) {
    this.getDrawerUiStateUseCaseProvider = getDrawerUiStateUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.headOfHouseholdUuidUtilProvider = headOfHouseholdUuidUtilProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    // Each provider is invoked once per get call, in this order. Any construction side effects
    // happen in this sequence, and whether the same instances come back is up to each provider's
    // scoping.
    GetDrawerUiStateUseCase getDrawerUiStateUseCase = getDrawerUiStateUseCaseProvider.get();
    DrawerSettingsRepository settingsRepository = settingsRepositoryProvider.get();
    DrawerTempleRecommendRepository templeRecommendRepository = templeRecommendRepositoryProvider.get();
    DrawerNotificationRepository notificationRepository = notificationRepositoryProvider.get();
    HeadOfHouseholdUuidUtil headOfHouseholdUuidUtil = headOfHouseholdUuidUtilProvider.get();
    Analytics analytics = analyticsProvider.get();
    // Arguments are positional and must follow the DrawerViewModel constructor order: use case,
    // settings, temple recommend, notification, head-of-household utility, then analytics.
    return new DrawerViewModel(getDrawerUiStateUseCase, settingsRepository, templeRecommendRepository, notificationRepository, headOfHouseholdUuidUtil, analytics);
  }

}
