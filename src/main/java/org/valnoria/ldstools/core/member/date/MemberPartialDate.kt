/*
 * Marker interface extending PartialDate without adding any members.
 */
package org.valnoria.ldstools.core.member.date

import org.valroro.membertools.shared.sync.data.date.PartialDate

interface MemberPartialDate : PartialDate
