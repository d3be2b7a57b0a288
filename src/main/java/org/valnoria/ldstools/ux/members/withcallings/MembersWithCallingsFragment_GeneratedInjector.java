/*
 * Declares the single method through which a MembersWithCallingsFragment receives its injected
 * dependencies.
 */
package org.valnoria.ldstools.ux.members.withcallings;

public interface MembersWithCallingsFragment_GeneratedInjector {
	void injectMembersWithCallingsFragment(MembersWithCallingsFragment fragment);
}
