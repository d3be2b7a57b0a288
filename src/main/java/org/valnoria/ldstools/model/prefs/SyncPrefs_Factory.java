/*
 * Supplies SyncPrefs through Dagger. SyncPrefs takes no dependencies, so one shared factory serves
 * every caller while get builds a new SyncPrefs each time.
 */
package org.valnoria.ldstools.model.prefs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SyncPrefs_Factory implements Factory<SyncPrefs> {
  @Override
  public SyncPrefs get() {
    return newInstance();
  }

  public static SyncPrefs_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncPrefs newInstance() {
    return new SyncPrefs();
  }

  // The shared factory is created on first use of create; JVM class initialization makes that
  // creation thread-safe.
  private static final class InstanceHolder {
    private static final SyncPrefs_Factory INSTANCE = new SyncPrefs_Factory();
  }
}
