package org.valnoria.ldstools.ux.ministering.district

/**
 * Three interview states; ordinal order runs from none through partial to full.
 */
enum class InterviewStatus { NOT_INTERVIEWED, PARTIALLY, FULLY_INTERVIEWED }
