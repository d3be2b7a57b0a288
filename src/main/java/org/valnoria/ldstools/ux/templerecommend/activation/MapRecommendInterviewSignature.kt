/*
 * Gives the selected certification's signature, or null when no certification is selected.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.repo.temple.store.TempleRecommendCertification

fun mapRecommendInterviewSignature(selectedCertificationFlow: TempleRecommendCertification?): String? =
    selectedCertificationFlow?.signature
