/*
 * Fills the injectable fields of an EventViewFragment from five providers. injectMembers first
 * sets three fields that belong to ToolsFragment, through that class's static inject methods. It
 * then sets the two fields declared for this fragment through its own static helpers. Each
 * provider's get is called once per injectMembers call, in that order.
 */
package org.valnoria.ldstools.ux.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.AddressUtil;

public final class EventViewFragment_MembersInjector implements MembersInjector<EventViewFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Written with its full package name because java.lang.SecurityManager is imported implicitly.
   * The simple name SecurityManager would therefore refer to the JDK class.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  public EventViewFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<AddressUtil> addressUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.addressUtilProvider = addressUtilProvider;
  }

  /**
   * Static factory returning a new injector over the given providers. It neither validates nor
   * calls them.
   */
  public static MembersInjector<EventViewFragment> create(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<AddressUtil> addressUtilProvider) {
    return new EventViewFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, externalIntentsProvider, addressUtilProvider);
  }

  /**
   * Inherited fields are set before the fragment's own. Every provider is invoked on each call, so
   * injecting the same fragment twice replaces all five fields with fresh values from the
   * providers.
   */
  @Override
  public void injectMembers(EventViewFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
  }

  /**
   * Assigns the field directly, so externalIntents must stay non-private and visible from this
   * package for this to compile.
   */
  public static void injectExternalIntents(EventViewFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Same direct field write as injectExternalIntents. A null addressUtil is stored as is.
   */
  public static void injectAddressUtil(EventViewFragment instance, AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }
}
