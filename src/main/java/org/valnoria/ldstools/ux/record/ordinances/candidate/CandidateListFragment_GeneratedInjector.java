/*
 * Declares the hook that injects dependencies into a CandidateListFragment instance.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate;

public interface CandidateListFragment_GeneratedInjector {
  void injectCandidateListFragment(CandidateListFragment candidateListFragment);
}
