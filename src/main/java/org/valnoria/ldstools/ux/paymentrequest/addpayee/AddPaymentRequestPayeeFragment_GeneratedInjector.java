/*
 * Declares the hook a Dagger component uses to inject AddPaymentRequestPayeeFragment's members.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee;

public interface AddPaymentRequestPayeeFragment_GeneratedInjector {
  void injectAddPaymentRequestPayeeFragment(AddPaymentRequestPayeeFragment fragment);
}
