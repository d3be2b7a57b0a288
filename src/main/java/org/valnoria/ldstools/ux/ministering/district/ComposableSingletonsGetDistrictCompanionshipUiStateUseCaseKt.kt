/*
 * Holds six composable lambdas, each created once in this object, that draw the email and SMS
 * icons and action labels. Each lambda looks up its string resource when it is composed, so the
 * text follows the current locale. Email and SMS each get one icon plus two labels: one for
 * assignments and one general.
 */
package org.valnoria.ldstools.ux.ministering.district

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object ComposableSingletonsGetDistrictCompanionshipUiStateUseCaseKt {
    @JvmField
    val emailIcon = composableLambdaInstance(
        1374312892,
        false,
        @Composable {
            // The content description is spoken by accessibility services, while the label lambdas
            // below render visible text.
            Icon(Icons.Outlined.Email, contentDescription = stringResource(R.string.list_send_email))
        }
    )

    @JvmField
    val sendAssignmentEmailText = composableLambdaInstance(
        1095782836,
        false,
        @Composable {
            Text(stringResource(R.string.send_assignment_email))
        }
    )

    @JvmField
    val sendEmailText = composableLambdaInstance(
        -1985501155,
        false,
        @Composable {
            Text(stringResource(R.string.send_an_email))
        }
    )

    @JvmField
    val smsIcon = composableLambdaInstance(
        -1698051779,
        false,
        @Composable {
            // The auto-mirrored icon flips horizontally in right-to-left layouts.
            Icon(Icons.AutoMirrored.Outlined.Message, contentDescription = stringResource(R.string.list_send_sms))
        }
    )

    @JvmField
    val sendAssignmentSmsText = composableLambdaInstance(
        -1976581835,
        false,
        @Composable {
            Text(stringResource(R.string.send_assignment_sms))
        }
    )

    @JvmField
    val sendSmsText = composableLambdaInstance(
        -762898530,
        false,
        @Composable {
            Text(stringResource(R.string.send_sms))
        }
    )
}
