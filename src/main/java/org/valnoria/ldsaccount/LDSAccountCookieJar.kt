/*
 * Holds the cookies for one sign-in in a single list that every request sees, whatever its URL.
 * Each response replaces the whole list, while add appends to it.
 */
package org.valnoria.ldsaccount

import java.util.ArrayList

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class LDSAccountCookieJar : CookieJar {
    private var cookies: MutableList<Cookie> = ArrayList()

    override fun saveFromResponse(url: HttpUrl, cookies: MutableList<Cookie>) {
        this.cookies = ArrayList(cookies)
    }

    override fun loadForRequest(url: HttpUrl?): List<Cookie> {
        return cookies
    }

    fun add(cookie: Cookie) {
        cookies.add(cookie)
    }
}
