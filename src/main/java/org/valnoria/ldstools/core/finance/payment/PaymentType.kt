/*
 * Gives each payment method two string resources: a content description and a note on when its
 * reference number gets assigned.
 */
package org.valnoria.ldstools.core.finance.payment

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.finance.data.R

enum class PaymentType(
    @StringRes val contentDescription: Int,
    @StringRes val referenceNumberAssigned: Int,
) {

    UNKNOWN(
        contentDescription = R.string.unknown,
        referenceNumberAssigned = R.string.empty_string,
    ),

    CARD(
        contentDescription = R.string.card,
        referenceNumberAssigned = R.string.reference_number_assigned_when_submitted,
    ),

    CASH(
        contentDescription = R.string.cash,
        referenceNumberAssigned = R.string.reference_number_assigned_when_submitted,
    ),

    CHECK(
        contentDescription = R.string.check,
        referenceNumberAssigned = R.string.reference_number_assigned_when_printed,
    ),

    EFT(
        contentDescription = R.string.electronic_funds_transfer,
        referenceNumberAssigned = R.string.reference_number_assigned_when_submitted,
    );
}
