/*
 * Supplies FormatYearMonthUseCase objects, which need no dependencies, so every create() call
 * returns one shared factory and each get() builds a fresh use case through newInstance.
 */
package org.valnoria.ldstools.domain.date;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatYearMonthUseCase_Factory implements Factory<FormatYearMonthUseCase> {
  @Override
  public FormatYearMonthUseCase get() {
    return newInstance();
  }

  public static FormatYearMonthUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormatYearMonthUseCase newInstance() {
    return new FormatYearMonthUseCase();
  }

  // The JVM initializes this holder once, on its first access from create(), so INSTANCE is built
  // lazily without explicit locking.
  private static final class InstanceHolder {
    private static final FormatYearMonthUseCase_Factory INSTANCE = new FormatYearMonthUseCase_Factory();
  }
}
