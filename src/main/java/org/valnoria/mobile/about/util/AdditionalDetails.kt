package org.valnoria.mobile.about.util

/**
 * Label and value pairs appended to a feedback message under "Additional Details".
 */
typealias AdditionalDetails = ArrayList<Pair<String?, String?>>
