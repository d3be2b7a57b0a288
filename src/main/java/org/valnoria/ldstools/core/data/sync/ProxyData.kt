/*
 * Describes an optional proxy target, either a unit or a user, and computes a display subtitle and
 * a hasProxy flag once, in the constructor. Callers get the proxied ids only through getProxyUnit
 * and getProxyUser, which release them only when asked to attempt a proxy. Equality, hashing and
 * toString are hand-written over the five constructor values, so equal instances also have equal
 * derived fields.
 */
package org.valnoria.ldstools.core.data.sync

import androidx.compose.runtime.Stable
import org.valnoria.ldstools.core.data.unit.UnitNumber

@Stable
class ProxyData(
    val enabled: Boolean,
    private val proxiedUnit: UnitNumber?,
    private val proxiedUnitName: String?,
    private val proxiedUser: String?,
    private val proxiedUserName: String?,
) {

    val subtitle: String
    /**
     * True when either id is set, whatever the names or enabled are, so subtitle can still be
     * empty while this is true.
     */
    val hasProxy = proxiedUnit != null || proxiedUser != null

    /**
     * User wins over unit: user "42" with name "X" yields "42 - X" even if a unit is set; an id
     * whose name is null falls through to the next branch.
     */
    init {
        if (proxiedUser != null && proxiedUserName != null) {
            subtitle = "$proxiedUser - $proxiedUserName"
        } else if (proxiedUnit != null && proxiedUnitName != null) {
            subtitle = "$proxiedUnitName (${proxiedUnit.value})"
        } else {
            subtitle = ""
        }
    }

    /**
     * Does not consult enabled; only the attemptProxy argument decides whether the unit is
     * returned.
     */
    fun getProxyUnit(attemptProxy: Boolean): UnitNumber? {
        return if (attemptProxy) proxiedUnit else null
    }

    fun getProxyUser(attemptProxy: Boolean): String? {
        return if (attemptProxy) proxiedUser else null
    }

    /**
     * Empty proxy: disabled with no ids, so hasProxy is false and subtitle is empty.
     */
    companion object {
        val NONE = ProxyData(
            enabled = false,
            proxiedUnit = null,
            proxiedUnitName = null,
            proxiedUser = null,
            proxiedUserName = null,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProxyData) return false

        if (enabled != other.enabled) return false
        if (proxiedUnit != other.proxiedUnit) return false
        if (proxiedUnitName != other.proxiedUnitName) return false
        if (proxiedUser != other.proxiedUser) return false
        if (proxiedUserName != other.proxiedUserName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (proxiedUnit?.hashCode() ?: 0)
        result = 31 * result + (proxiedUnitName?.hashCode() ?: 0)
        result = 31 * result + (proxiedUser?.hashCode() ?: 0)
        result = 31 * result + (proxiedUserName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProxyData(enabled=$enabled, proxiedUnit=$proxiedUnit, proxiedUnitName=$proxiedUnitName, proxiedUser=$proxiedUser, proxiedUserName=$proxiedUserName)"
    }

}
