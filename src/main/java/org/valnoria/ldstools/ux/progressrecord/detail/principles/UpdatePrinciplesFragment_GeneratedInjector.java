/*
 * Declares one entry point that takes an UpdatePrinciplesFragment so that fragment's dependencies
 * can be injected.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.principles;

public interface UpdatePrinciplesFragment_GeneratedInjector {
  void injectUpdatePrinciplesFragment(UpdatePrinciplesFragment updatePrinciplesFragment);
}
