/*
 * Declares the hook a Dagger component uses to inject PaymentRequestCategoriesFragment's members.
 */
package org.valnoria.ldstools.ux.paymentrequest.category;

public interface PaymentRequestCategoriesFragment_GeneratedInjector {
  void injectPaymentRequestCategoriesFragment(PaymentRequestCategoriesFragment fragment);
}
