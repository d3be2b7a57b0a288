/*
 * Typed Ktor resource routes for the sync endpoints.
 */
package org.valroro.membertools.shared.sync.webservice

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/v5/sync")
internal class Sync {
	@Serializable
	@Resource("files")
	class Files(val parent: Sync = Sync())
}
