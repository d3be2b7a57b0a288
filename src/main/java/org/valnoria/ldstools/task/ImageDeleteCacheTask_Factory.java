/*
 * Supplies a new ImageDeleteCacheTask on every get(), passing one value from the FileUtil provider
 * to its constructor. create wraps the constructor.
 */
package org.valnoria.ldstools.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;

public final class ImageDeleteCacheTask_Factory implements Factory<ImageDeleteCacheTask> {
  private final Provider<FileUtil> fileUtilProvider;

  public ImageDeleteCacheTask_Factory(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public ImageDeleteCacheTask get() {
    return new ImageDeleteCacheTask(fileUtilProvider.get());
  }

  public static Factory<ImageDeleteCacheTask> create(Provider<FileUtil> fileUtilProvider) {
    return new ImageDeleteCacheTask_Factory(fileUtilProvider);
  }
}
