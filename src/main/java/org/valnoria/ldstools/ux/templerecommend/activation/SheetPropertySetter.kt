package org.valnoria.ldstools.ux.templerecommend.activation

import kotlin.reflect.KMutableProperty0

/**
 * Invoking writes the given sheet into the bound property.
 */
internal class SheetPropertySetter(private val property: KMutableProperty0<ActionBottomSheet?>) : (ActionBottomSheet) -> Unit {
    override fun invoke(p1: ActionBottomSheet) = property.set(p1)
}
