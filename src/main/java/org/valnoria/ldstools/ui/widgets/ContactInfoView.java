/*
 * Shows up to two contact rows, phone and email, with a divider visible only while both rows are.
 * Construction inflates the layout, injects, binds the fields and hides every row; each setter
 * then writes its text, shows the row only for non-blank input and recomputes the divider. Click
 * handlers are attached separately and capture the id and value passed at that time, so they do
 * not follow later setter calls.
 */
package org.valnoria.ldstools.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;

public class ContactInfoView extends FrameLayout {

	@BindView(R.id.phone_row)
	RelativeLayout phoneRow;

	@BindView(R.id.phone_icon)
	ImageView phoneIcon;

	@BindView(R.id.phone_text)
	TextView phoneText;

	@BindView(R.id.message_icon)
	ImageView messageIcon;

	@BindView(R.id.separator_1)
	View separator1;

	@BindView(R.id.email_row)
	RelativeLayout emailRow;

	@BindView(R.id.email_icon)
	ImageView emailIcon;

	@BindView(R.id.email_text)
	TextView emailText;

	public ContactInfoView(Context context) {
		super(context);
		init(context, null);
	}

	public ContactInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ContactInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ContactInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		LayoutInflater.from(context).inflate(R.layout.widget_contact_info, this, true);
		// Editor previews skip injection and binding, leaving fields null and all rows as
		// inflated.
		if (isInEditMode()) return;
		Injector.get().inject(this);
		ButterKnife.bind(this);
		setAllFieldsToGone();
	}

	protected void setAllFieldsToGone() {
		phoneRow.setVisibility(GONE);
		separator1.setVisibility(GONE);
		emailRow.setVisibility(GONE);
	}

	public void setPhoneNumber(CharSequence phoneNumber) {
		phoneText.setText(phoneNumber);
		// Blank means null, empty or whitespace only; for example "  " hides the row even though
		// its text is still set.
		phoneRow.setVisibility(StringUtils.isNotBlank(phoneNumber) ? VISIBLE : GONE);
		checkSeparators();
	}

	public void setEmailAddress(CharSequence emailAddress) {
		emailText.setText(emailAddress);
		emailRow.setVisibility(StringUtils.isNotBlank(emailAddress) ? VISIBLE : GONE);
		checkSeparators();
	}

	protected void checkSeparators() {
		int visibility;

		// Example: phone visible and email gone gives GONE; both visible gives VISIBLE.
		visibility = phoneRow.getVisibility() == VISIBLE && emailRow.getVisibility() == VISIBLE ? VISIBLE : GONE;
		separator1.setVisibility(visibility);
	}

	public void setOnPhoneClickListener(final ContactInfoWithAddressView.OnPhoneClickListener mOnPhoneClickListener, final String individualId, final String phoneNumber) {
		// The listener is called without a null check; the message icon passes only the number,
		// not the individual id.
		phoneRow.setOnClickListener(view -> mOnPhoneClickListener.onPhoneClick(view, individualId, phoneNumber));
		phoneRow.setOnLongClickListener(view -> mOnPhoneClickListener.onPhoneLongClick(view, individualId, phoneNumber));
		messageIcon.setOnClickListener(view -> mOnPhoneClickListener.onMessageClick(view, phoneNumber));
	}

	public void setOnEmailClickListener(final ContactInfoWithAddressView.OnEmailClickListener mOnEmailClickListener, final String individualId, final String emailAddress) {
		// Email has no separate icon action; only click and long click on the row are wired.
		emailRow.setOnClickListener(view -> mOnEmailClickListener.onEmailClick(view, individualId, emailAddress));
		emailRow.setOnLongClickListener(view -> mOnEmailClickListener.onEmailLongClick(view, individualId, emailAddress));
	}
}
