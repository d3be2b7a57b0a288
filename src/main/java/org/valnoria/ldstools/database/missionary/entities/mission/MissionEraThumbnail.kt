/*
 * Records when a mission era's thumbnail was last updated, defaulting to creation time.
 */
package org.valnoria.ldstools.database.missionary.entities.mission

import java.time.OffsetDateTime

public data class MissionEraThumbnail(
    val eraId: String,
    var lastUpdate: OffsetDateTime = OffsetDateTime.now(),
)
