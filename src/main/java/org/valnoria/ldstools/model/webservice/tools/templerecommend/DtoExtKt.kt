/*
 * Converts synced temple recommend DTOs into unit-scoped or family database entities and picks a
 * display label for a recommend type. Both converters return null when the member uuid, status or
 * type is absent, or when the status or type text names no enum constant. Expiration is passed
 * through unchanged, and missing mobile or paper flags become false.
 */
package org.valnoria.ldstools.model.webservice.tools.templerecommend

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommend
import org.valnoria.ldstools.core.data.R
import org.valnoria.ldstools.database.member.entities.templerecommend.FamilyTempleRecommendEntity
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommendEntity

/**
 * A `return null` inside a constructor argument exits the whole function, so no entity is built
 * for an incomplete record.
 */
fun DtoTempleRecommend.toEntity(unitNumber: Long, proxy: Boolean): TempleRecommendEntity? {
    return TempleRecommendEntity(
        unitNumber = unitNumber,
        uuid = memberUuid ?: return null,
        status = status?.let { try { TempleRecommendStatus.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        expiration = expiration,
        type = type?.let { try { TempleRecommendType.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        mobile = mobile ?: false,
        paper = paper ?: false,
        proxy = proxy,
    )
}

fun DtoTempleRecommend.toFamilyRecommendEntity(proxy: Boolean): FamilyTempleRecommendEntity? {
    return FamilyTempleRecommendEntity(
        uuid = memberUuid ?: return null,
        status = status?.let { try { TempleRecommendStatus.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        expiration = expiration,
        type = type?.let { try { TempleRecommendType.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        mobile = mobile ?: false,
        paper = paper ?: false,
        proxy = proxy,
    )
}

/**
 * Only LIMITED_USE has its own label; every other type falls back to the generic temple recommend
 * string.
 */
fun TempleRecommendType.getLabel(): Int =
    when (this) {
        TempleRecommendType.LIMITED_USE -> R.string.temple_recommend_limited_use
        else -> R.string.temple_recommend
    }
