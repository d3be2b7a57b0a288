/*
 * Provides GetPaymentRequestButtonsUseCase objects, which take no dependencies. create() always
 * returns the same factory, and each get() builds a new use case through newInstance.
 */
package org.valnoria.ldstools.domain.finance.expense;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPaymentRequestButtonsUseCase_Factory implements Factory<GetPaymentRequestButtonsUseCase> {
  @Override
  public GetPaymentRequestButtonsUseCase get() {
    return newInstance();
  }

  public static GetPaymentRequestButtonsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetPaymentRequestButtonsUseCase newInstance() {
    return new GetPaymentRequestButtonsUseCase();
  }

  // Class-initialization rules make the JVM create INSTANCE exactly once, on the first create()
  // call.
  private static final class InstanceHolder {
    private static final GetPaymentRequestButtonsUseCase_Factory INSTANCE = new GetPaymentRequestButtonsUseCase_Factory();
  }
}
