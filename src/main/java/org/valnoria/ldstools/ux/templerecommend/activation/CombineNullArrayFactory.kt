package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction

/**
 * Creates an array of nulls with one slot per combined flow
 */
private class CombineNullArrayFactory(
    private val flowArray: Array<Flow<Pair<MessageIdentifier, List<TempleRecommendAction>?>>>,
) : () -> Array<Pair<MessageIdentifier, List<TempleRecommendAction>?>?> {
    /**
     * The array length always matches the flow array, one slot per flow.
     */
    override fun invoke(): Array<Pair<MessageIdentifier, List<TempleRecommendAction>?>?> = arrayOfNulls(flowArray.size)
}
