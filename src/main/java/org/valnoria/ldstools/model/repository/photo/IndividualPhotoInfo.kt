/*
 * Holds an individual's photo state, matching the household form but adding a separate optional
 * thumbnail file. Every field except the two flags defaults to null.
 */
package org.valnoria.ldstools.model.repository.photo

import java.io.File
import org.valnoria.ldstools.model.sync.ProxyData

data class IndividualPhotoInfo(
    val enabled: Boolean,
    val isProxy: Boolean,
    val photoFile: File? = null,
    val thumbnailFile: File? = null,
    val photoUrl: String? = null,
    val signature: String? = null,
    val proxyData: ProxyData? = null,
    val deviceProxy: String? = null,
)
