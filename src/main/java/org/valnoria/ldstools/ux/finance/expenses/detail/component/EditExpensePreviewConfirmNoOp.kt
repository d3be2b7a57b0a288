/*
 * Stateless singleton that takes one String; invoke ignores the text and returns.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

/**
 * No-op text callback; input typed into the edit sheet is discarded.
 */
internal object EditExpensePreviewConfirmNoOp : Function1<String, Unit> {
  override fun invoke(reason: String) {
  }
}
