/*
 * Reads an OktaAuthNFactorProviderType from a Bundle, using the typed getSerializable on API 33
 * and later and a cast of the deprecated call before that.
 */
@file:JvmName("OktaAuthNFactorProviderTypeKt")

package org.valnoria.ldsaccount.okta.dto.type

import android.os.Build
import android.os.Bundle

fun Bundle.getOktaAuthNFactorProviderType(key: String) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
    getSerializable(key, OktaAuthNFactorProviderType::class.java)
else
    @Suppress("DEPRECATION") getSerializable(key) as OktaAuthNFactorProviderType?
