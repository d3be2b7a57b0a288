/*
 * Room row for one social handle on a record; the key is recordId plus handle, so a handle is
 * stored once per record whatever its platform.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.contact

import androidx.room.Entity
import androidx.room.Index
import androidx.room.TypeConverters
import org.valnoria.ldstools.model.data.report.progressrecord.SocialPlatform

@TypeConverters(
    value = [
        SocialPlatformTypeConverter::class,
    ]
)
@Entity(tableName = "CovenantPathSocialProfile", primaryKeys = ["recordId", "handle"], indices = [Index("recordId")])
class CovenantPathSocialProfile(
    var recordId: String = "",
    var handle: String = "",
    var platform: SocialPlatform = SocialPlatform.OTHER,
)
