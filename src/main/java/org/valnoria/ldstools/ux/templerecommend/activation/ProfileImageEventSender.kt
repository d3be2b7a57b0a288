/*
 * Wraps a MutableEventStateFlow as a plain function so sending a profile image event can be passed
 * around as a callback.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ux.photo.compose.ProfileImageEvent

internal class ProfileImageEventSender(private val eventFlow: MutableEventStateFlow<ProfileImageEvent>) : (ProfileImageEvent) -> Unit {
    override fun invoke(event: ProfileImageEvent) {
        eventFlow.send(event)
    }
}
