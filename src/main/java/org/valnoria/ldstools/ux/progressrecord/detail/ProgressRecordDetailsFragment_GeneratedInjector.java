package org.valnoria.ldstools.ux.progressrecord.detail;

/**
 * An injector for the {@link org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsFragment}.
 */
public interface ProgressRecordDetailsFragment_GeneratedInjector {
  /**
   * Injects the injected fields in the {@link org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsFragment}.
   * @param fragment the injectable fragment
   */
  void injectProgressRecordDetailsFragment(ProgressRecordDetailsFragment fragment);
}
