/*
 * Carries two flags, success and retry, as a plain value type.
 */
package org.valnoria.ldstools.model.templerecommend

data class BasicWorkerResponse(
    val success: Boolean,
    val retry: Boolean,
)
