/*
 * Lists the requested sync types, with optional since value and unit numbers that default to null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

data class DtoSyncRequest(
    val types: List<SyncType>,
    val since: Long? = null,
    val unitNumbers: List<Long>? = null,
) {
    /**
     * Lets callers holding an array build a request; the array is copied into a List.
     */
    constructor(
        types: Array<SyncType>,
        since: Long? = null,
        unitNumbers: List<Long>? = null,
    ) : this(
        types = types.toList(),
        since = since,
        unitNumbers = unitNumbers,
    )
}
