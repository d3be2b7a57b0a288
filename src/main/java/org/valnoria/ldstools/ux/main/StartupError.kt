/*
 * Lists the startup failures, one carrying two space figures as strings.
 */
package org.valnoria.ldstools.ux.main

sealed class StartupError {
    object DbLinkFailed : StartupError()
    class NotEnoughSpace(val availableSpace: String, val freeSpace: String) : StartupError()
    object UnsecuredSdCard: StartupError()
}
