/*
 * Dagger module for push notifications. It builds a push service on an HTTP client made from the
 * client OAuth manager and the push config. It also supplies a token provider that reads the
 * Firebase messaging token.
 */
package org.valnoria.ldstools.repo.push.di

import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.tasks.await
import org.valroro.membertools.shared.service.client.HttpClientProvider
import org.valroro.membertools.shared.service.push.MobilePushService
import org.valroro.membertools.shared.service.push.MobilePushServiceImpl
import org.valroro.membertools.shared.sync.webservice.getHttpClientEngine
import org.valnoria.ldstools.repo.push.FirebaseMessagingTokenProvider
import org.valnoria.ldstools.webservice.core.AndroidPushServiceConfig
import org.valnoria.ldstools.webservice.core.ClientOauthManager

@Module
class PushModule {

    /**
     * Unscoped, so each injection builds a new engine and client. The engine flag is false here,
     * while TempleModule passes true.
     */
    @Provides
    fun providePushService(
        oauthManager: ClientOauthManager,
        pushServiceConfig: AndroidPushServiceConfig
    ): MobilePushService {
        val engine = getHttpClientEngine(false)
        val client = HttpClientProvider.getPushClient(oauthManager, pushServiceConfig, engine)
        return MobilePushServiceImpl(client)
    }

    @Provides
    fun provideFirebaseMessagingTokenProvider(): FirebaseMessagingTokenProvider =
        FirebaseMessagingTokenProvider { FirebaseMessaging.getInstance().token.await() }

}
