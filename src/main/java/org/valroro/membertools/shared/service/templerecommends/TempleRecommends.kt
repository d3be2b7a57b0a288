/*
 * Typed Ktor resource routes under /v5/temple-recommends, where each nested class's parent
 * property prefixes its parent's path when a URL is built.
 */
package org.valroro.membertools.shared.service.templerecommends

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/v5/temple-recommends")
class TempleRecommends {
    @Serializable
    @Resource("sign")
    class Sign(val parent: TempleRecommends = TempleRecommends())

    @Serializable
    @Resource("activations")
    class Activations(val parent: TempleRecommends = TempleRecommends()) {
        /**
         * Resolves to /v5/temple-recommends/activations/{personUuid}/actions: personUuid fills the
         * path segment, and recommend and mobile become query parameters.
         */
        @Serializable
        @Resource("{personUuid}/actions")
        class Actions(val parent: Activations = Activations(), val personUuid: String, val recommend: Long? = null, val mobile: Boolean? = null)
    }

    @Serializable
    @Resource("interview-questions")
    class InterviewQuestions(val parent: TempleRecommends = TempleRecommends())

    @Serializable
    @Resource("family")
    class Family(val parent: TempleRecommends = TempleRecommends())

    /**
     * units is not in the path template, so it is sent as a query parameter.
     */
    @Serializable
    @Resource("status")
    class Status(val parent: TempleRecommends = TempleRecommends(), val units: String? = null)
}
