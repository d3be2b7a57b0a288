/*
 * Converts temple recommend DTOs from the web service into the app's entity and store types. Each
 * conversion checks the required fields and turns string codes into enums through toEnumOrNull.
 * Bad data drops only the record it is in instead of throwing, and missing optional fields pass
 * through as null. toMessage is used both for messages inside each action and for top-level
 * messages; toInterviewers and toCertification serve only the action mapping.
 */
package org.valnoria.ldstools.repo.temple

import kotlinx.datetime.Instant
import org.valroro.membertools.shared.data.message.MessageAction
import org.valroro.membertools.shared.data.message.MessageLevel
import org.valroro.membertools.shared.data.templerecommend.InterviewMode
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valroro.membertools.shared.service.dto.message.DtoMessage
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoCertification
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoInterviewers
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActions
import org.valroro.membertools.shared.service.dto.templerecommend.activations.DtoTempleRecommendActivation
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.templerecommend.activation.TempleRecommendActivationEntity
import org.valnoria.ldstools.repo.temple.store.PriorUnitLeader
import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction
import org.valnoria.ldstools.repo.temple.store.TempleRecommendActionStatus
import org.valnoria.ldstools.repo.temple.store.TempleRecommendActions
import org.valnoria.ldstools.repo.temple.store.TempleRecommendCertification
import org.valnoria.ldstools.repo.temple.store.TempleRecommendInterviewers
import org.valnoria.ldstools.repo.temple.store.TempleRecommendMessage

/**
 * Null, like DtoTempleRecommend.toEntity, when the member, recommend number, status (an exact enum
 * constant name) or issued date is missing; an activated date that is no instant is left out.
 */
fun DtoTempleRecommendActivation.toEntity(unitNumber: Long, proxy: Boolean): TempleRecommendActivationEntity? {
    // mobile and paper fall back to false when absent. unitNumber and proxy come from the caller,
    // not from the DTO.
    return TempleRecommendActivationEntity(
        unitNumber = UnitNumber(unitNumber),
        uuid = IndividualUuid(memberUuid ?: return null),
        recommendNumber = RecommendNumber(recommendNumber ?: return null),
        status = status.toEnumOrNull<TempleRecommendStatus>() ?: return null,
        mobile = mobile ?: false,
        paper = paper ?: false,
        issuedDate = issuedDate ?: return null,
        printedDate = printedDate,
        activated = activatedDate?.let { runCatching { Instant.parse(it) }.getOrNull() },
        proxy = proxy,
    )
}

/**
 * Actions, statuses and messages whose type, status, level or name the app does not know are
 * dropped rather than failing the whole answer.
 */
fun DtoTempleRecommendActions.toTempleRecommendActions(uuid: IndividualUuid) = TempleRecommendActions(
    uuid = memberUuid?.let { IndividualUuid(it) } ?: uuid,
    actions = actions.orEmpty().mapNotNull { action ->
        TempleRecommendAction(
            type = action.type.toEnumOrNull<TempleRecommendActionType>() ?: return@mapNotNull null,
            name = action.name ?: return@mapNotNull null,
            recommendNumber = action.recommendNumber?.let { RecommendNumber(it) },
            recommendType = action.recommendType.toEnumOrNull<TempleRecommendType>(),
            childUnitInterviewers = action.childUnitInterviewers?.toInterviewers(),
            parentUnitInterviewers = action.parentUnitInterviewers?.toInterviewers(),
            statuses = action.statuses?.mapNotNull { status ->
                TempleRecommendActionStatus(
                    status = status.status.toEnumOrNull<TempleRecommendStatus>() ?: return@mapNotNull null,
                    name = status.name ?: return@mapNotNull null,
                    description = status.description,
                    verify = status.verify?.toMessage(),
                )
            },
            mobile = action.mobile ?: false,
            mobileCertification = action.mobileCertification?.toCertification(),
            paperCertification = action.paperCertification?.toCertification(),
            messages = action.messages.orEmpty().mapNotNull { it.toMessage() },
        )
    },
    messages = messages.orEmpty().mapNotNull { it.toMessage() },
)

/**
 * Only the label, the selected UUID and the listed UUIDs are carried over. An unknown mode becomes
 * null instead of dropping the interviewers.
 */
private fun DtoInterviewers.toInterviewers() = TempleRecommendInterviewers(
    label = label,
    selected = selected?.let { IndividualUuid(it) },
    interviewers = interviewers?.map { IndividualUuid(it) },
    mode = mode.toEnumOrNull<InterviewMode>(),
)

/**
 * The arguments are positional: signature, userLeader and otherLeader fill the constructor's first
 * three parameters in that order.
 */
private fun DtoCertification.toCertification() = TempleRecommendCertification(signature, userLeader, otherLeader)

/**
 * A message needs a known level and a title, or it becomes null; the callers' mapNotNull then
 * drops it. An unknown action only nulls that field. Inside priorUnitLeader, return@let null drops
 * just the leader when its displayName is missing, and the message is kept. Phones are reduced to
 * their numbers.
 */
internal fun DtoMessage.toMessage(): TempleRecommendMessage? {
    return TempleRecommendMessage(
        level = level.toEnumOrNull<MessageLevel>() ?: return null,
        title = title ?: return null,
        content = content,
        action = action.toEnumOrNull<MessageAction>(),
        recommendNumber = recommendNumber?.let { RecommendNumber(it) },
        priorUnitLeader = priorUnitLeader?.let { leader ->
            PriorUnitLeader(
                displayName = leader.displayName ?: return@let null,
                unitName = leader.unit?.name,
                email = leader.email,
                phones = leader.phones.orEmpty().map { it.number },
            )
        },
    )
}

/**
 * Matches the exact constant name: case-sensitive and without trimming. A null input and an
 * unknown name both give null, so unlike enumValueOf it never throws. For an enum with constant A,
 * "A" gives A and "a" gives null. The function is reified and inline, so the enum type is fixed at
 * each call site.
 */
private inline fun <reified T : Enum<T>> String?.toEnumOrNull(): T? =
    this?.let { name -> enumValues<T>().firstOrNull { it.name == name } }
