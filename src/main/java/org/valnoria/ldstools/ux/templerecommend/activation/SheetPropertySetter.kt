/*
 * Wraps a mutable property reference as a callback that stores each sheet it receives.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlin.reflect.KMutableProperty0

internal class SheetPropertySetter(private val property: KMutableProperty0<ActionBottomSheet?>) : (ActionBottomSheet) -> Unit {
    override fun invoke(sheet: ActionBottomSheet) = property.set(sheet)
}
