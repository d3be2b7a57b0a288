/*
 * Fills a VisibilityEditFragment's injected members. The bus, analytics and coroutine context
 * provider go through the LDSToolsFragment injector's static methods, and editProfileUtil is
 * assigned directly. Each injectMembers call asks every Provider for a value, so whether instances
 * are shared depends on how those providers are scoped.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class VisibilityEditFragment_MembersInjector
    implements MembersInjector<VisibilityEditFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<EditProfileUtil> editProfileUtilProvider;

  public VisibilityEditFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<EditProfileUtil> editProfileUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.editProfileUtilProvider = editProfileUtilProvider;
  }

  public static MembersInjector<VisibilityEditFragment> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<EditProfileUtil> editProfileUtilProvider) {
    return new VisibilityEditFragment_MembersInjector(
        busProvider, analyticsProvider, ccProvider, editProfileUtilProvider);
  }

  @Override
  public void injectMembers(VisibilityEditFragment instance) {
    // The base-class members are set before editProfileUtil, although none of these assignments
    // depends on another.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectEditProfileUtil(instance, editProfileUtilProvider.get());
  }

  /**
   * The method is static so the field can be set without an injector instance. The fragment reads
   * this field in onActivityCreated right after injection.
   */
  public static void injectEditProfileUtil(
      VisibilityEditFragment instance, EditProfileUtil editProfileUtil) {
    instance.editProfileUtil = editProfileUtil;
  }
}
