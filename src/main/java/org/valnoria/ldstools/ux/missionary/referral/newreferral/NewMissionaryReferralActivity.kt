/*
 * Acts as the passive view for NewMissionaryReferralPresenter: user input such as clicks,
 * helpful-message length changes, back presses and results from the language selector and map
 * screens goes to the presenter, and the presenter calls back into the Contract.View methods to
 * toggle visibility, errors and dialogs. Lifecycle order matters: injection runs at construction,
 * presenter.init runs in onCreate before saved state is replayed, register and load run on every
 * onStart, and unregister runs in onStop. The selected language and map location live in the
 * presenter, are copied into the Bundle on save, and are fed back through the same presenter entry
 * points that handle fresh results. The outcome reaches the caller through setResult, either
 * RESULT_OK with a person guid or DISCARDED.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v4.widget.TextViewCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_new_missionary_referral.*
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.glide.GlideApp
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ux.missionary.referral.map.LocateReferralOnMapContract
import org.valnoria.ldstools.ux.preferredlanguage.PreferredLanguageContract
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.ui.ext.setVisible

/**
 * Displays contact information and allows for the creation of a new Referral.
 */
class NewMissionaryReferralActivity : LDSToolsDrawerActivity(), NewMissionaryReferralContract.View {

  @Inject
  lateinit var presenter: NewMissionaryReferralPresenter

  /**
   * Loaded lazily, so the drawable lookup happens on first use after the activity has a context
   * rather than at construction; showReferralHelpfulMessageSizeError swaps between these two.
   */
  private val normalBorder: Drawable by lazy { LdsDrawableUtil.getDrawable(this, R.drawable.border) }
  private val errorBorder: Drawable by lazy { LdsDrawableUtil.getDrawable(this, R.drawable.border_error) }

  init {
    // Injecting in init guarantees presenter is set before onCreate uses it.
    Injector.get().inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_new_missionary_referral)
    setSupportActionBar(ab_toolbar)

    supportActionBar?.run {
      setHomeButtonEnabled(true)
      setDisplayHomeAsUpEnabled(true)
      title = getString(R.string.referral_new_referral)
    }

    // Must precede restoreState, which calls presenter methods that may report back to this view.
    presenter.init(this)

    if (savedInstanceState != null) {
      restoreState(savedInstanceState)
    }

