/*
 * Lets the Dagger component inject dependencies into an InAppPinActivity instance.
 */
package org.valnoria.ldstools.ux.pin;

public interface InAppPinActivity_GeneratedInjector {
  void injectInAppPinActivity(InAppPinActivity inAppPinActivity);
}
