/*
 * Models each kind of contact entry as a sealed subtype, so a when over CovenantPathContact can
 * cover every case. Address, Email and Phone pair display data with no-argument callbacks that run
 * the related action; SocialHandle and InfoText hold only display data.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.data

import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.core.data.email.EmailType
import org.valnoria.ldstools.core.data.phone.PhoneType

sealed class CovenantPathContact {
    /**
     * latLng may be null, so consumers must handle an address without coordinates.
     */
    data class Address(
        val address: String,
        val latLng: LatLng?,
        val getDirections: () -> Unit,
        val locateAddress: () -> Unit,
    ) : CovenantPathContact()

    data class SocialHandle(
        val handle: String,
        val socialPlatform: SocialPlatform,
    ) : CovenantPathContact()

    data class Email(
        val address: String,
        val type: EmailType,
        val sendEmail: () -> Unit,
    ) : CovenantPathContact()

    data class Phone(
        val number: String,
        val type: PhoneType,
        val messagePhone: () -> Unit,
        val callPhone: () -> Unit,
    ) : CovenantPathContact()

    /**
     * Only title is required; subtitle and icon default to null.
     */
    data class InfoText(
        val title: String,
        val subtitle: String? = null,
        val icon: ImageVector? = null,
    ) : CovenantPathContact()
}
