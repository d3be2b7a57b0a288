/*
 * Two flags reported by the receipt download pass: success and whether to retry.
 */
package org.valnoria.ldstools.model.repository.finance

data class DownloadReceiptsResult(
    val success: Boolean,
    val retry: Boolean,
)
