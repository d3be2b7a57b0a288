/*
 * Tracks whether a receipt was accepted, rejected or is still syncing.
 */
package org.valnoria.ldstools.core.finance.receipt

enum class ReceiptStatus {
    ACCEPTED,
    REJECTED,
    SYNCING
}
