/*
 * Exposes KeyModule's view model key string as a Dagger Factory, using one shared factory
 * instance.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CandidateListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CandidateListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every call returns the same lazily created instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; a string literal is never
    // null, so this call always succeeds.
    return Preconditions.checkNotNullFromProvides(CandidateListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CandidateListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CandidateListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
