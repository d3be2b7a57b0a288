/*
 * Enumerates five move statuses, and their ordinals follow the declared order, with DRAFT first.
 */
package org.valnoria.ldstools.core.recordmemberinfo.move

enum class MoveStatus { DRAFT, PENDING, TRANSMITTING, ERROR, SUCCESS }
