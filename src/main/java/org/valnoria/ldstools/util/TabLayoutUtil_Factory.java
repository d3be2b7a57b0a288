/*
 * Supplies TabLayoutUtil objects, which need no dependencies: create returns one shared factory
 * from a lazily loaded holder class, while get builds a new TabLayoutUtil on each call.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

public final class TabLayoutUtil_Factory implements Factory<TabLayoutUtil> {
  @Override
  public TabLayoutUtil get() {
    return newInstance();
  }

  public static TabLayoutUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabLayoutUtil newInstance() {
    return new TabLayoutUtil();
  }

  private static final class InstanceHolder {
    private static final TabLayoutUtil_Factory INSTANCE = new TabLayoutUtil_Factory();
  }
}
