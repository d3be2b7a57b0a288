/*
 * Shares an email address: the use case's email utility builds a share intent from the context,
 * name and address, and the intent is handed to navigateIntent.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import android.content.Intent

internal class EmailShareAction(
    private val navigateIntent: (Intent) -> Unit,
    private val useCase: IndividualContactUseCase,
) : (Context, String, String) -> Unit {
    override fun invoke(context: Context, name: String, email: String) {
        navigateIntent(
            useCase.emailUtil.getShareIntent(context, name, email)
        )
    }
}
