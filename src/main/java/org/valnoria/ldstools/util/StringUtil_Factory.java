/*
 * Supplies StringUtil objects, which need no dependencies: create returns one shared factory from
 * a lazily loaded holder, while get builds a new StringUtil on each call.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

public final class StringUtil_Factory implements Factory<StringUtil> {
  @Override
  public StringUtil get() {
    return newInstance();
  }

  public static StringUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StringUtil newInstance() {
    return new StringUtil();
  }

  private static final class InstanceHolder {
    private static final StringUtil_Factory INSTANCE = new StringUtil_Factory();
  }
}
