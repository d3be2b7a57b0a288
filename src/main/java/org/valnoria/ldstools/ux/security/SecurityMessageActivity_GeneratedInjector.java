/*
 * Declares the component method that injects fields into a SecurityMessageActivity.
 */
package org.valnoria.ldstools.ux.security;

public interface SecurityMessageActivity_GeneratedInjector {
  void injectSecurityMessageActivity(SecurityMessageActivity securityMessageActivity);
}
