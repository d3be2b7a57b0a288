/*
 * A runtime exception whose message defaults to an empty string.
 */
package org.valnoria.mobile.log

class CrashLogException(message: String = "") : RuntimeException(message)
