/*
 * Serializable lesson record whose id, title and principle list may each be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoLesson(
    val id: String?,
    val title: String?,
    val principles: List<DtoGospelPrinciple>?,
)
