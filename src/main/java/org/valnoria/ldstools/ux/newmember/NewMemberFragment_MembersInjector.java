/*
 * Fills NewMemberFragment's injected fields from four Providers. injectMembers first sets the
 * three fields shared with ToolsFragment, using that class's static injectors, and then sets the
 * fragment's own actionableListItemsMenuUtil. Each Provider is asked once per injectMembers call,
 * so binding scopes decide whether instances are shared between fragments. The static create and
 * injectActionableListItemsMenuUtil let other wiring build this injector or set that one field
 * alone.
 */
package org.valnoria.ldstools.ux.newmember;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;

public final class NewMemberFragment_MembersInjector implements MembersInjector<NewMemberFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Fully qualified so it does not clash with java.lang.SecurityManager, which every Java file
   * imports implicitly.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  public NewMemberFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
  }

  public static MembersInjector<NewMemberFragment> create(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    return new NewMemberFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, actionableListItemsMenuUtilProvider);
  }

  @Override
  public void injectMembers(NewMemberFragment instance) {
    // Superclass fields are set before the subclass field, following member injection's
    // superclass-first order.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    // Only this field belongs to NewMemberFragment itself; the three lines above serve its
    // ToolsFragment base.
    injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
  }

  public static void injectActionableListItemsMenuUtil(NewMemberFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    // Writes the field directly, so actionableListItemsMenuUtil must stay non-private and visible
    // within this package.
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }
}
