/*
 * Lets the Dagger component inject dependencies into a PinFragment instance.
 */
package org.valnoria.ldstools.ux.pin;

public interface PinFragment_GeneratedInjector {
  void injectPinFragment(PinFragment pinFragment);
}
