/*
 * Declares the one call that Hilt_UpdatePrinciplesFragment makes on its component to inject an
 * UpdatePrinciplesFragment.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle;

public interface UpdatePrinciplesFragment_GeneratedInjector {
    void injectUpdatePrinciplesFragment(UpdatePrinciplesFragment updatePrinciplesFragment);
}
