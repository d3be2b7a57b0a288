/*
 * Dagger provider that builds GetDrawerUiStateUseCase from twelve injected dependencies. Seven are
 * per-section drawer use cases (top level, manage records, finance, missionary, temple and family
 * history, reports and ministering). The other five are Analytics and four drawer repositories:
 * settings, individual, feature and notification. The constructor only stores the providers. Each
 * get call resolves all twelve in field order and passes them positionally, so adding or
 * reordering a dependency means changing the fields, the constructor and get together.
 */
package org.valnoria.ldstools.core.ui.nav.drawer;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.analytics.Analytics;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerFeatureRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerIndividualRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerNotificationRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerSettingsRepository;
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetFinanceDrawerUiStateUseCase;
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetManageRecordsUiStateUseCase;
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetMinisteringDrawerUiStateUseCase;
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetMissionaryDrawerUiStateUseCase;
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetReportsDrawerUiStateUseCase;
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetTempleAndFamilyHistoryDrawerUiStateUseCase;
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.GetTopLevelDrawerUiStateUseCase;

public final class GetDrawerUiStateUseCase_Factory implements Provider {
  /**
   * The first seven fields each provide one drawer section's use case. They fill the first seven
   * constructor arguments of GetDrawerUiStateUseCase, in this order.
   */
  private javax.inject.Provider<GetTopLevelDrawerUiStateUseCase> getTopLevelDrawerUiStateUseCaseProvider;

  private javax.inject.Provider<GetManageRecordsUiStateUseCase> getManageRecordsUiStateUseCaseProvider;

  private javax.inject.Provider<GetFinanceDrawerUiStateUseCase> getFinanceDrawerUiStateUseCaseProvider;

  private javax.inject.Provider<GetMissionaryDrawerUiStateUseCase> getMissionaryDrawerUiStateUseCaseProvider;

  /**
   * The field and constructor parameter say TempleAndFamilyDrawerHistory, while the type and the
   * local in get say TempleAndFamilyHistoryDrawer. Search for both spellings when renaming or
   * tracing this dependency.
   */
  private javax.inject.Provider<GetTempleAndFamilyHistoryDrawerUiStateUseCase> getTempleAndFamilyDrawerHistoryUiStateUseCaseProvider;

  private javax.inject.Provider<GetReportsDrawerUiStateUseCase> getReportsDrawerUiStateUseCaseProvider;

  private javax.inject.Provider<GetMinisteringDrawerUiStateUseCase> getMinisteringDrawerUiStateUseCaseProvider;

  /**
   * From here on come the non-use-case dependencies: Analytics, then the settings, individual,
   * feature and notification repositories. They occupy the last five constructor positions.
   */
  private javax.inject.Provider<Analytics> analyticsProvider;

  private javax.inject.Provider<DrawerSettingsRepository> settingsRepositoryProvider;

  private javax.inject.Provider<DrawerIndividualRepository> individualRepositoryProvider;

  private javax.inject.Provider<DrawerFeatureRepository> featureRepositoryProvider;

  private javax.inject.Provider<DrawerNotificationRepository> notificationRepositoryProvider;

