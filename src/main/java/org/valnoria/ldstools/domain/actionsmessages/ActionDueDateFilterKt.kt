/*
 * Maps each due-date filter variant to its analytics enum value. The when is exhaustive over the
 * sealed interface, so a new variant fails to compile until it gets a branch here. The JvmName
 * annotation fixes the class name that Java callers see.
 */
@file:JvmName("ActionDueDateFilterKt")

package org.valnoria.ldstools.domain.actionsmessages

import org.valroro.membertools.shared.analytics.ActionsMessagesAnalytics

fun ActionDueDateFilter.toAnalyticsEnum(): ActionsMessagesAnalytics.DueDate =
    when (this) {
        // Singletons match by equality; the Clock-based classes and CustomRange match by type with
        // is, so any instance maps regardless of its range.
        ActionDueDateFilter.All -> ActionsMessagesAnalytics.DueDate.ALL
        is ActionDueDateFilter.CustomRange -> ActionsMessagesAnalytics.DueDate.CUSTOM_RANGE
        ActionDueDateFilter.HasDueDate -> ActionsMessagesAnalytics.DueDate.HAS_DUE_DATE
        is ActionDueDateFilter.Next30Days -> ActionsMessagesAnalytics.DueDate.NEXT_30_DAYS
        is ActionDueDateFilter.Next7Days -> ActionsMessagesAnalytics.DueDate.NEXT_7_DAYS
        is ActionDueDateFilter.Next90Days -> ActionsMessagesAnalytics.DueDate.NEXT_90_DAYS
        ActionDueDateFilter.NoDueDate -> ActionsMessagesAnalytics.DueDate.NO_DUE_DATE
        is ActionDueDateFilter.PastDue -> ActionsMessagesAnalytics.DueDate.PAST_DUE
    }
