/*
 * Fills the six dependency fields of a ServingMissionariesFragment from providers held since
 * construction. On each injectMembers call, a value is fetched from every provider. Analytics, the
 * security manager and internal intents go through the ToolsFragment injector's static setters.
 * External intents, email util and user prefs are set through this class's own static setters, one
 * field each.
 */
package org.valnoria.ldstools.ux.missionary.serving;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.EmailUtil;

public final class ServingMissionariesFragment_MembersInjector implements MembersInjector<ServingMissionariesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * Only stores the six providers; none is queried until injectMembers runs.
   */
  public ServingMissionariesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static MembersInjector<ServingMissionariesFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new ServingMissionariesFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, externalIntentsProvider, emailUtilProvider, userPrefsProvider);
  }

  @Override
  public void injectMembers(ServingMissionariesFragment instance) {
    // Base-class fields are assigned first, then the three fragment fields. Values are fetched per
    // call, so re-injecting a fragment asks every provider again and replaces all six fields.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
  }

  /**
   * Each of these static setters assigns one field directly, so that field must be reachable from
   * this package. A setter can be called alone to set its field without changing the other five.
   */
  public static void injectExternalIntents(ServingMissionariesFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectEmailUtil(ServingMissionariesFragment instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  public static void injectUserPrefs(ServingMissionariesFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }
}
