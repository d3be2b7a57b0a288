/*
 * Picks the certification that the issue step uses: the mobile one when mobile is selected,
 * otherwise the paper one. Either one may be null.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction
import org.valnoria.ldstools.repo.temple.store.TempleRecommendCertification

fun selectIssueActionCertification(
    action: TempleRecommendAction,
    isMobileSelected: Boolean,
): TempleRecommendCertification? = if (isMobileSelected) action.mobileCertification else action.paperCertification
