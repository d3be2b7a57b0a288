/*
 * Declares the single method through which a MembersWithoutCallingsFragment receives its injected
 * dependencies.
 */
package org.valnoria.ldstools.ux.members.withoutcallings;

public interface MembersWithoutCallingsFragment_GeneratedInjector {
	void injectMembersWithoutCallingsFragment(MembersWithoutCallingsFragment fragment);
}
