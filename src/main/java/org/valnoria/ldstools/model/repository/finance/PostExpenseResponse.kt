/*
 * Holds an expense post's outcome: success flag plus whether to retry.
 */
package org.valnoria.ldstools.model.repository.finance

data class PostExpenseResponse(val success: Boolean, val retry: Boolean)
