/*
 * Concrete TEMPLE_RECOMMEND row type; all fields and column mapping come from
 * TempleRecommendBaseRecord.
 */
package org.valnoria.ldstools.domain.templerecommend

class TempleRecommend : TempleRecommendBaseRecord()
