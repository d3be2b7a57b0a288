/*
 * Navigates to the phone editing screen for this unit and individual, passing the phone number or
 * null.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.ux.directory.profile.edit.phone.EditPhoneRoute
import org.valnoria.mobile.navigation.NavRoute

internal class EditPhoneAction(
    private val navigate: (NavRoute) -> Unit,
    private val unitNumber: Long,
    private val individualUuid: String
) : (Phone?) -> Unit {
    override fun invoke(phone: Phone?) {
        // Encodes each plus as %2b, the percent escape for '+', so "+15551234" enters the route as
        // "%2b15551234".
        val phoneNumber = phone?.number?.replace("+", "%2b")
        navigate(EditPhoneRoute.createRoute(phoneNumber, unitNumber, individualUuid))
    }
}
