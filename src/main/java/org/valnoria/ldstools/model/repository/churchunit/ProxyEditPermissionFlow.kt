package org.valnoria.ldstools.model.repository.churchunit

/**
 * Example: null with false gives false; false with false gives true.
 */
private suspend inline fun proxyEditPermission(ldsOrg: Boolean?, proxyEditPermission: Boolean): Boolean? =
    // Granted when the first flag is explicitly false; otherwise follows proxyEditPermission
    !(ldsOrg ?: true) || proxyEditPermission
