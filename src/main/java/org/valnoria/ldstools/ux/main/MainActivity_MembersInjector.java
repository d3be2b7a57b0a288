/*
 * Fills thirteen fields of a MainActivity from Dagger Providers. create or the constructor stores
 * one provider per field. Each injectMembers call then asks every provider for a value and assigns
 * it through a matching public static setter. The injector holds no state beyond those providers,
 * so one injector can serve any number of activities. Nothing here checks the values, and nothing
 * here orders injection relative to the activity's own lifecycle. Whoever calls injectMembers
 * decides when the fields become usable.
 */
package org.valnoria.ldstools.ux.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.report.QuarterlyReportMessageManager;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendReminderManager;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;
import org.valnoria.ldstools.util.OnboardingUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.TipsUtil;
import org.valnoria.ldstools.util.UpdateUtil;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field, all final and held for the life of this injector. Every
   * injectMembers call queries each of them again.
   */
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<UpdateUtil> updateUtilProvider;

  private final Provider<OnboardingUtil> onboardingUtilProvider;

  private final Provider<SecurityManager> securityManagerProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<TempleRecommendReminderManager> templeRecommendReminderManagerProvider;

  private final Provider<QuarterlyReportMessageManager> quarterlyReportMessageManagerProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  /**
   * Last provider in both the field list and the constructor list, and the last one queried by
   * injectMembers.
   */
  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  /**
   * Parameters map one-to-one and in order to the fields. All thirteen types are distinct, so two
   * providers passed in swapped order fail to compile rather than reaching the wrong field.
   */
  public MainActivity_MembersInjector(Provider<InternalIntents> internalIntentsProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<UpdateUtil> updateUtilProvider, Provider<OnboardingUtil> onboardingUtilProvider,
      Provider<SecurityManager> securityManagerProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<TempleRecommendReminderManager> templeRecommendReminderManagerProvider,
      Provider<QuarterlyReportMessageManager> quarterlyReportMessageManagerProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.tipsUtilProvider = tipsUtilProvider;
    this.updateUtilProvider = updateUtilProvider;
    this.onboardingUtilProvider = onboardingUtilProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.templeRecommendReminderManagerProvider = templeRecommendReminderManagerProvider;
    this.quarterlyReportMessageManagerProvider = quarterlyReportMessageManagerProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
  }

  /**
   * Only forwards to the constructor in the same parameter order. It returns the MembersInjector
   * interface, so callers depend on injectMembers alone.
   */
  public static MembersInjector<MainActivity> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<UpdateUtil> updateUtilProvider, Provider<OnboardingUtil> onboardingUtilProvider,
      Provider<SecurityManager> securityManagerProvider, Provider<ToolsConfig> toolsConfigProvider,
      Provider<TempleRecommendReminderManager> templeRecommendReminderManagerProvider,
      Provider<QuarterlyReportMessageManager> quarterlyReportMessageManagerProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider) {
    return new MainActivity_MembersInjector(internalIntentsProvider, playServicesUtilProvider, tipsUtilProvider, updateUtilProvider, onboardingUtilProvider, securityManagerProvider, toolsConfigProvider, templeRecommendReminderManagerProvider, quarterlyReportMessageManagerProvider, individualRepositoryProvider, settingsRepositoryProvider, externalIntentsProvider, ldsToolsServicesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order of these lines fixes the order in which providers are asked, so providers with
    // side effects in get always run in this same sequence.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPlayServicesUtil(instance, playServicesUtilProvider.get());
    injectTipsUtil(instance, tipsUtilProvider.get());
    injectUpdateUtil(instance, updateUtilProvider.get());
    injectOnboardingUtil(instance, onboardingUtilProvider.get());
    // SecurityManager here is the type imported from the model.security package. A single-type
    // import shadows java.lang.SecurityManager throughout this file.
    injectSecurityManager(instance, securityManagerProvider.get());
    injectToolsConfig(instance, toolsConfigProvider.get());
    injectTempleRecommendReminderManager(instance, templeRecommendReminderManagerProvider.get());
    injectQuarterlyReportMessageManager(instance, quarterlyReportMessageManagerProvider.get());
    injectIndividualRepository(instance, individualRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectLdsToolsServices(instance, ldsToolsServicesProvider.get());
  }

  /**
   * Each static inject method is a single field assignment and is public, so a caller can set one
   * dependency from an instance it already holds. The target fields on MainActivity must be at
   * least package-visible for these writes to compile.
   */
  public static void injectInternalIntents(MainActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPlayServicesUtil(MainActivity instance,
      PlayServicesUtil playServicesUtil) {
    instance.playServicesUtil = playServicesUtil;
  }

  public static void injectTipsUtil(MainActivity instance, TipsUtil tipsUtil) {
    instance.tipsUtil = tipsUtil;
  }

  public static void injectUpdateUtil(MainActivity instance, UpdateUtil updateUtil) {
    instance.updateUtil = updateUtil;
  }

  public static void injectOnboardingUtil(MainActivity instance, OnboardingUtil onboardingUtil) {
    instance.onboardingUtil = onboardingUtil;
  }

  public static void injectSecurityManager(MainActivity instance,
      SecurityManager securityManager) {
    instance.securityManager = securityManager;
  }

  public static void injectToolsConfig(MainActivity instance, ToolsConfig toolsConfig) {
    instance.toolsConfig = toolsConfig;
  }

  /**
   * Like the other setters, this one overwrites any earlier value and keeps no reference to the
   * previous one.
   */
  public static void injectTempleRecommendReminderManager(MainActivity instance,
      TempleRecommendReminderManager templeRecommendReminderManager) {
    instance.templeRecommendReminderManager = templeRecommendReminderManager;
  }

  public static void injectQuarterlyReportMessageManager(MainActivity instance,
      QuarterlyReportMessageManager quarterlyReportMessageManager) {
    instance.quarterlyReportMessageManager = quarterlyReportMessageManager;
  }

  public static void injectIndividualRepository(MainActivity instance,
      IndividualRepository individualRepository) {
    instance.individualRepository = individualRepository;
  }

  public static void injectSettingsRepository(MainActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectExternalIntents(MainActivity instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * When injectMembers reaches this setter, the twelve earlier fields of the instance are already
   * assigned.
   */
  public static void injectLdsToolsServices(MainActivity instance,
      LDSToolsServices ldsToolsServices) {
    instance.ldsToolsServices = ldsToolsServices;
  }
}
