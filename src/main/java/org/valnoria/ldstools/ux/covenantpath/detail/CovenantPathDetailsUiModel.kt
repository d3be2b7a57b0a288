/*
 * Maps each SocialPlatform value to the ImageVector drawn for it, picking from either the filled
 * or the outlined icon set.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.ui.graphics.vector.ImageVector

import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.Facebook
import org.valnoria.ldstools.ui.icons.filled.FacebookMessenger
import org.valnoria.ldstools.ui.icons.filled.GoogleHangouts
import org.valnoria.ldstools.ui.icons.filled.SocialNetwork
import org.valnoria.ldstools.ui.icons.filled.Kakaotalk
import org.valnoria.ldstools.ui.icons.filled.Line
import org.valnoria.ldstools.ui.icons.filled.Skype
import org.valnoria.ldstools.ui.icons.filled.Wechat
import org.valnoria.ldstools.ui.icons.outlined.Instagram
import org.valnoria.ldstools.ui.icons.outlined.Whatsapp

/**
 * The when has no else branch, so the compiler requires every SocialPlatform case to be listed,
 * and any new case must be given an icon here before the code builds.
 */
val SocialPlatform.icon: ImageVector
    get() = when (this) {
        SocialPlatform.FACEBOOK -> AppIcons.Filled.Facebook
        SocialPlatform.FACEBOOK_MESSENGER -> AppIcons.Filled.FacebookMessenger
        SocialPlatform.GOOGLE_HANGOUTS -> AppIcons.Filled.GoogleHangouts
        // Instagram and WhatsApp come from the outlined set, while every other platform uses a
        // filled icon.
        SocialPlatform.INSTAGRAM -> AppIcons.Outlined.Instagram
        SocialPlatform.KAKAO_TALK -> AppIcons.Filled.Kakaotalk
        SocialPlatform.LINE -> AppIcons.Filled.Line
        SocialPlatform.SKYPE -> AppIcons.Filled.Skype
        SocialPlatform.WE_CHAT -> AppIcons.Filled.Wechat
        SocialPlatform.WHATS_APP -> AppIcons.Outlined.Whatsapp
        // OTHER gets the SocialNetwork icon instead of a platform-specific one.
        SocialPlatform.OTHER -> AppIcons.Filled.SocialNetwork
    }
