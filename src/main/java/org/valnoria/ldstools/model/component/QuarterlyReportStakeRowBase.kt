/*
 * Base for stake report rows with a nullable report type id and an expanded flag, both fixed at
 * construction.
 */
package org.valnoria.ldstools.model.component

abstract class QuarterlyReportStakeRowBase(val reportTypeId: String?, val expanded: Boolean = false) {
    /**
     * Implementations return a new row, so callers must keep the result.
     */
    abstract fun updateExpansion(expanded: Boolean): QuarterlyReportStakeRowBase
}
