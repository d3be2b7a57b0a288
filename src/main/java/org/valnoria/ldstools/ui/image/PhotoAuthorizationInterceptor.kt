/*
 * Watches photo responses. When one returns 403, it starts a background update that stops the
 * matching member, household, missionary or returned-missionary record from requesting its photo
 * again. The response is returned unchanged, and the interceptor does not wait for the database
 * write. That write runs on the application scope with the IO dispatcher, so it still finishes if
 * the image request that caused it is cancelled.
 */
package org.valnoria.ldstools.ui.image

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.Interceptor
import okhttp3.Response

import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper

/**
 * When the server returns a 403 error for a photo request, this OkHttp Interceptor updates the local database to
 * remember which photos should no longer be requested remotely.
 */
class PhotoAuthorizationInterceptor @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    @param:ApplicationScope private val appScope: CoroutineScope,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : Interceptor {
    companion object {
        const val HTTP_FORBIDDEN = 403
    }

    /**
     * Only status 403 triggers the update. Every other response passes through untouched.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
            .also { response ->
                if (response.code == HTTP_FORBIDDEN) {
                    // Uses the URL of the request attached to the response, which is the request
                    // that actually received the 403.
                    processForbiddenRequestAsync(response.request.url.pathSegments)
                }
            }
    }

    // Expected path: api/v4/photos/{type}/{uuid}
    private fun processForbiddenRequestAsync(pathSegments: List<String>): Job = appScope.launch(ioDispatcher) {
        // The path must have exactly five segments. "/api/v4/photos/members/abc" gives
        // ["api","v4","photos","members","abc"]. A trailing slash adds an empty sixth segment, so
        // that path is ignored.
        if (pathSegments.size != 5) return@launch
        if (pathSegments[0] != "api") return@launch
        if (pathSegments[1] != "v4") return@launch
        if (pathSegments[2] != "photos") return@launch

        val photoType = pathSegments[3]
        val uuid = pathSegments[4]
        // Any photo type other than these four leaves the database untouched.
        when (photoType) {
            "households" -> markHouseholdPhotoForbidden(uuid)
            "members" -> markIndividualPhotoForbidden(uuid)
            "missionaries" -> markMissionaryPhotoForbidden(uuid)
            "returned-missionaries" -> markReturnedMissionaryPhotoForbidden(uuid)
        }
    }

    /**
     * Passes false as the view-photo value for the individual whose uuid came from the URL.
     */
    private suspend fun markIndividualPhotoForbidden(uuid: String) {
        memberDatabaseWrapper.database.individualDao().updateViewPhoto(uuid, false)
    }

    private suspend fun markHouseholdPhotoForbidden(uuid: String) {
        memberDatabaseWrapper.database.householdDao().updateViewPhoto(uuid, false)
    }

    private suspend fun markMissionaryPhotoForbidden(uuid: String) {
        missionaryDatabaseWrapper.database.missionaryDao().updateViewPhoto(uuid, false)
    }

    private suspend fun markReturnedMissionaryPhotoForbidden(uuid: String) {
        missionaryDatabaseWrapper.database.returnedMissionaryDao().updateViewPhoto(uuid, false)
    }
}
