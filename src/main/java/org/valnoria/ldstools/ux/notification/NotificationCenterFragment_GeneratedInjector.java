/*
 * Declares the entry point that injects dependencies into a NotificationCenterFragment.
 */
package org.valnoria.ldstools.ux.notification;

public interface NotificationCenterFragment_GeneratedInjector {
  void injectNotificationCenterFragment(NotificationCenterFragment notificationCenterFragment);
}
