/*
 * Entries for an address form dropdown: a wrapped value or a divider.
 */
package org.valnoria.ldstools.ui.model.form

sealed class AddressFormDropDownData<T> {
    class Divider<R> : AddressFormDropDownData<R>()
    data class Data<S>(val value: S) : AddressFormDropDownData<S>()
}
