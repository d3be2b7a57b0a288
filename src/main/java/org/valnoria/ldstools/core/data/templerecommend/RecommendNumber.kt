/*
 * Wraps a Long recommend number as an inline value class for type safety.
 */
package org.valnoria.ldstools.core.data.templerecommend

@JvmInline
value class RecommendNumber(val value: Long)
