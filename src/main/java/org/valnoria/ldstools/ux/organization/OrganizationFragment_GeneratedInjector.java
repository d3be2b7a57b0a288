/*
 * Declares the method through which an OrganizationFragment receives its injected dependencies.
 */
package org.valnoria.ldstools.ux.organization;

public interface OrganizationFragment_GeneratedInjector {
  void injectOrganizationFragment(OrganizationFragment organizationFragment);
}
