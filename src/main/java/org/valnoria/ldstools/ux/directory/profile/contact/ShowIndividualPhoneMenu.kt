/*
 * Opens the individual-phone menu keyed by the number, so different numbers get distinct menu ids.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

internal class ShowIndividualPhoneMenu(
    private val showMenu: (MenuId) -> Unit,
    private val number: String,
) : () -> Unit {
    override fun invoke() {
        showMenu(
            MenuId(
                type = ContactType.INDIVIDUAL_PHONE,
                id = number
            )
        )
    }
}
