/*
 * Stateless Dagger Factory that builds a new DbPrefs on every get(). create returns one shared
 * factory, made only when the nested holder class is first used.
 */
package org.valnoria.ldstools.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbPrefs_Factory implements Factory<DbPrefs> {
  @Override
  public DbPrefs get() {
    return newInstance();
  }

  public static DbPrefs_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbPrefs newInstance() {
    return new DbPrefs();
  }

  private static final class InstanceHolder {
    private static final DbPrefs_Factory INSTANCE = new DbPrefs_Factory();
  }
}
