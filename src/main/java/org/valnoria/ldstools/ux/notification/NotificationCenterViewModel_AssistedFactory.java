/*
 * Creates NotificationCenterViewModel instances for Hilt's ViewModel lookup. It holds Providers
 * for the notification repository and analytics, and resolves them only when create is called.
 */
package org.valnoria.ldstools.ux.notification;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.notification.NotificationRepository;

public final class NotificationCenterViewModel_AssistedFactory implements ViewModelAssistedFactory<NotificationCenterViewModel> {
  private final Provider<NotificationRepository> notificationRepository;

  private final Provider<Analytics> analytics;

  @Inject
  NotificationCenterViewModel_AssistedFactory(
      Provider<NotificationRepository> notificationRepository, Provider<Analytics> analytics) {
    this.notificationRepository = notificationRepository;
    this.analytics = analytics;
  }

  @Override
  public NotificationCenterViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is not used. Both Providers are asked on each call, so binding scopes
    // decide whether view models share these dependencies.
    return new NotificationCenterViewModel(notificationRepository.get(), analytics.get());
  }
}
