/*
 * Builds a new DebugUtil on each get call from the Application and a FileUtil, each read from its
 * own stored provider at that moment.
 */
package org.valnoria.ldstools.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUtil_Factory implements Factory<DebugUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public DebugUtil_Factory(
      Provider<Application> applicationProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public DebugUtil get() {
    // Application comes first and FileUtil second, matching the DebugUtil constructor's parameter
    // order.
    return new DebugUtil(applicationProvider.get(), fileUtilProvider.get());
  }

  public static Factory<DebugUtil> create(Provider<Application> applicationProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new DebugUtil_Factory(applicationProvider, fileUtilProvider);
  }
}
