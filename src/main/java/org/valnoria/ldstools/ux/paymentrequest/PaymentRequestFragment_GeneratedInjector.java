/*
 * Declares the method through which a PaymentRequestFragment receives its injected dependencies.
 */
package org.valnoria.ldstools.ux.paymentrequest;

public interface PaymentRequestFragment_GeneratedInjector {
  void injectPaymentRequestFragment(PaymentRequestFragment paymentRequestFragment);
}
