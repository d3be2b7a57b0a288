/*
 * Pairs an audit type with a count, and holds no logic.
 */
package org.valroro.membertools.shared.sync.dto

import org.valroro.membertools.shared.sync.data.AuditType

data class DtoAuditUpdate(
    val type: AuditType,
    val count: Int
)
