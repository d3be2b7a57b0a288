/*
 * Supplies InvalidCredentialsInterceptor instances to Dagger, each built around a
 * ToolsNotificationManager taken from a provider. create() wraps the provider, get() resolves it
 * at call time and newInstance() does the construction, so the dependency is not looked up until
 * an interceptor is requested.
 */
package org.valnoria.ldstools.model.webservice.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.notification.ToolsNotificationManager;

public final class InvalidCredentialsInterceptor_Factory implements Factory<InvalidCredentialsInterceptor> {
  private final Provider<ToolsNotificationManager> notificationManagerProvider;

  public InvalidCredentialsInterceptor_Factory(
      Provider<ToolsNotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public InvalidCredentialsInterceptor get() {
    return newInstance(notificationManagerProvider.get());
  }

  public static InvalidCredentialsInterceptor_Factory create(
      Provider<ToolsNotificationManager> notificationManagerProvider) {
    return new InvalidCredentialsInterceptor_Factory(notificationManagerProvider);
  }

  /**
   * Static and provider-free, so code that already holds a ToolsNotificationManager can build an
   * interceptor directly.
   */
  public static InvalidCredentialsInterceptor newInstance(
      ToolsNotificationManager notificationManager) {
    return new InvalidCredentialsInterceptor(notificationManager);
  }
}
