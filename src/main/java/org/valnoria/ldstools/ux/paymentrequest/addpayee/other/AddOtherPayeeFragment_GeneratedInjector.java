/*
 * Declares the hook a Dagger component uses to inject AddOtherPayeeFragment's members.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee.other;

public interface AddOtherPayeeFragment_GeneratedInjector {
  void injectAddOtherPayeeFragment(AddOtherPayeeFragment fragment);
}
