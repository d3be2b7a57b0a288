/*
 * Maps each ProxySearchUiModel to a constant tag for its kind, so all rows of one kind share one
 * content type.
 */
package org.valnoria.ldstools.ux.proxy.compose

object SearchResultContentType : (contentType: ProxySearchUiModel) -> Any {
    override fun invoke(it: ProxySearchUiModel) = when (it) {
        is ProxySearchUiModel.Header -> "HEADER"
        is ProxySearchUiModel.Unit -> "UNIT"
        is ProxySearchUiModel.User -> "USER"
        ProxySearchUiModel.LocationPermissionButton -> "PERMISSION"
    }
}
