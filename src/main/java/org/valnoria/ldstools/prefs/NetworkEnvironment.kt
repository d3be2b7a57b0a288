/*
 * Lists three network environments, PROD, UAT and PROXY, with no data.
 */
package org.valnoria.ldstools.prefs

enum class NetworkEnvironment {
    PROD,
    UAT,
    PROXY
}
