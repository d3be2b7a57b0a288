/*
 * Declares the method a component calls to inject a QuarterlyReportFragment's members.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

public interface QuarterlyReportFragment_GeneratedInjector {
	void injectQuarterlyReportFragment(QuarterlyReportFragment fragment);
}
