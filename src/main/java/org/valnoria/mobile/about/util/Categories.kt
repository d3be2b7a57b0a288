package org.valnoria.mobile.about.util

/**
 * The feedback categories offered to the user, in display order.
 */
typealias Categories = ArrayList<String>
