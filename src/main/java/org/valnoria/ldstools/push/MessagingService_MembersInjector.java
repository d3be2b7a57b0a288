/*
 * Fills six fields of a MessagingService from Dagger providers. The constructor, or create, stores
 * one provider per dependency. injectMembers then asks each provider for a value and passes it to
 * a static setter. Each setter assigns the matching field of the service directly, so those fields
 * have to stay reachable from this package. The fields are written in a fixed order, from work
 * scheduler to app scope, and no setter reads a field another has set.
 */
package org.valnoria.ldstools.push;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope;
import org.valnoria.ldstools.model.repository.UserRepository;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;
import org.valnoria.ldstools.work.WorkScheduler;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Provider for the coroutine scope that injectAppScope writes, which is the one setter carrying
   * the ApplicationScope annotation.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  public MessagingService_MembersInjector(Provider<WorkScheduler> workSchedulerProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.workSchedulerProvider = workSchedulerProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.appScopeProvider = appScopeProvider;
  }

  /**
   * Does the same as calling the constructor, but hands the result back as a plain MembersInjector
   * rather than this concrete class.
   */
  public static MembersInjector<MessagingService> create(
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new MessagingService_MembersInjector(workSchedulerProvider, ldsToolsServicesProvider, internalIntentsProvider, userRepositoryProvider, analyticsProvider, appScopeProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectWorkScheduler(instance, workSchedulerProvider.get());
    injectLdsToolsServices(instance, ldsToolsServicesProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppScope(instance, appScopeProvider.get());
  }

  public static void injectWorkScheduler(MessagingService instance, WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }

  public static void injectLdsToolsServices(MessagingService instance,
      LDSToolsServices ldsToolsServices) {
    instance.ldsToolsServices = ldsToolsServices;
  }

  public static void injectInternalIntents(MessagingService instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectUserRepository(MessagingService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalytics(MessagingService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * InjectedFieldSignature names the exact field this setter writes, MessagingService.appScope.
   * ApplicationScope marks which CoroutineScope binding belongs in it.
   */
  @ApplicationScope
  @InjectedFieldSignature("org.valnoria.ldstools.push.MessagingService.appScope")
  public static void injectAppScope(MessagingService instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }
}
