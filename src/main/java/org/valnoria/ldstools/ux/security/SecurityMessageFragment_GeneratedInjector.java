/*
 * Declares the one method for injecting dependencies into a SecurityMessageFragment.
 */
package org.valnoria.ldstools.ux.security;

public interface SecurityMessageFragment_GeneratedInjector {
  void injectSecurityMessageFragment(SecurityMessageFragment securityMessageFragment);
}
