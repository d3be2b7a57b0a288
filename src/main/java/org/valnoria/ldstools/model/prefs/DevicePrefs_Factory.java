/*
 * Supplies DevicePrefs through Dagger. Each get call draws a FileLoggingTree from the stored
 * provider and passes it to newInstance. newInstance can also be called directly with a tree
 * already in hand.
 */
package org.valnoria.ldstools.model.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.log.FileLoggingTree;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicePrefs_Factory implements Factory<DevicePrefs> {
  private final Provider<FileLoggingTree> fileLoggingTreeProvider;

  public DevicePrefs_Factory(Provider<FileLoggingTree> fileLoggingTreeProvider) {
    this.fileLoggingTreeProvider = fileLoggingTreeProvider;
  }

  @Override
  public DevicePrefs get() {
    // Builds a new DevicePrefs on every call; the provider decides whether the logging tree is
    // shared.
    return newInstance(fileLoggingTreeProvider.get());
  }

  public static DevicePrefs_Factory create(Provider<FileLoggingTree> fileLoggingTreeProvider) {
    return new DevicePrefs_Factory(fileLoggingTreeProvider);
  }

  public static DevicePrefs newInstance(FileLoggingTree fileLoggingTree) {
    return new DevicePrefs(fileLoggingTree);
  }
}
