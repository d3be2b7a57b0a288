/*
 * Models the two sections of a calendar event screen, Details and Info, as one sealed type. Text
 * fields are lambdas, some @Composable or taking a Context, so they are resolved when rendered
 * rather than when the model is built.
 */
package org.valnoria.ldstools.ux.calendar.event

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import org.valnoria.ldstools.ui.ext.nullIfBlank

sealed interface CalendarEventUiModel {
    data class Details(
        val name: @Composable () -> AnnotatedString,
        val date: (Context) -> String,
        val time: @Composable (Context) -> String,
        val repeats: Boolean,
        val calendar: @Composable () -> AnnotatedString,
        val onNameClick: (AnnotatedString, Int) -> Unit,
        val onCalendarClick: (AnnotatedString, Int) -> Unit,
    ) : CalendarEventUiModel

    data class Contact(
        val name: String,
        val email: String?,
        val phone: String?,
    ) {
        /**
         * Computed once at construction: phone on its own line, then email. The trim drops the
         * trailing newline when email is null, so phone "555" alone gives "555", and the result
         * then goes through nullIfBlank.
         */
        val supportingText: String? = buildString {
            phone?.let { appendLine(phone) }
            email?.let { append(it) }
        }.trim().nullIfBlank()
    }

    data class Info(
        val contact: Contact?,
        val location: () -> String,
        val description: @Composable () -> AnnotatedString,
        val rooms: String?,
        val onLocationClick: () -> Unit,
        val onLocationLongClick: () -> Unit,
        val onDescriptionClick: (AnnotatedString, Int) -> Unit,
    ) : CalendarEventUiModel
}
