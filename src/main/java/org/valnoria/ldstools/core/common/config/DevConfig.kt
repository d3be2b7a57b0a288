/*
 * Holds one process-wide dev-mode flag, readable anywhere and changed only through updateDevMode.
 */
package org.valnoria.ldstools.core.common.config

object DevConfig {
    var devMode: Boolean = false
        private set

    fun updateDevMode(devMode: Boolean) {
        this.devMode = devMode
    }
}
