/*
 * Builds a share Intent for a name and number through the use case's phoneNumberUtil, then hands
 * it to the navigateIntent callback.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import android.content.Context
import android.content.Intent

internal class PhoneShareIntentNavigator(
    private val navigateIntent: (Intent) -> Unit,
    private val useCase: GetReturnedMissionaryUiStateUseCase,
) : Function3<Context, String, String, Unit> {
    override fun invoke(context: Context, name: String, number: String) =
        navigateIntent(useCase.phoneNumberUtil.getShareIntent(context, name, number))
}
