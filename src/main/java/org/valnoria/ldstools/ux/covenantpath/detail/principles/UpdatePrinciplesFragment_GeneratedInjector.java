/*
 * Declares the hook through which Hilt injects dependencies into UpdatePrinciplesFragment.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles;

public interface UpdatePrinciplesFragment_GeneratedInjector {
  void injectUpdatePrinciplesFragment(UpdatePrinciplesFragment updatePrinciplesFragment);
}
