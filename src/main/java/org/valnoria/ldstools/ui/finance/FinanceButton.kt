/*
 * Lists the finance action buttons. Each one's text is an Android string resource id for its
 * label, not the label itself.
 */
package org.valnoria.ldstools.ui.finance

import org.valnoria.ldstools.R

enum class FinanceButton(val text: Int) {
    DELETE(R.string.delete),
    REJECT(R.string.reject),
    EDIT(R.string.edit),
    APPROVE(R.string.approve),
    SUBMIT(R.string.submit),
    ADD_PAYEE(R.string.add_payee),
    ADD_RECIPIENT(R.string.add_recipient),
}
