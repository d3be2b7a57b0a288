/*
 * Email input field that shows an error message whenever its non-empty text fails Android's email
 * address pattern, checked after every edit through its own TextWatcher. The text is saved into a
 * StringSavedState and put back on restore.
 */
package org.valnoria.ldstools.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import org.valnoria.ldstools.R

class EditEmailAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher {

    /**
     * This init block must stay above the property initializers, since Kotlin runs them in order
     * and their findViewById calls need the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_edit_email_address, this, true)
    }

    private val row: View = findViewById(R.id.row)
    private val emailEdit: EditText = findViewById(R.id.edit_email)
    private val invalidEmail: View = findViewById(R.id.invalid_email_message)

    init {
        emailEdit.addTextChangedListener(this)
    }

    var email: CharSequence?
        get() = emailEdit.text
        set(value) {
            emailEdit.setText(value)
        }

    override fun onSaveInstanceState(): Parcelable? {
        // If the parent saves no state, the text is not saved either.
        val superState = super.onSaveInstanceState() ?: return null
        return StringSavedState(superState).apply { string = emailEdit.text.toString() }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is StringSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        val savedStateText = state.string
        // Setting the text fires afterTextChanged, so the error message is recomputed for the
        // restored value.
        emailEdit.setText(savedStateText)
    }

    private fun isEmailValid(editable: Editable): Boolean {
        val email = editable.toString()
        // An empty field counts as valid, so a blank form shows no error.
        return email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun afterTextChanged(editable: Editable) {
        // INVISIBLE rather than GONE keeps the message's space, so the layout does not shift as
        // validity changes.
        invalidEmail.visibility = if (isEmailValid(editable)) View.INVISIBLE else View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* not used */
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* not used */
    }
}
