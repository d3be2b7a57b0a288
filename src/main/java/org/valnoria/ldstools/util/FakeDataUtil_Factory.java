/*
 * Hands out one shared, stateless factory whose get builds a new FakeDataUtil every time without
 * dependencies.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

public final class FakeDataUtil_Factory implements Factory<FakeDataUtil> {
  private static final FakeDataUtil_Factory INSTANCE = new FakeDataUtil_Factory();

  @Override
  public FakeDataUtil get() {
    return new FakeDataUtil();
  }

  public static Factory<FakeDataUtil> create() {
    return INSTANCE;
  }
}
