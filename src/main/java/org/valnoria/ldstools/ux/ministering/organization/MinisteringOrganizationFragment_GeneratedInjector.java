/*
 * Declares one method that receives a MinisteringOrganizationFragment for injection.
 */
package org.valnoria.ldstools.ux.ministering.organization;

public interface MinisteringOrganizationFragment_GeneratedInjector {
  void injectMinisteringOrganizationFragment(MinisteringOrganizationFragment fragment);
}
