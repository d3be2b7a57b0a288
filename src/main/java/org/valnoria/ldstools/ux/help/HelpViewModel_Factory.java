/*
 * Builds HelpViewModel objects through Dagger's Factory interface. The constructor stores four
 * providers. get() resolves each of them and forwards the values to newInstance, which calls the
 * HelpViewModel constructor. create wraps a set of providers in a new factory, and newInstance
 * serves callers that already hold the dependencies.
 */
package org.valnoria.ldstools.ux.help;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.util.TipsUtil;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  /**
   * Each field is read only in get(), so resolving a dependency is put off until a view model is
   * requested.
   */
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<FeatureRepository> featureRepositoryProvider;

  public HelpViewModel_Factory(Provider<InternalIntents> internalIntentsProvider,
      Provider<TipsUtil> tipsUtilProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeatureRepository> featureRepositoryProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.tipsUtilProvider = tipsUtilProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
  }

  @Override
  public HelpViewModel get() {
    // The providers are queried in constructor order: intents, tips, settings, features. A
    // provider that throws stops construction before any HelpViewModel exists.
    return newInstance(internalIntentsProvider.get(), tipsUtilProvider.get(), settingsRepositoryProvider.get(), featureRepositoryProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<InternalIntents> internalIntentsProvider,
      Provider<TipsUtil> tipsUtilProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeatureRepository> featureRepositoryProvider) {
    // There is no caching, so each call yields a distinct factory over the same providers.
    return new HelpViewModel_Factory(internalIntentsProvider, tipsUtilProvider, settingsRepositoryProvider, featureRepositoryProvider);
  }

  public static HelpViewModel newInstance(InternalIntents internalIntents, TipsUtil tipsUtil,
      SettingsRepository settingsRepository, FeatureRepository featureRepository) {
    // The arguments are passed through unchanged. Any check on them is left to HelpViewModel.
    return new HelpViewModel(internalIntents, tipsUtil, settingsRepository, featureRepository);
  }
}
