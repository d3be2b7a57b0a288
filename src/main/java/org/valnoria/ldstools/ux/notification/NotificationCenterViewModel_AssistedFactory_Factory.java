/*
 * Dagger factory that produces NotificationCenterViewModel_AssistedFactory objects from two
 * Providers. get delegates to the static newInstance, and the static create builds this factory
 * itself. The Providers are passed through unresolved, so the repository and analytics are created
 * only when the assisted factory builds a view model.
 */
package org.valnoria.ldstools.ux.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.notification.NotificationRepository;

public final class NotificationCenterViewModel_AssistedFactory_Factory implements Factory<NotificationCenterViewModel_AssistedFactory> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public NotificationCenterViewModel_AssistedFactory_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationCenterViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every call and caches nothing.
    return newInstance(notificationRepositoryProvider, analyticsProvider);
  }

  public static NotificationCenterViewModel_AssistedFactory_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new NotificationCenterViewModel_AssistedFactory_Factory(notificationRepositoryProvider, analyticsProvider);
  }

  /**
   * Static so the assisted factory can be built without a Factory instance. The Providers go to
   * its constructor in the same order: repository, then analytics.
   */
  public static NotificationCenterViewModel_AssistedFactory newInstance(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new NotificationCenterViewModel_AssistedFactory(notificationRepositoryProvider, analyticsProvider);
  }
}
