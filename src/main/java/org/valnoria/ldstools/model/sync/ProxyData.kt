/*
 * Holds the proxy setting and an optional proxied unit and user, and builds a display subtitle
 * from them.
 */
package org.valnoria.ldstools.model.sync

data class ProxyData(
    val enabled: Boolean,
    private val proxiedUnit: Long?,
    private val proxiedUnitName: String?,
    private val proxiedUser: String?,
    private val proxiedUserName: String?,
) {
    /**
     * The user takes priority over the unit. For example, user "u1" named "Ann" gives "u1 - Ann",
     * and unit 12 named "Ward" gives "Ward (12)". If a name is missing, the subtitle is empty.
     */
    val subtitle: String = when {
        proxiedUser != null && proxiedUserName != null -> "$proxiedUser - $proxiedUserName"
        proxiedUnit != null && proxiedUnitName != null -> "$proxiedUnitName ($proxiedUnit)"
        else -> ""
    }
    /**
     * Ignores the names and the enabled flag.
     */
    val hasProxy = proxiedUnit != null || proxiedUser != null

    /**
     * Gives null unless the caller passes true.
     */
    fun getProxyUnit(proxy: Boolean) = if (proxy) proxiedUnit else null
    fun getProxyUser(proxy: Boolean) = if (proxy) proxiedUser else null

    companion object {
        val NONE = ProxyData(
            enabled = false,
            proxiedUnit = null,
            proxiedUnitName = null,
            proxiedUser = null,
            proxiedUserName = null
        )
    }
}
