/*
 * Models contact-section rows as one sealed hierarchy, so a when over a row can cover every case
 * with no else branch. Data classes give value equality, so rows with equal fields compare equal.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.data

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.model.data.EmailType
import org.valnoria.ldstools.model.data.PhoneType
import org.valnoria.ldstools.model.data.report.progressrecord.SocialPlatform

sealed class ProgressRecordContact {

    data class ContactInfoHeader(val expanded: Boolean) : ProgressRecordContact()

    data class Phone(
        val number: String,
        val type: PhoneType,
    ) : ProgressRecordContact()

    data class Email(
        val address: String,
        val type: EmailType,
    ) : ProgressRecordContact()

    data class Address(
        val address: String,
        val latLng: LatLng?,
    ) : ProgressRecordContact()

    data class SocialHandle(
        val handle: String,
        val socialPlatform: SocialPlatform,
    ) : ProgressRecordContact()

    /**
     * Only the title is required; by default there is no icon and the text uses the theme's
     * primary text colour attribute.
     */
    data class InfoText(
        val title: String,
        val subtitle: String? = null,
        @DrawableRes val icon: Int? = null,
        @AttrRes val textColorAttr: Int = android.R.attr.textColorPrimary,
    ) : ProgressRecordContact()

    data class Divider(
        val indented: Boolean = false,
    ) : ProgressRecordContact()
}
