/*
 * Creates GenBarcodeUseCase, which takes no dependencies, so one stateless factory instance is
 * shared by all callers.
 */
package org.valnoria.ldstools.ux.digitalrecommend;

import dagger.internal.Factory;

public final class GenBarcodeUseCase_Factory implements Factory<GenBarcodeUseCase> {
  @Override
  public GenBarcodeUseCase get() {
    // Each call builds a new use case, and nothing here caches it.
    return newInstance();
  }

  public static GenBarcodeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenBarcodeUseCase newInstance() {
    return new GenBarcodeUseCase();
  }

  private static final class InstanceHolder {
    private static final GenBarcodeUseCase_Factory INSTANCE = new GenBarcodeUseCase_Factory();
  }
}
