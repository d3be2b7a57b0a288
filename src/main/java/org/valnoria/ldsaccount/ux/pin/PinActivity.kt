/*
 * Base activity for the PIN entry screen: onCreate composes PinScreen from the overridable
 * properties below, while subclasses must supply onSuccess and onBack, which receive the PinMode.
 * Defaults give an empty user id, normal mode, no biometrics, no actions or bottom button, and a
 * null theme choice.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode

abstract class PinActivity : FragmentActivity() {

    open val userId: String get() = ""

    open val profileBlock: @Composable Modifier.() -> Unit get() = {}

    open val actions: (@Composable RowScope.() -> Unit)? get() = null

    open val pinMode: PinMode get() = PinMode.NORMAL

    open val biometrics: Biometrics get() = Biometrics.None

    open val bottomButtonText: String? get() = null

    abstract fun onSuccess(mode: PinMode)

    abstract fun onBack(mode: PinMode)

    open fun onBottomButtonClick() {}

    open val isDarkTheme: Boolean? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Wrapping the calls in lambdas defers them until PinScreen invokes them, so each call
            // reaches the subclass override.
            PinScreen(userId, pinMode, isDarkTheme, biometrics, bottomButtonText, onBottomButtonClick = { onBottomButtonClick() }, onSuccess =  { onSuccess(it) }, onBack =  { onBack(it) }, profileBlock = profileBlock, actions = actions)
        }
    }
}
