/*
 * Outcome of a record operation, where only Success has isSuccess true.
 */
package org.valnoria.ldstools.model.repository.record

sealed class RecordResult(val isSuccess: Boolean = false) {
    data object Success : RecordResult(true)
    data object Retry : RecordResult()
    data object Failure : RecordResult()
}
