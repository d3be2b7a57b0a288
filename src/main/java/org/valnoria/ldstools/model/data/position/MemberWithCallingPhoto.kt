/*
 * Attaches a photo-enabled flag to a MemberWithCalling without changing the member itself.
 */
package org.valnoria.ldstools.model.data.position

import org.valnoria.ldstools.repo.member.position.MemberWithCalling

data class MemberWithCallingPhoto(
    val member: MemberWithCalling,
    val photoEnabled: Boolean,
)
