/*
 * Injects thirteen dependencies into a SettingsFragment: preference, config, intent, service,
 * utility, analytics and security objects. The constructor, or the static create, stores one
 * Provider per field. injectMembers then calls each provider's get in a fixed order and hands the
 * result to a matching static setter, which assigns the fragment's field. Those setters can also
 * be called alone to set one field without any provider.
 */
package org.valnoria.ldstools.ux.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.WamPrefs;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.prefs.DevicePrefs;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.mobile.util.LdsDeviceUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // Each provider field is read only inside injectMembers. Holding providers rather than values
  // defers resolving every dependency until a fragment is actually injected.
  private final Provider<Prefs> prefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<WamPrefs> wamPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  // The field and setter use the name deviceUtil while the type is LdsDeviceUtil, so the fragment
  // field written is deviceUtil.
  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  private final Provider<SecurityManager> securityManagerProvider;

  // No argument is checked here. A null provider surfaces as a NullPointerException only when
  // injectMembers reaches its get call, after the fields before it have been set.
  public SettingsFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DevicePrefs> devicePrefsProvider,
      Provider<SyncPrefs> syncPrefsProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider, Provider<FileUtil> fileUtilProvider,
      Provider<WamPrefs> wamPrefsProvider, Provider<Analytics> analyticsProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<SecurityManager> securityManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.devicePrefsProvider = devicePrefsProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.wamPrefsProvider = wamPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
    this.deviceUtilProvider = deviceUtilProvider;
    this.securityManagerProvider = securityManagerProvider;
  }

  // Forwards straight to the constructor with the same argument order. Each argument is a Provider
  // of a distinct type, so a swapped pair fails to compile rather than filling the wrong field.
  public static MembersInjector<SettingsFragment> create(Provider<Prefs> prefsProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DevicePrefs> devicePrefsProvider,
      Provider<SyncPrefs> syncPrefsProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider, Provider<FileUtil> fileUtilProvider,
      Provider<WamPrefs> wamPrefsProvider, Provider<Analytics> analyticsProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<SecurityManager> securityManagerProvider) {
    return new SettingsFragment_MembersInjector(prefsProvider, userPrefsProvider, devicePrefsProvider, syncPrefsProvider, toolsConfigProvider, internalIntentsProvider, ldsToolsServicesProvider, fileUtilProvider, wamPrefsProvider, analyticsProvider, templeRecommendUtilProvider, deviceUtilProvider, securityManagerProvider);
  }

  // Each get call runs right before its setter. If one provider throws, for example the sixth one
  // for InternalIntents, the five fields above it are already set and the seven below stay
  // untouched.
  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each get call is made fresh for every injection, so whether two fragments share an object
    // depends on the binding's scope, not on this class.
    injectPrefs(instance, prefsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectDevicePrefs(instance, devicePrefsProvider.get());
    injectSyncPrefs(instance, syncPrefsProvider.get());
    injectToolsConfig(instance, toolsConfigProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectLdsToolsServices(instance, ldsToolsServicesProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectWamPrefs(instance, wamPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    injectDeviceUtil(instance, deviceUtilProvider.get());
    injectSecurityManager(instance, securityManagerProvider.get());
  }

  // A plain field assignment with no null check: a null value is stored as is, and a null instance
  // throws NullPointerException.
  public static void injectPrefs(SettingsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUserPrefs(SettingsFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectDevicePrefs(SettingsFragment instance, DevicePrefs devicePrefs) {
    instance.devicePrefs = devicePrefs;
  }

  public static void injectSyncPrefs(SettingsFragment instance, SyncPrefs syncPrefs) {
    instance.syncPrefs = syncPrefs;
  }

  public static void injectToolsConfig(SettingsFragment instance, ToolsConfig toolsConfig) {
    instance.toolsConfig = toolsConfig;
  }

  public static void injectInternalIntents(SettingsFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectLdsToolsServices(SettingsFragment instance,
      LDSToolsServices ldsToolsServices) {
    instance.ldsToolsServices = ldsToolsServices;
  }

  public static void injectFileUtil(SettingsFragment instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectWamPrefs(SettingsFragment instance, WamPrefs wamPrefs) {
    instance.wamPrefs = wamPrefs;
  }

  public static void injectAnalytics(SettingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTempleRecommendUtil(SettingsFragment instance,
      TempleRecommendUtil templeRecommendUtil) {
    instance.templeRecommendUtil = templeRecommendUtil;
  }

  public static void injectDeviceUtil(SettingsFragment instance, LdsDeviceUtil deviceUtil) {
    instance.deviceUtil = deviceUtil;
  }

  // Like the other setters it is public and static, so code holding a SecurityManager can set this
  // one field without building the injector or its twelve other providers.
  public static void injectSecurityManager(SettingsFragment instance,
      SecurityManager securityManager) {
    instance.securityManager = securityManager;
  }
}
