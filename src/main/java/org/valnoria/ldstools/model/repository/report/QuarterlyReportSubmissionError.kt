/*
 * Defines four fixed error constants whose ordinal follows declaration order, NO_PERMISSION first
 * and OTHER last.
 */
package org.valnoria.ldstools.model.repository.report

enum class QuarterlyReportSubmissionError {
    NO_PERMISSION,
    NO_TOKEN,
    RETRIES_EXCEEDED,
    OTHER
}
