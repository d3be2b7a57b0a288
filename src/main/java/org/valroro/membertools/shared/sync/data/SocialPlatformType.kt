/*
 * Lists social platform kinds and gives a lenient lookup from text.
 */
package org.valroro.membertools.shared.sync.data

enum class SocialPlatformType {
    FACEBOOK,
    FACEBOOK_MESSENGER,
    GOOGLE_HANGOUTS,
    INSTAGRAM,
    LINE,
    SKYPE,
    WHATSAPP,
    KAKAO_TALK,
    HELLO_TALK,
    OTHER
    ;

    companion object {
        fun fromString(value: String?): SocialPlatformType? =
            if (value == null) {
                null
            } else {
                try {
                    // valueOf needs the exact, case-sensitive constant name, so "whatsapp" or an
                    // unknown name lands in the catch and gives null instead of throwing.
                    valueOf(value)
                } catch (e: Exception) {
                    null
                }
            }
    }
}