    // Listeners are attached only after any restored state has been pushed to the presenter.
    setupScreen()
  }

  override fun onStart() {
    super.onStart()
    presenter.register()
    // Runs on every start, so load re-runs after returning from another screen; paired with
    // unregister in onStop.
    presenter.load()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // if this is the result from the preferred language selector
    if (resultCode == Activity.RESULT_OK && requestCode == 500) {
      with(PreferredLanguageContract.IntentOptions) {
        presenter.languageSelected(data?.language ?: -1)
      }
    }

    // if this is the result from the Locate Referral on Map screen
    if (requestCode == 600) {
      with(LocateReferralOnMapContract.ActivityResultOptions) {
        presenter.onUserSelectedLocationFromMap(
            userConfirmedLocation = resultCode == Activity.RESULT_OK,
            selectedMarkerGeoCode = data?.selectedGeoCode,
            selectedMarkerLatLng = data?.selectedLatLng,
            selectedMarkerZoomLevel = data?.latLngZoomLevel,
            selectedMarkerSearchValue = data?.searchValue
        )
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    saveState(outState)
  }

  override fun onStop() {
    // Unregistering before super.onStop mirrors the register-after-super order in onStart.
    presenter.unregister()
    super.onStop()
  }

  /**
   * super.onBackPressed is never called; the presenter receives the four typed fields and decides
   * whether to close directly, through close(), or to show the discard dialog first.
   */
  override fun onBackPressed() {
    presenter.backPressed(
        nameTextInputEditText.text.toString(),
        phoneTextInputEditText.text.toString(),
        emailTextInputEditText.text.toString(),
        helpfulMessageEditText.text.toString()
    )
  }

  override fun getDrawerIconType() = LDSToolsDrawerActivity.DrawerIconType.BACK_ARROW

  override fun showUserPhone(phone: String, show: Boolean) {
    personalPhoneTextView.text = phone
    personalPhoneLayout.setVisible(show)
  }

  override fun showUserEmail(email: String, show: Boolean) {
    personalEmailTextView.text = email
    personalEmailLayout.setVisible(show)
  }

  override fun showContactInformation(show: Boolean) {
    personalContactInformationLayout.setVisible(show)
  }

  override fun showContactInformationRequest(show: Boolean) {
    addPersonalInformationLayout.setVisible(show)
  }

  override fun showReferralForm(show: Boolean) {
    referralFormConstraintLayout.setVisible(show)
  }

  override fun launchUpdateProfile(eventName: String, attributesMap: Map<String, String>) {
    updateCurrentUserInfo(eventName, attributesMap)
  }

  override fun showReferralMessageIncludeName(show: Boolean) = referralMessageIncludeNameTextView.setVisible(
      show)

  override fun showReferralMessageIncludeAddress(show: Boolean) = referralMessageIncludeAddressTextView.setVisible(
      show)

  override fun showReferralMessageValidEmail(show: Boolean) = referralMessageValidEmailTextView.setVisible(
      show)

  override fun showReferralMessageIncludeInformation(show: Boolean) =
      referralMessageIncludeInformationTextView.setVisible(show)

  override fun showHelpfulMessageSizeCounterMessage(sizeMessage: String, isOverMaxSize: Boolean) {
    referralHelpfulMessageSizeCounter.text = sizeMessage
    // The counter text is always updated; the visibility call passes View.INVISIBLE along with the
    // over-limit flag.
    referralHelpfulMessageWarningLayout.setVisible(isOverMaxSize, View.INVISIBLE)
  }

  override fun showReferralHelpfulMessageSizeError(show: Boolean) {
    // Signals an over-long message by swapping the field's border rather than showing a separate
    // error view.
    val drawable = if (show) errorBorder else normalBorder
    helpfulMessageEditText.background = drawable
  }

  override fun showReferralAddressSizeExceedsMaximumError(show: Boolean) =
      locationSizeExceedsMaximumTextView.setVisible(show)

  override fun showReferralEmailSizeExceedsMaximumError(show: Boolean) = emailSizeExceedsMaximumTextView.setVisible(
      show)

  override fun showReferralPhoneSizeExceedsMaximumError(show: Boolean) = phoneSizeExceedsMaximumTextView.setVisible(
      show)

  /**
   * phone and email come from the read-only personal TextViews filled by
   * showUserPhone/showUserEmail, while name, userPhone, userEmail and message come from the
   * referral's editable fields.
   */
  private fun sendReferralClicked() {
    presenter.sendReferralClicked(
        phone = personalPhoneTextView.text.toString(),
        email = personalEmailTextView.text.toString(),
        name = nameTextInputEditText.text.toString(),
        userPhone = phoneTextInputEditText.text.toString(),
        userEmail = emailTextInputEditText.text.toString(),
        message = helpfulMessageEditText.text.toString()
    )
  }

  override fun hideLocateOnMap() = referralLocationLayout.setVisible(false)

  override fun launchMap() {
    // Passes the presenter's current selection so the map opens on the previously chosen marker,
    // zoom and search text; the result returns through onActivityResult with request code 600.
    internalIntents.showLocateReferralOnMapForResult(
        this@NewMissionaryReferralActivity,
        selectedMarkerGeoCode = presenter.selectedGeoCode,
        selectedMarkerLatLng = presenter.selectedLatLng,
        selectedMarkerZoomLevel = presenter.latLngZoomLevel,
        selectedMarkerSearchValue = presenter.searchValue
    )
  }

  override fun scrollMapToTop() {
    // Posted so the scroll runs after layout, when top and height are measured; the target y is
    // the header's top plus the contact-information block's height.
    scrollView.post { scrollView.scrollTo(0, referralsLocationHeaderTextView.top + addContactInformationLayout.height) }
  }

  override fun showSelectedLocation(mapFile: File, formattedAddress: CharSequence?) {
    addressTextView.text = formattedAddress ?: ""
    locationMapCardView.setVisible(true)

    // Memory and disk caching are both skipped, so a new snapshot written to the same file is
    // shown instead of a stale cached image.
    GlideApp.with(this)
        .load(mapFile)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .centerCrop()
        .into(locationMapImageView)
  }

  override fun removeSelectedLocation(undo: () -> Unit) {
    locationMapCardView.setVisible(false)

    // The undo action just runs the callback supplied by the presenter.
    Snackbar.make(newReferralConstraintLayout, R.string.referral_location_removed, Snackbar.LENGTH_LONG)
        .setAction(R.string.undo) { undo() }
        .setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action))
        .show()
  }

  override fun showPreferredLanguageSelector() {
    internalIntents.showPreferredLanguageSelectorForResult(this)
  }

  override fun updateLanguage(language: LDSLanguage) {
    languageTextView.setText(language.languageCodeStringRes)
  }

  override fun showDialog() {
    // The tag is what dismissDialog uses to find this fragment again.
    SaveDialogFragment().show(supportFragmentManager, SaveDialogFragment.TAG)
  }

  override fun dismissDialog() {
    (supportFragmentManager.findFragmentByTag(SaveDialogFragment.TAG) as? SaveDialogFragment)?.dismiss()
  }

  override fun showProcessReferralFailed() {
    Snackbar
        .make(newReferralConstraintLayout, R.string.referral_add_failed, Snackbar.LENGTH_LONG)
        .show()
  }

  /**
   * The guid is written into the launching intent, which is then returned as the result; the
   * activity stays open until close() is called.
   */
  override fun setReferralSuccessful(newPersonGuid: String?) {
    with(NewMissionaryReferralContract.ActivityResultOptions) {
      intent.setPersonGuid(newPersonGuid)
    }
    setResult(Activity.RESULT_OK, intent)
  }

  override fun setReferralInformationDiscarded() {
    // Reports the discard to the caller with the contract's DISCARDED code instead of RESULT_OK or
    // RESULT_CANCELED.
    setResult(NewMissionaryReferralContract.ActivityResultOptions.DISCARDED, intent)
  }

  override fun close() {
    finish()
  }

  override fun showDiscardReferralDialog() {
    // Only the positive button has a handler; cancelling just dismisses the dialog and leaves the
    // form as it is.
    MaterialDialog.Builder(this)
        .title(R.string.referral_discard_header)
        .content(R.string.referral_discard_body)
        .positiveText(R.string.discard)
        .negativeText(R.string.cancel)
        .onPositive { _, _ -> presenter.userClickedDiscardButton() }
        .show()
  }

  private fun setupScreen() {
    addContactInformationButton.setOnClickListener { presenter.updateIndividualInformationButtonClicked() }
    addContactInformationNoInfoButton.setOnClickListener { presenter.updateIndividualInformationButtonClicked() }
    deleteLocationButton.setOnClickListener { presenter.deleteLocationClicked() }
    sendReferralButton.setOnClickListener { sendReferralClicked() }
    languageSelector.setOnClickListener { presenter.languageSelectorClicked() }
    referralLocationLayout.setOnClickListener { presenter.referralsLocationClicked() }
    locationMapCardView.setOnClickListener { presenter.referralsLocationClicked() }

    // Only afterTextChanged is used; the presenter gets the new length after each edit and decides
    // whether to show the size counter and error border.
    helpfulMessageEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        presenter.helpfulMessageTextSizeUpdated(s.length)
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })

    val errorDrawable = LdsDrawableUtil.getDrawable(this, R.drawable.ic_error_20dp_white)
    // Places the error icon at the start side of the text, which follows layout direction.
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(addPersonalInformationTextView, errorDrawable, null, null, null)
  }

  /**
   * Replays the saved values through the same presenter methods used for activity results; a
   * missing language becomes -1 and a missing confirmation flag becomes false.
   */
  private fun restoreState(savedInstanceState: Bundle) {
    with(NewMissionaryReferralContract.SaveStateOptions) {
      val selectedPreferredLanguageId = savedInstanceState.getPreferredLanguageId()
      presenter.languageSelected(selectedPreferredLanguageId ?: -1)

      presenter.onUserSelectedLocationFromMap(
          userConfirmedLocation = savedInstanceState.getUserConfirmedLocation() ?: false,
          selectedMarkerGeoCode = savedInstanceState.getSelectedGeoCode(),
          selectedMarkerLatLng = savedInstanceState.getSelectedLatLng(),
          selectedMarkerZoomLevel = savedInstanceState.getLatLngZoomLevel(),
          selectedMarkerSearchValue = savedInstanceState.getSearchValue()
      )
    }
  }

  /**
   * Stores only the presenter-held language and map selection; typed text is not written here.
   */
  private fun saveState(outState: Bundle) {
    with(NewMissionaryReferralContract.SaveStateOptions) {
      outState.setPreferredLanguageId(presenter.preferredLanguage?.languageCodeInt)
      outState.setUserConfirmedLocation(presenter.userConfirmedLocation)
      outState.setSelectedGeoCode(presenter.selectedGeoCode)
      outState.setSelectedLatLng(presenter.selectedLatLng)
      outState.setLatLngZoomLevel(presenter.latLngZoomLevel)
      outState.setSearchValue(presenter.searchValue)
    }
  }

  /**
   * Shows a progress dialog that cannot be cancelled by back press or outside touch, so the user
   * waits until the presenter calls dismissDialog.
   */
  class SaveDialogFragment : DialogFragment() {

    companion object {
      /**
       * Built from the outer and inner simple class names joined by a dollar sign, so showDialog
       * and dismissDialog share one stable lookup key.
       */
      val TAG = "${NewMissionaryReferralActivity::class.java.simpleName}$${SaveDialogFragment::class.java.simpleName}"
    }

    /**
     * context!! relies on the fragment being attached when the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialDialog.Builder(context!!)
            .content(R.string.referral_sending)
            .progress(true, 0)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .show()
  }

  companion object {
    const val REQUEST_CODE = 100
  }
}
