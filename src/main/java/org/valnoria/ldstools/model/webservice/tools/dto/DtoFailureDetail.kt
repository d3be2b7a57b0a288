/*
 * Groups unit numbers under one SyncType; both default to empty.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

data class DtoFailureDetail(
    val type: SyncType? = null,
    val unitNumbers: List<Long> = emptyList()
)
