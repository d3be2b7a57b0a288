package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.ui.graphics.vector.ImageVector

import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.facebook
import org.valnoria.ldstools.ui.icons.filled.facebookMessenger
import org.valnoria.ldstools.ui.icons.filled.googleHangouts
import org.valnoria.ldstools.ui.icons.filled.icSocialNetwork
import org.valnoria.ldstools.ui.icons.filled.kakaotalk
import org.valnoria.ldstools.ui.icons.filled.line
import org.valnoria.ldstools.ui.icons.filled.skype
import org.valnoria.ldstools.ui.icons.filled.wechat
import org.valnoria.ldstools.ui.icons.outlined.instagram
import org.valnoria.ldstools.ui.icons.outlined.whatsapp

/**
 * Maps each social platform to its icon, with OTHER falling back to a generic social network icon.
 * The when has no else branch, so adding a SocialPlatform value stops compilation until it gets an
 * icon here. Instagram and WhatsApp use outlined icons; the rest use filled ones.
 */
val SocialPlatform.icon: ImageVector
    get() = when (this) {
        SocialPlatform.FACEBOOK -> AppIcons.Filled.facebook
        SocialPlatform.FACEBOOK_MESSENGER -> AppIcons.Filled.facebookMessenger
        SocialPlatform.GOOGLE_HANGOUTS -> AppIcons.Filled.googleHangouts
        SocialPlatform.INSTAGRAM -> AppIcons.Outlined.instagram
        SocialPlatform.KAKAO_TALK -> AppIcons.Filled.kakaotalk
        SocialPlatform.LINE -> AppIcons.Filled.line
        SocialPlatform.SKYPE -> AppIcons.Filled.skype
        SocialPlatform.WE_CHAT -> AppIcons.Filled.wechat
        SocialPlatform.WHATS_APP -> AppIcons.Outlined.whatsapp
        SocialPlatform.OTHER -> AppIcons.Filled.icSocialNetwork
    }
