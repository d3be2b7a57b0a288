/*
 * Fills the injectable fields of a CustomListSelectionFragment from four Dagger providers. The
 * injector keeps one Provider per dependency, passed in through the constructor or the static
 * create method. Each call to injectMembers asks every provider for a value. The analytics,
 * security manager and internal intents values go through the ToolsFragment_MembersInjector
 * helpers first, and then the fragment's own workScheduler field is set.
 */
package org.valnoria.ldstools.ux.customlist.selection;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.work.WorkScheduler;

public final class CustomListSelectionFragment_MembersInjector implements MembersInjector<CustomListSelectionFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  /**
   * Like the other fields, this keeps the provider, so the scheduler is only obtained during
   * injectMembers.
   */
  private final Provider<WorkScheduler> workSchedulerProvider;

  public CustomListSelectionFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  public static MembersInjector<CustomListSelectionFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new CustomListSelectionFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, workSchedulerProvider);
  }

  /**
   * Call this before the fragment uses any of these fields. Calling it again re-reads every
   * provider and replaces the fields with whatever they return at that moment.
   */
  @Override
  public void injectMembers(CustomListSelectionFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectWorkScheduler(instance, workSchedulerProvider.get());
  }

  /**
   * Assigns the package-visible workScheduler field directly, with no null check, and works
   * without an injector instance.
   */
  public static void injectWorkScheduler(CustomListSelectionFragment instance,
      WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }
}
