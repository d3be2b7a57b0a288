/*
 * Shares a phone number: the use case's phone number utility builds a share intent from the
 * context, name and number, and the intent is handed to navigateIntent.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import android.content.Intent

internal class PhoneShareAction(
    private val navigateIntent: (Intent) -> Unit,
    private val useCase: IndividualContactUseCase,
) : (Context, String, String) -> Unit {
    override fun invoke(context: Context, name: String, number: String) {
        navigateIntent(
            useCase.phoneNumberUtil.getShareIntent(context, name, number)
        )
    }
}
