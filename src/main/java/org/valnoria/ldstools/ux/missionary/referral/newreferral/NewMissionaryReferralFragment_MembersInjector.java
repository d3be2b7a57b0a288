/*
 * Fills the dependency fields of a NewMissionaryReferralFragment from four providers that are held
 * since construction. When injectMembers runs, it asks each provider for a value. The first three
 * values go to the ToolsFragment injector's static setters, which handle the fields the fragment
 * shares with that base. The fourth value, prefs, is set through this class's own static setter.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;

public final class NewMissionaryReferralFragment_MembersInjector implements MembersInjector<NewMissionaryReferralFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Only stores the providers and queries none of them, so any failure in a provider shows up
   * later, inside injectMembers.
   */
  public NewMissionaryReferralFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<Prefs> prefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static entry point that does the same as the constructor and also wraps the providers without
   * calling get() on them.
   */
  public static MembersInjector<NewMissionaryReferralFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<Prefs> prefsProvider) {
    return new NewMissionaryReferralFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, prefsProvider);
  }

  @Override
  public void injectMembers(NewMissionaryReferralFragment instance) {
    // Inherited fields are set before the fragment's own prefs field. Each get() call happens per
    // injection, so injecting the same fragment twice asks every provider again and overwrites the
    // fields.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Assigns the field directly, so prefs must be reachable from this package. It can also be
   * called alone to set prefs without touching the three inherited fields.
   */
  public static void injectPrefs(NewMissionaryReferralFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
