/*
 * Three record origins, each mapped to the capitalized label sent to analytics.
 */
package org.valnoria.ldstools.core.recordmemberinfo.ordinance

/**
 * Where a record came from: the server, or entered from the directory or reports screens; value is
 * the analytics label.
 */
enum class RecordSource(val value: String) {
    SERVER("Server"),
    DIRECTORY("Directory"),
    REPORTS("Reports"),
}
