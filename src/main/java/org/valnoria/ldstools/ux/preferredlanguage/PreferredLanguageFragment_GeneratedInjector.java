package org.valnoria.ldstools.ux.preferredlanguage;

/**
 * An injector for the {@link org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguageFragment}.
 */
public interface PreferredLanguageFragment_GeneratedInjector {
  /**
   * Injects the injected fields in the {@link org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguageFragment}.
   * @param fragment the injectable fragment
   */
  void injectPreferredLanguageFragment(PreferredLanguageFragment fragment);
}