  /**
   * Only assigns the twelve providers and calls none of them, so building the factory creates no
   * use case or repository. Resolution is deferred to get.
   */
  public GetDrawerUiStateUseCase_Factory(javax.inject.Provider<GetTopLevelDrawerUiStateUseCase> getTopLevelDrawerUiStateUseCaseProvider,
      javax.inject.Provider<GetManageRecordsUiStateUseCase> getManageRecordsUiStateUseCaseProvider,
      javax.inject.Provider<GetFinanceDrawerUiStateUseCase> getFinanceDrawerUiStateUseCaseProvider,
      javax.inject.Provider<GetMissionaryDrawerUiStateUseCase> getMissionaryDrawerUiStateUseCaseProvider,
      javax.inject.Provider<GetTempleAndFamilyHistoryDrawerUiStateUseCase> getTempleAndFamilyDrawerHistoryUiStateUseCaseProvider,
      javax.inject.Provider<GetReportsDrawerUiStateUseCase> getReportsDrawerUiStateUseCaseProvider,
      javax.inject.Provider<GetMinisteringDrawerUiStateUseCase> getMinisteringDrawerUiStateUseCaseProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<DrawerSettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DrawerIndividualRepository> individualRepositoryProvider,
      javax.inject.Provider<DrawerFeatureRepository> featureRepositoryProvider,
      javax.inject.Provider<DrawerNotificationRepository> notificationRepositoryProvider) {
    this.getTopLevelDrawerUiStateUseCaseProvider = getTopLevelDrawerUiStateUseCaseProvider;
    this.getManageRecordsUiStateUseCaseProvider = getManageRecordsUiStateUseCaseProvider;
    this.getFinanceDrawerUiStateUseCaseProvider = getFinanceDrawerUiStateUseCaseProvider;
    this.getMissionaryDrawerUiStateUseCaseProvider = getMissionaryDrawerUiStateUseCaseProvider;
    this.getTempleAndFamilyDrawerHistoryUiStateUseCaseProvider = getTempleAndFamilyDrawerHistoryUiStateUseCaseProvider;
    this.getReportsDrawerUiStateUseCaseProvider = getReportsDrawerUiStateUseCaseProvider;
    this.getMinisteringDrawerUiStateUseCaseProvider = getMinisteringDrawerUiStateUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Each provider is called exactly once per get, top to bottom in the same order as the fields.
    // Whether a call returns a shared or a new object depends on that provider's scoping, not on
    // this factory.
    GetTopLevelDrawerUiStateUseCase getTopLevelDrawerUiStateUseCase = getTopLevelDrawerUiStateUseCaseProvider.get();
    GetManageRecordsUiStateUseCase getManageRecordsUiStateUseCase = getManageRecordsUiStateUseCaseProvider.get();
    GetFinanceDrawerUiStateUseCase getFinanceDrawerUiStateUseCase = getFinanceDrawerUiStateUseCaseProvider.get();
    GetMissionaryDrawerUiStateUseCase getMissionaryDrawerUiStateUseCase = getMissionaryDrawerUiStateUseCaseProvider.get();
    GetTempleAndFamilyHistoryDrawerUiStateUseCase getTempleAndFamilyHistoryDrawerUiStateUseCase = getTempleAndFamilyDrawerHistoryUiStateUseCaseProvider.get();
    GetReportsDrawerUiStateUseCase getReportsDrawerUiStateUseCase = getReportsDrawerUiStateUseCaseProvider.get();
    GetMinisteringDrawerUiStateUseCase getMinisteringDrawerUiStateUseCase = getMinisteringDrawerUiStateUseCaseProvider.get();
    // Analytics and the settings and notification repositories are also injected into
    // DrawerViewModel through DrawerViewModel_Factory. Whether the two consumers see the same
    // objects is decided by how those providers are scoped.
    Analytics analytics = analyticsProvider.get();
    DrawerSettingsRepository settingsRepository = settingsRepositoryProvider.get();
    DrawerIndividualRepository individualRepository = individualRepositoryProvider.get();
    DrawerFeatureRepository featureRepository = featureRepositoryProvider.get();
    DrawerNotificationRepository notificationRepository = notificationRepositoryProvider.get();
    // All twelve values go in positionally, with the seven section use cases first and then
    // analytics, settings, individual, feature and notification. This order must match the
    // GetDrawerUiStateUseCase constructor exactly, and a new use case is returned on every call.
    return new GetDrawerUiStateUseCase(getTopLevelDrawerUiStateUseCase, getManageRecordsUiStateUseCase, getFinanceDrawerUiStateUseCase, getMissionaryDrawerUiStateUseCase, getTempleAndFamilyHistoryDrawerUiStateUseCase, getReportsDrawerUiStateUseCase, getMinisteringDrawerUiStateUseCase, analytics, settingsRepository, individualRepository, featureRepository, notificationRepository);
  }

}
