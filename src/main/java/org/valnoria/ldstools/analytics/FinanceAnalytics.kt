/*
 * Holds the event names and attribute strings for expense actions and payment request submission.
 * The Attribute objects mix key-like names, such as Receipts, Payee and Delay, with answer
 * strings, such as Yes, No, Member and Other.
 */
package org.valnoria.ldstools.analytics

object FinanceAnalytics {
    object Expense {
        const val SUBMITTED = "Expense Submitted"
        const val APPROVED = "Expense Approved"
        const val REJECTED = "Expense Rejected"
        const val EDIT = "Expense Edit"
        const val SUBCATEGORY_CREATED = "Subcategory Created"
        const val FILTER_STATE_CHANGED = "Expense Filter Toggled"
        /**
         * Unlike the other constants in this object, this event's text differs from its constant
         * name ("Expense to Server").
         */
        const val EXPENSE_SENT_TO_SERVER = "Expense to Server"

        object Attribute {
            const val RECEIPTS = "Receipts"
            const val YES = "Yes"
            const val NO = "No"
            const val PAYEE = "Payee"
            const val MEMBER = "Member"
            const val OTHER = "Other"
            const val DELAY = "Delay"
        }
    }

    object PaymentRequestSubmitted {
        const val EVENT = "Payment Request Submitted"

        /**
         * Repeats the same strings as Expense.Attribute except Delay, so the two sets must be
         * edited together if they are meant to stay the same.
         */
        object Attribute {
            const val RECEIPTS = "Receipts"
            const val YES = "Yes"
            const val NO = "No"
            const val PAYEE = "Payee"
            const val MEMBER = "Member"
            const val OTHER = "Other"
        }
    }
}
