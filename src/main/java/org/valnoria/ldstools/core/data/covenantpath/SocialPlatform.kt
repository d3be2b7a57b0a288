/*
 * Fixed set of social platforms, each holding in networkName the string resource id of its display
 * name; OTHER stands for any platform not listed.
 */
package org.valnoria.ldstools.core.data.covenantpath

import org.valnoria.ldstools.core.data.R

enum class SocialPlatform(val networkName: Int) {
    FACEBOOK(R.string.facebook),
    FACEBOOK_MESSENGER(R.string.facebook_messenger),
    GOOGLE_HANGOUTS(R.string.google_hangouts),
    INSTAGRAM(R.string.instagram),
    KAKAO_TALK(R.string.kakao_talk),
    LINE(R.string.line),
    SKYPE(R.string.skype),
    WE_CHAT(R.string.we_chat),
    WHATS_APP(R.string.whats_app),
    OTHER(R.string.other),
}
