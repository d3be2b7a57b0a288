package org.valnoria.ldstools.ux.directory.profile.individual;

/**
 * Implemented by the Hilt component so the fragment can receive its field injections.
 */
public interface IndividualProfileFragment_GeneratedInjector {
  void injectIndividualProfileFragment(IndividualProfileFragment individualProfileFragment);
}
