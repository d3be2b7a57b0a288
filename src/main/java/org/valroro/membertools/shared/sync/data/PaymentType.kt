/*
 * Payment methods; fromString returns the constant whose name equals the text exactly, else null,
 * never throwing.
 */
package org.valroro.membertools.shared.sync.data

enum class PaymentType {
    CASH,
    CHECK,
    EFT,
    CARD;

    companion object {
        fun fromString(value: String?): PaymentType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
