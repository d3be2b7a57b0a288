/*
 * Fills the dependency fields of a MembersMovedInFragment. injectMembers sets the analytics,
 * security manager and internal intents fields through ToolsFragment_MembersInjector's static
 * helpers, then the list menu helper and the date helper through this class's own setters. Each of
 * the five providers is queried once per injectMembers call.
 */
package org.valnoria.ldstools.ux.members.movedin;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.util.DateUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembersMovedInFragment_MembersInjector implements MembersInjector<MembersMovedInFragment> {
  // This and the next two providers serve the fields written by ToolsFragment_MembersInjector; the
  // last two serve fields written here.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public MembersMovedInFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  // Static equivalent of the constructor, typed as the MembersInjector interface so callers need
  // not know this class.
  public static MembersInjector<MembersMovedInFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new MembersMovedInFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, actionableListItemsMenuUtilProvider, dateUtilProvider);
  }

  // Has to run before the fragment uses any of these five fields; a second call replaces each one
  // with the provider's current result.
  @Override
  public void injectMembers(MembersMovedInFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    // Provider results are stored without null checks, so a provider returning null leaves that
    // field null.
    injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  // Assigns the field directly, which requires actionableListItemsMenuUtil and dateUtil on the
  // fragment to be accessible from this package; a private field would not compile here.
  public static void injectActionableListItemsMenuUtil(MembersMovedInFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }

  public static void injectDateUtil(MembersMovedInFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
