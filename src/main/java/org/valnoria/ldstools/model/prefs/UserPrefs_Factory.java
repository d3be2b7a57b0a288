/*
 * Supplies UserPrefs through Dagger. UserPrefs takes no dependencies, so one shared factory serves
 * every caller while get builds a new UserPrefs each time.
 */
package org.valnoria.ldstools.model.prefs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserPrefs_Factory implements Factory<UserPrefs> {
  @Override
  public UserPrefs get() {
    return newInstance();
  }

  public static UserPrefs_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserPrefs newInstance() {
    return new UserPrefs();
  }

  // The shared factory is created on first use of create; JVM class initialization makes that
  // creation thread-safe.
  private static final class InstanceHolder {
    private static final UserPrefs_Factory INSTANCE = new UserPrefs_Factory();
  }
}
