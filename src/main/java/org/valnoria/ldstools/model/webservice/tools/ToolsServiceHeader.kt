/*
 * Holds the names of two proxy request headers as compile-time constants.
 */
package org.valnoria.ldstools.model.webservice.tools

object ToolsServiceHeader {
    const val PROXY_UNIT = "X-Proxy-Unit"
    const val PROXY_USER = "X-Proxy-User"
}
