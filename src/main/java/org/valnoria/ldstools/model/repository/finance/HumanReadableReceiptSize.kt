/*
 * Turns a receipt's byte count into display text by delegating to FileUtil2.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.core.common.FileUtil2

internal fun Long.humanReadableReceiptSize(): String {
    return FileUtil2.humanReadableByteCountSI(this)
}
