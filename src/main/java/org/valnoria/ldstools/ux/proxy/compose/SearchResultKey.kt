/*
 * Gives each search row a string key made of its kind prefix plus the header's textId, the unit
 * number or the username, so a user named ab gets USER_ab.
 */
package org.valnoria.ldstools.ux.proxy.compose

object SearchResultKey : (ProxySearchUiModel) -> Any {
    override fun invoke(it: ProxySearchUiModel) = when (it) {
        is ProxySearchUiModel.Header -> "HEADER_${it.textId}"
        is ProxySearchUiModel.Unit -> "UNIT_${it.additionalUnit.unitNumber}"
        is ProxySearchUiModel.User -> "USER_${it.username}"
        ProxySearchUiModel.LocationPermissionButton -> "PERMISSION"
    }
}
