/*
 * Lists social and messaging platforms, each paired with a drawable icon and a string resource for
 * the platform's name.
 */
package org.valnoria.ldstools.model.data.report.progressrecord

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * icon defaults to the generic social network drawable, so an entry that leaves it out, as OTHER
 * does, still has an icon to show; networkName has no default and every entry must supply it.
 */
enum class SocialPlatform(
    @DrawableRes val icon: Int = R.drawable.ic_social_network_24dp,
    @StringRes val networkName: Int,
) {
    FACEBOOK(
        icon = R.drawable.facebook_24dp,
        networkName = R.string.facebook,
    ),
    FACEBOOK_MESSENGER(
        icon = R.drawable.facebook_messenger_24dp,
        networkName = R.string.facebook_messenger,
    ),
    GOOGLE_HANGOUTS(
        icon = R.drawable.google_hangouts_24dp,
        networkName = R.string.google_hangouts,
    ),
    KAKAO_TALK(
        icon = R.drawable.kakaotalk_24dp,
        networkName = R.string.kakao_talk,
    ),
    LINE(
        icon = R.drawable.line_24dp,
        networkName = R.string.line,
    ),
    SKYPE(
        icon = R.drawable.skype_24dp,
        networkName = R.string.skype,
    ),
    WE_CHAT(
        icon = R.drawable.wechat_24dp,
        networkName = R.string.we_chat,
    ),
    WHATS_APP(
        icon = R.drawable.whatsapp_24dp,
        networkName = R.string.whats_app,
    ),
    OTHER(
        networkName = R.string.other,
    ),
}
