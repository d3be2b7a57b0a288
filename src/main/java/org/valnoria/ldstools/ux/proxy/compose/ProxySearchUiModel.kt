/*
 * Lists every kind of row the proxy search results can hold: a location-permission button, a
 * section header given by string resource, and unit or user entries that each carry a synced flag.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.annotation.StringRes
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

sealed interface ProxySearchUiModel {

    object LocationPermissionButton : ProxySearchUiModel

    data class Header(
        @StringRes val textId: Int,
    ) : ProxySearchUiModel

    data class Unit(
        val additionalUnit: AdditionalUnit,
        val synced: Boolean,
    ) : ProxySearchUiModel

    data class User(
        val preferredName: String,
        val username: String,
        val synced: Boolean,
    ) : ProxySearchUiModel
}
