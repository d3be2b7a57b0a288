/*
 * One status for an action: a status value, its name, and an optional description and verify
 * message.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus

data class TempleRecommendActionStatus(
    val status: TempleRecommendStatus,
    val name: String,
    val description: String?,
    val verify: TempleRecommendMessage?,
)
