/*
 * Uses each page index itself as that page's key.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

private val quarterlyReportPageKey: (Int) -> Any = { page -> page }
