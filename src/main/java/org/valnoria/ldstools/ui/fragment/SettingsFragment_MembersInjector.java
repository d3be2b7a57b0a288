/*
 * Sets fifteen fields of a SettingsFragment from fifteen Providers that are captured once, through
 * create or the constructor. On each injectMembers call, every provider's get() is called once in
 * a fixed order. Each result goes to a static inject method that does a plain field assignment.
 * The static methods can also be called on their own to set a single field, for example with a
 * substitute object. The providers are the only state the injector keeps between calls.
 */
package org.valnoria.ldstools.ui.fragment;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.AdditionalSecurityUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.FakeDataGenerator;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are stored instead of resolved values, so each injectMembers call asks for an
   * instance again. Whether get() hands back a shared object or a new one depends on how that
   * binding is scoped in the Dagger graph.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsPinPrefs> ldsPinPrefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<FakeDataGenerator> fakeDataGeneratorProvider;

  private final Provider<LDSAccountPrefs> ldsAccountPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * The constructor only stores the providers and calls no get(), so building the injector
   * resolves nothing. No provider is checked for null here, so a null provider only fails with a
   * NullPointerException when injectMembers reaches its get() call.
   */
  public SettingsFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<LdsPinPrefs> ldsPinPrefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<FileUtil> fileUtilProvider,
      Provider<FakeDataGenerator> fakeDataGeneratorProvider,
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider, Provider<Analytics> analyticsProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<Application> applicationProvider, Provider<DateUtil> dateUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.ldsPinPrefsProvider = ldsPinPrefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.additionalSecurityUtilProvider = additionalSecurityUtilProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.fakeDataGeneratorProvider = fakeDataGeneratorProvider;
    this.ldsAccountPrefsProvider = ldsAccountPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
    this.applicationProvider = applicationProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  /**
   * The factory takes the providers in the same order as the constructor and forwards them
   * unchanged. All fifteen provider types differ, so passing two of them in the wrong order is a
   * compile error rather than a silent mix-up.
   */
  public static MembersInjector<SettingsFragment> create(Provider<Prefs> prefsProvider,
      Provider<LdsPinPrefs> ldsPinPrefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<AdditionalSecurityUtil> additionalSecurityUtilProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<FileUtil> fileUtilProvider,
      Provider<FakeDataGenerator> fakeDataGeneratorProvider,
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider, Provider<Analytics> analyticsProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<Application> applicationProvider, Provider<DateUtil> dateUtilProvider) {
    return new SettingsFragment_MembersInjector(prefsProvider, ldsPinPrefsProvider, internalIntentsProvider, ldsToolsServicesProvider, additionalSecurityUtilProvider, syncUtilProvider, fileUtilProvider, fakeDataGeneratorProvider, ldsAccountPrefsProvider, analyticsProvider, httpLoggingInterceptorProvider, ldsToolsConfigProvider, templeRecommendUtilProvider, applicationProvider, dateUtilProvider);
  }

  /**
   * Each call resolves all fifteen providers once, top to bottom, and overwrites every field, so
   * calling it twice replaces the first set of references. If a get() throws, the fields above it
   * are already assigned and the ones below keep their old values, which is null on a new
   * fragment. A null returned by a provider is stored without a check.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    // The order of these calls only decides which get() runs first. No assignment reads another
    // field, so reordering them changes nothing except which fields are set when a provider throws
    // partway through.
    injectPrefs(instance, prefsProvider.get());
    injectLdsPinPrefs(instance, ldsPinPrefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectLdsToolsServices(instance, ldsToolsServicesProvider.get());
    injectAdditionalSecurityUtil(instance, additionalSecurityUtilProvider.get());
    injectSyncUtil(instance, syncUtilProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectFakeDataGenerator(instance, fakeDataGeneratorProvider.get());
    injectLdsAccountPrefs(instance, ldsAccountPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectHttpLoggingInterceptor(instance, httpLoggingInterceptorProvider.get());
    injectLdsToolsConfig(instance, ldsToolsConfigProvider.get());
    injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  /**
   * Each static inject method writes straight to the fragment's field, so that field must be
   * visible to this package and cannot be private. The value is stored as given, null included,
   * and a later injectMembers call replaces it.
   */
  public static void injectPrefs(SettingsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectLdsPinPrefs(SettingsFragment instance, LdsPinPrefs ldsPinPrefs) {
    instance.ldsPinPrefs = ldsPinPrefs;
  }

  public static void injectInternalIntents(SettingsFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectLdsToolsServices(SettingsFragment instance,
      LDSToolsServices ldsToolsServices) {
    instance.ldsToolsServices = ldsToolsServices;
  }

  public static void injectAdditionalSecurityUtil(SettingsFragment instance,
      AdditionalSecurityUtil additionalSecurityUtil) {
    instance.additionalSecurityUtil = additionalSecurityUtil;
  }

  public static void injectSyncUtil(SettingsFragment instance, SyncUtil syncUtil) {
    instance.syncUtil = syncUtil;
  }

  /**
   * Like the others, this method is public and static, so a test or another injector can set just
   * this one field without building the other fourteen providers.
   */
  public static void injectFileUtil(SettingsFragment instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectFakeDataGenerator(SettingsFragment instance,
      FakeDataGenerator fakeDataGenerator) {
    instance.fakeDataGenerator = fakeDataGenerator;
  }

  public static void injectLdsAccountPrefs(SettingsFragment instance,
      LDSAccountPrefs ldsAccountPrefs) {
    instance.ldsAccountPrefs = ldsAccountPrefs;
  }

  public static void injectAnalytics(SettingsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectHttpLoggingInterceptor(SettingsFragment instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    instance.httpLoggingInterceptor = httpLoggingInterceptor;
  }

  public static void injectLdsToolsConfig(SettingsFragment instance,
      LDSToolsConfig ldsToolsConfig) {
    instance.ldsToolsConfig = ldsToolsConfig;
  }

  public static void injectTempleRecommendUtil(SettingsFragment instance,
      TempleRecommendUtil templeRecommendUtil) {
    instance.templeRecommendUtil = templeRecommendUtil;
  }

  public static void injectApplication(SettingsFragment instance, Application application) {
    instance.application = application;
  }

  /**
   * This is the last field assigned by injectMembers. When the method returns normally, all
   * fifteen fields hold whatever the providers returned on that call.
   */
  public static void injectDateUtil(SettingsFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
