package org.valnoria.ldstools.model.config

/**
 * Despite the name, reloading goes straight to the network source; nothing is read from local
 * resources here.
 */
suspend fun ToolsConfigImpl.loadConfigAfterReload() {
    loadConfigFromNetwork()
}
