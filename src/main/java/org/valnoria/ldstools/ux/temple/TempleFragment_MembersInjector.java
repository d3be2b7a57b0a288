/*
 * Fills the injected fields of a TempleFragment. Three of the values (analytics, a security
 * manager and internal intents) belong to the ToolsFragment parent, so injectMembers delegates
 * them to the static setters in ToolsFragment_MembersInjector. It then sets templeRepository
 * itself through injectTempleRepository. The providers are stored at construction without being
 * resolved. Each provider is asked for a value once per injectMembers call, in field order.
 */
package org.valnoria.ldstools.ux.temple;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.temple.TempleRepository;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;

public final class TempleFragment_MembersInjector implements MembersInjector<TempleFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * The fully qualified type keeps this security manager apart from java.lang.SecurityManager,
   * which is implicitly imported in every Java file.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<TempleRepository> templeRepositoryProvider;

  public TempleFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<TempleRepository> templeRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.templeRepositoryProvider = templeRepositoryProvider;
  }

  public static MembersInjector<TempleFragment> create(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<TempleRepository> templeRepositoryProvider) {
    return new TempleFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, templeRepositoryProvider);
  }

  @Override
  public void injectMembers(TempleFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    // The subclass field is set after the parent's fields. injectTempleRepository is static, so it
    // can also be called directly with a ready repository, without an injector instance.
    injectTempleRepository(instance, templeRepositoryProvider.get());
  }

  public static void injectTempleRepository(TempleFragment instance,
      TempleRepository templeRepository) {
    instance.templeRepository = templeRepository;
  }
}
