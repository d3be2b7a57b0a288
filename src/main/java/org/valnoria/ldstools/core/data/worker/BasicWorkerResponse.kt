/*
 * Carries a worker outcome as two independent flags, success and retry.
 */
package org.valnoria.ldstools.core.data.worker

data class BasicWorkerResponse(val success: Boolean, val retry: Boolean)
