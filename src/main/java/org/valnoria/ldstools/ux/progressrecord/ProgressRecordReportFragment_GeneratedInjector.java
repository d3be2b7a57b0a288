package org.valnoria.ldstools.ux.progressrecord;

/**
 * An injector for the {@link org.valnoria.ldstools.ux.progressrecord.ProgressRecordReportFragment}.
 */
public interface ProgressRecordReportFragment_GeneratedInjector {
  /**
   * Injects the injected fields in the {@link org.valnoria.ldstools.ux.progressrecord.ProgressRecordReportFragment}.
   * @param fragment the injectable fragment
   */
  void injectProgressRecordReportFragment(ProgressRecordReportFragment fragment);
}
