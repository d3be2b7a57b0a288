/*
 * Fills the injectable fields of a BirthdayListByDateFragment from six providers given at
 * construction. Each injectMembers call reads every provider once. The first three values go
 * through the ToolsFragment_MembersInjector helpers. actionableListItemsMenuUtil, dateUtil and
 * stringUtil are then set through this class's own static setters. Compared with the age list
 * injector, the only difference is the two extra DateUtil and StringUtil fields.
 */
package org.valnoria.ldstools.ux.birthday.date;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BirthdayListByDateFragment_MembersInjector implements MembersInjector<BirthdayListByDateFragment> {
  // Providers are stored rather than values, so objects are resolved at each injectMembers call.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  // DateUtil and StringUtil are injected into this fragment directly. In the age package they
  // reach only the view model, through its assisted factory.
  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  public BirthdayListByDateFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
  }

  // Static counterpart of the constructor; its six arguments keep the constructor's order.
  public static MembersInjector<BirthdayListByDateFragment> create(
      Provider<Analytics> analyticsProvider, Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    return new BirthdayListByDateFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, actionableListItemsMenuUtilProvider, dateUtilProvider, stringUtilProvider);
  }

  @Override
  public void injectMembers(BirthdayListByDateFragment instance) {
    // The three shared fields are set first via ToolsFragment_MembersInjector, then this
    // fragment's own three fields.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectStringUtil(instance, stringUtilProvider.get());
  }

  // Public and static so the field can be set without an injector instance; it assigns directly,
  // so null is stored unchanged.
  public static void injectActionableListItemsMenuUtil(BirthdayListByDateFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }

  // Same direct-assignment pattern as the other setters, for the fragment's dateUtil field.
  public static void injectDateUtil(BirthdayListByDateFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  // Same direct-assignment pattern, for the fragment's stringUtil field.
  public static void injectStringUtil(BirthdayListByDateFragment instance, StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
