/*
 * Phone number input field with a plain getter and setter and no validation; its text is saved
 * into a StringSavedState and put back on restore.
 */
package org.valnoria.ldstools.ui.widgets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import org.valnoria.ldstools.R

class EditPhoneNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating here, before the property initializers below, gives their findViewById calls a
     * layout to search.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_edit_phone_number, this, true)
    }

    private val row: View = findViewById(R.id.row)
    private val phoneEdit: EditText = findViewById(R.id.edit_phone)

    fun getPhoneNumber(): CharSequence? = phoneEdit.text

    fun setPhoneNumber(phoneNumber: CharSequence?) {
        phoneEdit.setText(phoneNumber)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null
        return StringSavedState(superState).apply { string = phoneEdit.text.toString() }
    }

    /**
     * State of another type goes unchanged to the parent; otherwise the parent gets its wrapped
     * state and the saved string refills the field.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is StringSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        val savedStateText = state.string
        phoneEdit.setText(savedStateText)
    }
}
