/*
 * Wraps list items as dropdown data and puts a Divider between neighbouring items for which
 * addDivider returns true.
 */
package org.valnoria.ldstools.ui.model.form

import org.valnoria.mobile.ext.insertSeparators

fun <T> List<T>.toAddressFormDropDownData(addDivider: (T, T) -> Boolean): List<AddressFormDropDownData<T>> =
    map { AddressFormDropDownData.Data(it) }.insertSeparators { prev, next ->
        if (addDivider(prev?.value as T, next?.value as T)) {
            AddressFormDropDownData.Divider<T>()
        } else {
            null
        }
    }
