package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

import org.valnoria.ldstools.model.data.report.progressrecord.SocialPlatform

/**
 * User's social profile
 */
data class DtoSocialProfile(
    var handle: String? = null,
    var platform: SocialPlatform? = null
)
