/*
 * Declares the single hook that injects dependencies into a QuarterlyReportEntryFragment.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail;

public interface QuarterlyReportEntryFragment_GeneratedInjector {
  void injectQuarterlyReportEntryFragment(QuarterlyReportEntryFragment quarterlyReportEntryFragment);
}
