/*
 * Holds a household's photo state: enabled and proxy flags, plus an optional file, URL, signature
 * and proxy details, each null by default.
 */
package org.valnoria.ldstools.model.repository.photo

import java.io.File
import org.valnoria.ldstools.model.sync.ProxyData

data class HouseholdPhotoInfo(
    val enabled: Boolean,
    val isProxy: Boolean,
    val photoFile: File? = null,
    val photoUrl: String? = null,
    val signature: String? = null,
    val proxyData: ProxyData? = null,
    val deviceProxy: String? = null,
)
