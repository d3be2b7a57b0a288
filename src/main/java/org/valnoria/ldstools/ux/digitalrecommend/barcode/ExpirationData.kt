/*
 * Pairs an Int label with an expiration YearMonth that may be null.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import java.time.YearMonth

data class ExpirationData(
    val label: Int,
    val expiration: YearMonth?
)
