/*
 * Compound view that lists a contact's phone, email and address, each in a row that is shown only
 * when its text is non-blank. Every text setter updates its own row's visibility and then calls
 * checkSeparators, which derives both separators and the empty-state message from the three row
 * visibilities. Click and long-click listeners go straight onto the rows or their icons, and the
 * privacy setters pass their flag to the setPrivate extension on the matching text view.
 */
package org.valnoria.ldstools.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.ext.setPrivate

class ContactInfoWithAddressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Views are looked up lazily on first access, so none may be touched before the layout is
     * inflated in init, or the lookup comes back empty and that result is kept.
     */
    val phoneRow by lazy { findViewById<RelativeLayout>(R.id.phone_row) }
    private val phoneText by lazy { findViewById<TextView>(R.id.phone_text) }
    private val messageIcon by lazy { findViewById<ImageView>(R.id.message_icon) }
    private val separator1 by lazy { findViewById<View>(R.id.separator_1) }

    val emailRow by lazy { findViewById<RelativeLayout>(R.id.email_row) }
    private val emailText by lazy { findViewById<TextView>(R.id.email_text) }
    private val separator2 by lazy { findViewById<View>(R.id.separator_2) }

    val addressRow by lazy { findViewById<LinearLayout>(R.id.address_row) }
    private val addressText by lazy { findViewById<TextView>(R.id.address_text) }
    private val directionsIcon by lazy { findViewById<ImageView>(R.id.directions_icon) }

    private val noContactInformationTextView by lazy { findViewById<TextView>(R.id.noContactInformationTextView) }

    init {
        // Inflation must come before setAllFieldsToGone, because that call is the first access of
        // the lazy views.
        LayoutInflater.from(context).inflate(R.layout.widget_contact_info_with_address, this, true)
        // Every row starts hidden, the empty-state message included, so nothing shows until a
        // setter runs checkSeparators.
        setAllFieldsToGone()
    }

    private fun setAllFieldsToGone() {
        phoneRow.visibility = View.GONE
        separator1.visibility = View.GONE
        emailRow.visibility = View.GONE
        separator2.visibility = View.GONE
        addressRow.visibility = View.GONE
        noContactInformationTextView.visibility = View.GONE
    }

    /**
     * Each of these setters replaces any listener set earlier on the same view.
     */
    fun setOnPhoneClickListener(onClickListener: OnClickListener) {
        phoneRow.setOnClickListener(onClickListener)
    }

    fun setOnPhoneLongClickListener(onLongClickListener: OnLongClickListener) {
        phoneRow.setOnLongClickListener(onLongClickListener)
    }

    fun setOnMessageClickListener(onClickListener: OnClickListener) {
        messageIcon.setOnClickListener(onClickListener)
    }

    fun setOnEmailClickListener(onClickListener: OnClickListener) {
        emailRow.setOnClickListener(onClickListener)
    }

    fun setOnEmailLongClickListener(onLongClickListener: OnLongClickListener) {
        emailRow.setOnLongClickListener(onLongClickListener)
    }

    fun setOnAddressClickListener(onClickListener: OnClickListener) {
        addressRow.setOnClickListener(onClickListener)
    }

    fun setOnAddressLongClickListener(onLongClickListener: OnLongClickListener) {
        addressRow.setOnLongClickListener(onLongClickListener)
    }

    fun setOnDirectionsClickListener(onClickListener: OnClickListener) {
        directionsIcon.setOnClickListener(onClickListener)
    }

    fun setPhoneNumber(phoneNumber: CharSequence?) {
        phoneText.text = phoneNumber
        // Null, empty and whitespace-only numbers all hide the row, though the text is still
        // stored.
        phoneRow.visibility = if (phoneNumber.isNullOrBlank()) View.GONE else View.VISIBLE
        checkSeparators()
    }

    fun setEmailAddress(emailAddress: CharSequence?) {
        emailText.text = emailAddress
        emailRow.visibility = if (emailAddress.isNullOrBlank()) View.GONE else View.VISIBLE
        checkSeparators()
    }

    fun setAddress(address: CharSequence?) {
        addressText.text = address
        addressRow.visibility = if (address.isNullOrBlank()) View.GONE else View.VISIBLE
        checkSeparators()
    }

    fun setPhonePrivate(isPrivate: Boolean) {
        phoneText.setPrivate(isPrivate)
    }

    fun setEmailPrivate(isPrivate: Boolean) {
        emailText.setPrivate(isPrivate)
    }

    fun setAddressPrivate(isPrivate: Boolean) {
        addressText.setPrivate(isPrivate)
    }

    /**
     * Separator 1 sits between phone and email and shows only when both are visible. The second
     * condition reduces to (phone or email) and address, so with phone shown, email hidden and
     * address shown, separator 1 is hidden and separator 2 shown. With all three rows hidden, the
     * no-contact-information message appears instead.
     */
    private fun checkSeparators() {
        val phoneVisible = phoneRow.visibility == View.VISIBLE
        val emailVisible = emailRow.visibility == View.VISIBLE
        val addressVisible = addressRow.visibility == View.VISIBLE

        val showSeparator1 = phoneVisible && emailVisible
        val showSeparator2 = (phoneVisible && !emailVisible || emailVisible) && addressVisible

        val anyVisible = phoneVisible || emailVisible || addressVisible

        separator1.visibility = if (showSeparator1) View.VISIBLE else View.GONE
        separator2.visibility = if (showSeparator2) View.VISIBLE else View.GONE
        noContactInformationTextView.visibility = if (anyVisible) View.GONE else View.VISIBLE
    }
}
