/*
 * Draws a tappable card for one expense: a top row with the person's photo, name, amount and a
 * payment-type icon, then up to three optional detail rows for status, alert and error.
 * ExpenseCard picks which rows to show from its nullable arguments and passes slot lambdas to
 * ExpenseCardDetailRow. ExpenseCardDetailRow wraps those slots with applyTextStyle and applyTint,
 * so a row's text and leading icon share one color. getStateColor picks the status row's color
 * from the state and the self flag. Two previews render the same sample cards in the light and
 * dark themes.
 */
package org.valnoria.ldstools.ux.finance.expenses

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.StringUtil
import org.valnoria.ldstools.core.finance.expense.ExpenseState
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CashAccount
import org.valnoria.ldstools.ui.icons.filled.Checkbook
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Each detail row is independent: the status row depends on pending, state and date, the alert row
 * on alert, and the error row on error. They stack in that order under the payment details, so a
 * card with everything set has four rows.
 */
@Composable
fun ExpenseCard(
    name: String,
    amount: String,
    type: PaymentType?,
    thumbnail: Any?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    pending: Boolean = false,
    state: ExpenseState? = null,
    date: String? = null,
    by: String? = null,
    alert: String? = null,
    alertIcon: ImageVector? = null,
    alertColor: Color = AppTheme.colors.alert,
    error: String? = null,
    self: Boolean = false,
) {
    // The padding is chained after the caller's modifier, so it sits inside any size or placement
    // the caller sets and keeps 8dp sides and 2dp between stacked cards.
    ElevatedCard(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        onClick = onClick
    ) {
        Column(
            Modifier
                .fillMaxWidth()
        ) {
            PaymentDetails(
                thumbnail = thumbnail,
                name = name,
                amount = amount,
                type = type,
                modifier = Modifier.fillMaxWidth(),
            )
            // The status row appears when the card is pending or has both a state and a date. With
            // pending true but no state, the row has no text and no leading icon, only the
            // trailing pending icon.
            if (pending || (state != null && date != null)) {
                ExpenseCardDetailRow(
                    modifier = Modifier.fillMaxWidth(),
                    nameText = if (state != null && date != null && by != null) {
                        {
                            ExpenseCardBy(by)
                        }
                    } else null,
                    infoText = if (state != null && date != null) {
                        {
                            ExpenseCardStatus(
                                state = state,
                                date = date,
                            )
                        }
                    } else null,
                    leadingIcon = when {
                        // The submitted icon shows only when self is set. A rejected card gets its
                        // icon whatever self is, and an approved card gets none.
                        state == ExpenseState.SUBMITTED && self -> ExpenseCardSubmittedIcon
                        state == ExpenseState.REJECTED -> ExpenseCardRejectedIcon
                        else -> null
                    },
                    trailingIcon = if (pending) ExpenseCardPendingIcon else null,
                    textColor = getStateColor(state, self),
                )
            }
            // The leading lambda is always non-null here, so the row reserves the icon box and its
            // 16dp start padding even when alertIcon is null.
            if (alert != null) {
                ExpenseCardDetailRow(
                    modifier = Modifier.fillMaxWidth(),
                    infoText = { ExpenseCardAlert(alert) },
                    leadingIcon = { ExpenseCardAlertIcon(alertIcon) },
                    textColor = alertColor,
                )
            }
            // The error row always uses the theme's error color, whatever the expense state is.
            if (error != null) {
                ExpenseCardDetailRow(
                    modifier = Modifier.fillMaxWidth(),
                    infoText = { ExpenseCardError(error) },
                    leadingIcon = ExpenseCardErrorIcon,
                    textColor = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}

/**
 * The 40dp photo with 16dp start padding, plus the column's 16dp padding, puts the name text 72dp
 * from the card edge. ExpenseCardDetailRow copies this offset so its text lines up underneath.
 */
@Composable
private fun PaymentDetails(
    thumbnail: Any?,
    name: String,
    amount: String,
    type: PaymentType?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        PersonPhoto(
            photoRef = thumbnail,
            contentDescription = name,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                .size(40.dp)
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = StringUtil.getHighlightedLastNameCompose(name),
                style = AppTheme.typography.titleMedium,
            )
            Text(
                text = amount,
                style = AppTheme.typography.bodyMedium
            )
        }
        // The payment icon is drawn only when the type maps to a vector. Its description is a
        // string about when the reference number gets assigned, not the name of the type.
        if (type != null) {
            getImageVectorIcon(type)?.let { imageVector ->
                Icon(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                        .align(Alignment.CenterVertically),
                    imageVector = imageVector,
                    contentDescription = stringResource(type.contentDescription()),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * Composable because it reads theme values. SUBMITTED gives the success color for self and
 * onSurfaceVariant otherwise, APPROVED gives onSurface and REJECTED gives the error color. A null
 * state falls through to the content color at the call site.
 */
@Composable
fun getStateColor(state: ExpenseState?, self: Boolean): Color = when (state) {
    ExpenseState.SUBMITTED -> {
        if (self) {
            AppTheme.colors.success
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        }
    }

    ExpenseState.APPROVED -> MaterialTheme.colorScheme.onSurface
    ExpenseState.REJECTED -> MaterialTheme.colorScheme.error
    else -> LocalContentColor.current
}

/**
 * CHECK maps to the "assigned when printed" text. EFT, CASH and CARD all map to "assigned when
 * submitted".
 */
fun PaymentType.contentDescription(): Int = when (this) {
    PaymentType.EFT -> R.string.reference_number_assigned_when_submitted
    PaymentType.CHECK -> R.string.reference_number_assigned_when_printed
    PaymentType.CASH -> R.string.reference_number_assigned_when_submitted
    PaymentType.CARD -> R.string.reference_number_assigned_when_submitted
}

/**
 * Material icons cover bank transfer and card. The app's own icon set covers check and cash.
 */
private fun getImageVectorIcon(paymentType: PaymentType): ImageVector? {
    return when (paymentType) {
        PaymentType.EFT -> Icons.Filled.AccountBalance
        PaymentType.CHECK -> AppIcons.Filled.Checkbook
        PaymentType.CASH -> AppIcons.Filled.CashAccount
        PaymentType.CARD -> Icons.Filled.Payment
        else -> null
    }
}

// Icons of the detail rows; the shared instances live in ComposableSingletons$ExpenseCardsKt.
private val ExpenseCardSubmittedIcon: @Composable () -> Unit = ComposableSingletonsExpenseCards.submittedIcon
private val ExpenseCardRejectedIcon: @Composable () -> Unit = ComposableSingletonsExpenseCards.rejectedIcon
/**
 * The pending icon goes into the trailing slot, which applyTint does not wrap, so it keeps the
 * surrounding content color rather than the row's text color.
 */
private val ExpenseCardPendingIcon: @Composable () -> Unit = ComposableSingletonsExpenseCards.pendingIcon
private val ExpenseCardErrorIcon: @Composable () -> Unit = ComposableSingletonsExpenseCards.errorIcon

@Composable
private fun ExpenseCardBy(by: String) {
    Text(text = by)
}

// The state's date label takes the formatted date as its argument.
@Composable
private fun ExpenseCardStatus(state: ExpenseState, date: String) {
    Text(text = stringResource(state.dateLabel, date))
}

@Composable
private fun ExpenseCardAlert(alert: String) {
    Text(text = alert)
}

// Without an icon the slot stays empty.
@Composable
private fun ExpenseCardAlertIcon(alertIcon: ImageVector?) {
    alertIcon?.let { Icon(imageVector = it, contentDescription = null) }
}

@Composable
private fun ExpenseCardError(error: String) {
    Text(text = error)
}

/**
 * Each slot is optional. Name text is drawn above info text, the leading icon sits before both,
 * and the trailing icon sits at the far end.
 */
@Composable
private fun ExpenseCardDetailRow(
    modifier: Modifier = Modifier,
    nameText: @Composable (() -> Unit)? = null,
    infoText: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    textColor: Color = LocalContentColor.current,
) {
    // Name text uses titleMedium at 14sp and info text uses bodyMedium at 12sp. Both take
    // textColor, so the whole row follows the state, alert or error color.
    val nameTextStyle = AppTheme.typography.titleMedium.copy(
        color = textColor,
        fontSize = 14.sp
    )
    val infoTextStyle = AppTheme.typography.bodyMedium.copy(
        color = textColor,
        fontSize = 12.sp
    )
    val content = applyTextStyle(nameTextStyle, nameText)
    val info = applyTextStyle(infoTextStyle, infoText)
    val leading = applyTint(textColor, leadingIcon)

    // Merging descendants makes accessibility services read the row as one element. The 16dp
    // bottom padding spaces out stacked rows.
    Row(
        modifier = modifier
            .padding(bottom = 16.dp)
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Together with the column's padding, this 16dp plus 40dp gap starts the text at 72dp when
        // there is no leading icon, matching the name in PaymentDetails. A leading icon pushes the
        // text further right by 16dp plus the icon width.
        Spacer(modifier = Modifier
            .padding(start = 16.dp)
            .size(40.dp))

        if (leading != null) {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp),
            ) {
                leading()
            }
        }
        // The column takes the remaining width even when both texts are null, so a trailing icon
        // stays at the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            content?.invoke()
            info?.invoke()
        }
        if (trailingIcon != null) {
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
            ) {
                trailingIcon()
            }
        }
    }
}

// Wraps the text so it is shown with the given style; null when there is no text
private fun applyTextStyle(
    textStyle: TextStyle,
    text: @Composable (() -> Unit)?,
): (@Composable () -> Unit)? {
    return if (text != null) {
        {
            // ProvideTextStyle merges the given style into the current one. A Text inside that
            // sets no style of its own then picks up the row's color and size.
            ProvideTextStyle(textStyle) {
                text()
            }
        }
    } else null
}

// Wraps the icon so it is drawn with the given content color; null when there is no icon
private fun applyTint(
    color: Color,
    icon: @Composable (() -> Unit)?,
): (@Composable () -> Unit)? {
    return if (icon != null) {
        {
            // Icon uses LocalContentColor as its default tint. ExpenseCardAlertIcon passes no
            // tint, so its icon takes the row color.
            CompositionLocalProvider(LocalContentColor provides color) {
                icon()
            }
        }
    } else null
}

/**
 * The light and dark previews render the same samples, so each state's color can be compared in
 * both themes.
 */
@Preview(showBackground = true)
@Composable
fun PaymentRequestCardPreview() = AppTheme(false) {
    SamplePaymentRequestCards()
}

@Preview(showBackground = true)
@Composable
fun PaymentRequestCardPreviewDark() = AppTheme(true) {
    SamplePaymentRequestCards()
}

@Composable
internal fun SamplePaymentRequestCards() {
    Column(Modifier.fillMaxWidth()) {
        // Pending and approved with no "by" value gives a status row with only the date label and
        // the trailing pending icon.
        ExpenseCard(
            name = "Harlow, Mira",
            amount = "$59.01",
            type = PaymentType.CHECK,
            thumbnail = null,
            onClick = {},
            pending = true,
            state = ExpenseState.APPROVED,
            date = "12 Dec 2020",
        )
        // An approved card with a print alert in the success color. The alert row gets the print
        // icon, and the status row has no leading icon.
        ExpenseCard(
            name = "Quint, Oswin",
            amount = "$59.02",
            type = PaymentType.CHECK,
            thumbnail = null,
            onClick = {},
            state = ExpenseState.APPROVED,
            date = "13 Dec 2020",
            alert = stringResource(R.string.print_check_on_web),
            alertIcon = Icons.Filled.Print,
            alertColor = AppTheme.colors.success,
        )
        // Sets every optional field except self, so all three detail rows appear. The submitted
        // icon is left out because self is false.
        ExpenseCard(
            name = "Bellamy, Tova",
            amount = "$59.03",
            type = PaymentType.CASH,
            thumbnail = null,
            onClick = {},
            pending = true,
            state = ExpenseState.SUBMITTED,
            date = "14 Dec 2020",
            by = "Nils Carraway",
            alert = "Advanced Payment",
            error = "Not enough funds",
        )
        // Submitted with self set gives the submitted leading icon and the success color.
        ExpenseCard(
            name = "Strand, Pell",
            amount = "$59.04",
            type = PaymentType.CASH,
            thumbnail = null,
            onClick = {},
            state = ExpenseState.SUBMITTED,
            date = "15 Dec 2020",
            by = "Bram Whitcomb",
            self = true,
        )
        // A rejected card shows the rejected icon and error color even though self is false.
        ExpenseCard(
            name = "Okafor, Lenn",
            amount = "$59.05",
            type = PaymentType.EFT,
            thumbnail = null,
            onClick = {},
            state = ExpenseState.REJECTED,
            date = "01 Jan 2021",
            by = "Ezra Lindqvist",
        )
        // With no status, alert or error and a null type, only the photo, name and amount are
        // shown, with no payment icon.
        ExpenseCard(
            name = "Vasquez, Ima",
            amount = "$59.06",
            type = null,
            thumbnail = null,
            onClick = {},
        )
    }
}
