/*
 * Draws the interviewer part of a recommend interview from four flows, collected with lifecycle
 * awareness, and draws nothing when no interview is given. With at most one interviewer it shows
 * the selected name read-only. Otherwise a drop-down lists display names, and the picked name is
 * turned back into an interviewer uuid and passed to onInterviewerSelected. A required or optional
 * hint is shown only under the drop-down. The signature text comes last.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendInterview

@Composable
fun RecommendInterviewer(
    interview: RecommendInterview?,
) {
    // Returning here also skips collecting the flows, so a null interview composes nothing.
    interview ?: return

    val interviewers by interview.interviewersFlow.collectAsStateWithLifecycle()
    val selected by interview.selectedFlow.collectAsStateWithLifecycle()
    val certification by interview.certificationFlow.collectAsStateWithLifecycle()
    val signature by interview.signatureFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A single interviewer is only shown; several can be chosen from a menu
        if (interviewers.size <= 1) {
            // A null selection shows an empty field; onValueChange ignores input because the field
            // is read-only.
            val text: String = selected?.name ?: ""
            DayNightTextField(
                value = text,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth(),
                readOnly = true,
                label = {
                    Text(text = interview.label)
                },
            )
        } else {
            // The menu's options are display names, but the selected text comes from the selected
            // interviewer's name.
            val text: String = selected?.name ?: ""
            // The chosen text is matched against display names, and the first match wins when
            // names repeat. If nothing matches, null is passed as the uuid.
            DropDownMenu(
                options = interviewers.map { it.displayName },
                onOptionSelected = { name -> interview.onInterviewerSelected(interviewers.firstOrNull { it.displayName == name }?.uuid) },
                selectedText = text,
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(text = interview.label)
                },
            )
            // This hint appears only in the drop-down branch, not under the single read-only
            // field.
            Text(
                text = if (interview.required) {
                    stringResource(R.string.required)
                } else {
                    stringResource(R.string.optional)
                },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }

        // The signature line is shown only while the selected interviewer is certified and the
        // certification holds a signature.
        signature?.takeIf { certification }?.let { sig ->
            Text(
                text = sig,
                modifier = Modifier.padding(vertical = 4.dp),
            )
        }
    }
}
