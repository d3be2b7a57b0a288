/*
 * Pairs each selectable action with the string resource shown when it cannot be used; SHARE holds
 * 0 instead.
 */
package org.valnoria.ldstools.ui.menu

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class VisibleAction(@param:StringRes val notAvailableMessage: Int) {
    SMS(R.string.select_individuals_no_phone_number),
    MAIL(R.string.select_individuals_no_email_address),
    MAP(R.string.select_individuals_no_lat_lng),
    SHARE(0),
}
