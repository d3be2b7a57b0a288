/*
 * Fills the injectable fields of a BirthdayListByAgeFragment from four providers kept since
 * construction. Each injectMembers call asks every provider for a value once. The first three
 * values go through the ToolsFragment_MembersInjector helpers. The fourth is written to
 * actionableListItemsMenuUtil by this class's own static setter. Whether a call gets a fresh or a
 * shared object depends only on each provider.
 */
package org.valnoria.ldstools.ux.birthday.age;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BirthdayListByAgeFragment_MembersInjector implements MembersInjector<BirthdayListByAgeFragment> {
  // Providers are stored rather than values, so the objects are resolved at each injectMembers
  // call, not when the injector is built.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  public BirthdayListByAgeFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
  }

  // Static counterpart of the constructor, returning the injector through the MembersInjector
  // interface.
  public static MembersInjector<BirthdayListByAgeFragment> create(
      Provider<Analytics> analyticsProvider, Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    return new BirthdayListByAgeFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, actionableListItemsMenuUtilProvider);
  }

  @Override
  public void injectMembers(BirthdayListByAgeFragment instance) {
    // The three shared fields are set through ToolsFragment_MembersInjector, which the date list
    // injector also uses for the same three fields.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
  }

  // Public and static so the field can be set without an injector instance; it assigns directly,
  // so a null argument is stored unchanged.
  public static void injectActionableListItemsMenuUtil(BirthdayListByAgeFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }
}
