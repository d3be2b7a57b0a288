/*
 * Dagger factory that returns a new HtvtFilterUtil on every get, while create always hands back
 * one shared factory.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

public final class HtvtFilterUtil_Factory implements Factory<HtvtFilterUtil> {
  private static final HtvtFilterUtil_Factory INSTANCE = new HtvtFilterUtil_Factory();

  @Override
  public HtvtFilterUtil get() {
    return new HtvtFilterUtil();
  }

  public static Factory<HtvtFilterUtil> create() {
    return INSTANCE;
  }
}
