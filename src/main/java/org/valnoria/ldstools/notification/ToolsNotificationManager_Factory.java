/*
 * Builds ToolsNotificationManager objects for Dagger: get pulls a Context from the stored provider
 * and hands it to newInstance, which calls the constructor, so each get call makes a new manager.
 */
package org.valnoria.ldstools.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsNotificationManager_Factory implements Factory<ToolsNotificationManager> {
  private final Provider<Context> contextProvider;

  public ToolsNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToolsNotificationManager get() {
    // The Context is fetched on each call rather than when the factory is made, so the provider
    // decides which Context every new manager receives.
    return newInstance(contextProvider.get());
  }

  public static ToolsNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new ToolsNotificationManager_Factory(contextProvider);
  }

  public static ToolsNotificationManager newInstance(Context context) {
    return new ToolsNotificationManager(context);
  }
}
