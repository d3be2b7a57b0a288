/*
 * Mutable social handle for a recordId, whose defaults allow construction with no arguments.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.contact

import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform

class CovenantPathSocialProfile(
    var recordId: String = "",
    var handle: String = "",
    var platform: SocialPlatform = SocialPlatform.OTHER,
)
