/*
 * Declares the injection method that fills a FingerprintRequiredActivity's injected fields.
 */
package org.valnoria.ldstools.ux.fingerprintrequired;

public interface FingerprintRequiredActivity_GeneratedInjector {
  void injectFingerprintRequiredActivity(FingerprintRequiredActivity fingerprintRequiredActivity);
}
