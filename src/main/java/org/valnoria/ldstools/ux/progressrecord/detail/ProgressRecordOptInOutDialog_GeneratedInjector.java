/*
 * Declares the single method that fills a ProgressRecordOptInOutDialog's injected fields.
 */
package org.valnoria.ldstools.ux.progressrecord.detail;

public interface ProgressRecordOptInOutDialog_GeneratedInjector {
  void injectProgressRecordOptInOutDialog(ProgressRecordOptInOutDialog progressRecordOptInOutDialog);
}
