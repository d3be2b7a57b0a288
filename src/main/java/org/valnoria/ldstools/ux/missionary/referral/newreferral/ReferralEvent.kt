/*
 * Events sent from the referral flow: open the location picker with the current location data,
 * open a URI, go to a route, finish with an optional person id and a discard flag, or fail.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import android.net.Uri
import org.valnoria.mobile.navigation.NavRoute

sealed class ReferralEvent {
    class ShowLocationPicker(val locationData: ReferralLocationData) : ReferralEvent()

    data class NavigateUri(val uri: Uri) : ReferralEvent()

    data class Navigate(val route: NavRoute) : ReferralEvent()

    data class Finish(val personUuid: String?, val discarded: Boolean) : ReferralEvent()

    data object ReferralFailed : ReferralEvent()
}
