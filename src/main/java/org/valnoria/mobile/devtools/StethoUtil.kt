/*
 * No-op hooks: the OkHttp builder comes back unchanged so calls can still chain, and
 * initialization does nothing.
 */
@file:JvmName("StethoUtil")

package org.valnoria.mobile.devtools

import android.app.Application

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addStethoInterceptor(): OkHttpClient.Builder {
  return this
}

fun Application.initStetho() {
  // Intentionally a no-op.
}
