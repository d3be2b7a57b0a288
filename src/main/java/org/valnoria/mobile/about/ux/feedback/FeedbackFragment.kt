/*
 * Shows a feedback form: category dropdown, sender name and email, a description, and image
 * attachments, and hands the result to FeedbackViewModel. newInstance puts a FeedbackDetail in the
 * arguments. onViewCreated first checks the stored remote config and theme attributes, then reads
 * those arguments into the view model and the category list. The attach and submit menu items
 * drive the flow: picked images go through onActivityResult into the view model, and submit runs
 * form validation before calling submitFeedback. Observers registered in onCreate redraw the
 * attachment bubbles whenever the list changes and close the screen when a submit succeeds.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast

import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList

import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.util.DrawableUtil
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil
import org.valnoria.mobile.about.util.MimeTypeUtil
import org.valnoria.mobile.about.widget.BubbleTextView

import timber.log.Timber

class FeedbackFragment : Fragment() {

    companion object {
        /**
         * Request code for the image chooser; onActivityResult only handles attachments for
         * results carrying this code.
         */
        private const val SELECT_IMAGE_INTENT = 100

        private const val ARG_FEEDBACK_DETAIL = "ARG_FEEDBACK_DETAIL"
        /**
         * Inclusive limit on description length: 1000 characters passes validation, 1001 fails.
         */
        private const val FEEDBACK_DESC_MAX_LENGTH = 1000

        val TAG: String = FeedbackFragment::class.java.simpleName

        /**
         * @param feedbackDetail - The FeedbackDetail to be used to obtain feedback categories
         * @return A new instance of fragment FeedbackFragment
         */
        fun newInstance(feedbackDetail: FeedbackDetail): FeedbackFragment {
            val fragment = FeedbackFragment()
            val args = Bundle()
            args.putSerializable(ARG_FEEDBACK_DETAIL, feedbackDetail)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var feedbackCategoryDropdown: TextInputLayout
    private lateinit var feedbackCategoryDropdownTextView: AutoCompleteTextView
    /**
     * Assigned only when the arguments contain ARG_FEEDBACK_DETAIL. Without it, building the
     * adapter touches an uninitialised lateinit.
     */
    private lateinit var feedbackCategories: ArrayList<String>
    private lateinit var feedbackNameTextInputEditText: EditText
    private lateinit var feedbackEmailTextInputEditText: EditText
    private lateinit var feedbackDescriptionEditText: EditText
    private lateinit var feedbackEmailTextInputLayout: TextInputLayout
    private lateinit var feedbackDescriptionTextInputLayout: TextInputLayout
    private lateinit var attachmentsFlexboxLayout: FlexboxLayout

    /**
     * Lazy helpers are built on first use, so they must only be touched while the fragment is
     * attached.
     */
    private val feedbackUtil by lazy { FeedbackUtil(requireActivity().application) }
    private val mimeTypeUtil by lazy { MimeTypeUtil(requireContext().contentResolver) }
    private val aboutPrefs by lazy { AboutPrefs(requireContext()) }

    /**
     * Scoped to this fragment, so the attachment list and feedback detail live in the view model
     * rather than in the view fields.
     */
    internal val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag the attach and submit items are never inflated and
        // onOptionsItemSelected is never reached.
        setHasOptionsMenu(true)

        activity?.setTitle(R.string.feedback_title)

        // Observers use the fragment as lifecycle owner and are registered once here, before any
        // view exists. Their callbacks depend on the view fields bound in onViewCreated.
        setupObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.feedback_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        attachmentsFlexboxLayout = view.findViewById(R.id.attachmentsFlexboxLayout)
        feedbackCategoryDropdown = view.findViewById(R.id.feedbackCategoryDropdown)
        feedbackCategoryDropdownTextView = view.findViewById(R.id.feedbackCategoryDropdownTextView)
        feedbackNameTextInputEditText = view.findViewById(R.id.feedbackNameTextInputEditText)
        feedbackEmailTextInputEditText = view.findViewById(R.id.feedbackEmailTextInputEditText)
        feedbackDescriptionEditText = view.findViewById(R.id.feedbackDescriptionEditText)
        feedbackEmailTextInputLayout = view.findViewById(R.id.feedbackEmailTextInputLayout)
        feedbackDescriptionTextInputLayout = view.findViewById(R.id.feedbackDescriptionTextInputLayout)

        // Runs before any field is filled, so an unconfigured app fails right away instead of
        // showing a form it cannot send.
        verifyFeedbackIsSetup()

        if (savedInstanceState == null) {
            // Theme attributes are checked only on first creation, not again after a configuration
            // change restores state.
            requireActivity().theme.validateTheme()
        }

        arguments?.let(::bindArguments)

        // Prefills name and email from what the last successful validation saved in the submit
        // handler.
        feedbackNameTextInputEditText.setText(aboutPrefs.feedbackSenderName)
        feedbackEmailTextInputEditText.setText(aboutPrefs.feedbackSenderEmail)

        val categoryAdapter = ArrayAdapter<String>(
            activity as Context,
            android.R.layout.simple_spinner_dropdown_item,
            feedbackCategories
        )
        feedbackCategoryDropdownTextView.setAdapter(categoryAdapter)
    }

    private fun verifyFeedbackIsSetup() {
        val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(requireContext())
        // A blank value in any one of the base URL, username or password is enough to throw.
        if (aboutRemoteConfigPrefs.feedbackBaseUrl.isBlank() ||
            aboutRemoteConfigPrefs.feedbackUsername.isBlank() ||
            aboutRemoteConfigPrefs.feedbackPassword.isBlank()
        ) {
            throw IllegalStateException("You must call FeedbackRemoteConfigSync.setup() with your app's and username and password BEFORE using the FeedbackFragment. If you have, please verify you've provided a valid feedback base url, username, and/or password.")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.feedback_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        context?.let {
            // Tints every icon in the menu just inflated, using the feedbackMenuIconsTint theme
            // attribute.
            DrawableUtil.tintAllMenuIconsForTheme(it, menu, R.attr.feedbackMenuIconsTint)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.feedback_attach -> {
            getImageFromGallery()
            true
        }
        R.id.feedback_submit -> {
            // Validation runs every check and shows each field's error before anything is saved or
            // sent. On failure the item is still reported as handled.
            if (feedbackFormValidation()) {
                val senderName = feedbackNameTextInputEditText.text.toString()
                val senderEmail = feedbackEmailTextInputEditText.text.toString()

                // The name is not validated and is stored as typed, even if empty, so it prefills
                // the next form.
                aboutPrefs.feedbackSenderName = senderName
                aboutPrefs.feedbackSenderEmail = senderEmail

                viewModel.submitFeedback(
                    senderName,
                    senderEmail,
                    feedbackCategoryDropdownTextView.text.toString(),
                    feedbackDescriptionEditText.text.toString()
                )
            }
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == SELECT_IMAGE_INTENT) {

            // Because the chooser allows multiple selection, the result may carry several items in
            // clipData or a single one in data; clipData is checked first.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val clipData: ClipData? = data.clipData
                val uri = data.data

                if (clipData != null) {
                    // Items are checked in order, and the first one that is not PNG or JPEG stops
                    // the loop. For three picks where the second is a GIF, the first is added, the
                    // toast shows, and the third is never looked at.
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        val clipDataUri = item.uri
                        val mimeType = mimeTypeUtil.getMimeType(clipDataUri)

                        if (mimeType == MimeTypeUtil.MediaType.PNG.mimeType ||
                            mimeType == MimeTypeUtil.MediaType.JPEG.mimeType
                        ) {
                            viewModel.addAttachment(clipDataUri)
                        } else {
                            Toast.makeText(
                                activity,
                                getString(R.string.feedback_form_attachment_failed),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }
                } else if (uri != null) {
                    val mimeType = mimeTypeUtil.getMimeType(uri)

                    if (mimeType == MimeTypeUtil.MediaType.PNG.mimeType ||
                        mimeType == MimeTypeUtil.MediaType.JPEG.mimeType
                    ) {
                        viewModel.addAttachment(uri)
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.feedback_form_attachment_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(activity, getText(R.string.feedback_unable_to_load_image), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Pairs an attachment's name with its URI and is handed to each BubbleTextView as its
     * dataParcel.
     */
    data class AttachmentBubbleTextView(val name: String, val uri: Uri)

    /**
     * Resolves each listed attribute, following references, against the activity theme. The first
     * one that does not resolve throws, naming the label from its pair.
     */
    private fun Resources.Theme.validateTheme(
        attrs: List<Pair<Int, String>> = listOf(
            Pair(R.attr.feedbackHintColor, "feedbackHintColor"),
            Pair(R.attr.feedbackTextColor, "feedbackTextColor"),
            Pair(R.attr.feedbackTextInputLayoutColor, "feedbackTextInputLayoutColor"),
            Pair(R.attr.feedbackMenuIconsTint, "feedbackAttachFileTint"),
            Pair(R.attr.feedbackAttachmentBackgroundColor, "feedbackAttachmentBackgroundColor"),
            Pair(R.attr.feedbackAttachmentColor, "feedbackAttachmentColor"),
            Pair(R.attr.feedbackAttachmentTextColor, "feedbackAttachmentTextColor")
        )
    ) {
        val value = TypedValue()

        /**
         * The filter runs on the whole list before forEach, but forEach throws on its first
         * element, so only one missing attribute is ever reported.
         */
        attrs
            .filter { resolveAttribute(it.first!!, value, true) == false }
            .forEach {
                throw Resources.NotFoundException("Couldn't find attribute \"${it.second}\" in theme")
            }
    }

    private fun setupObservers() {
        // Each update rebuilds the whole bubble row: all views are removed, then one bubble is
        // added per item. A null list, or a fragment with no context, leaves the row unchanged.
        viewModel.attachmentListLiveData.observe(this, Observer { attachmentItems ->

            attachmentItems?.let {

                context?.let {
                    attachmentsFlexboxLayout.removeAllViews()

                    for (attachmentItem in attachmentItems) {
                        val bubbleTextView = BubbleTextView(it, dataParcel = AttachmentBubbleTextView(attachmentItem.name, attachmentItem.uri)).apply {
                            setOnClickListener {
                                // Tapping a bubble opens the image; its delete action removes the
                                // item by name, and the list observer then redraws the row.
                                showAttachmentInGallery(attachmentItem.uri)
                            }
                            setOnDeleteListener {
                                viewModel.removeAttachment(attachmentItem.name)
                            }
                            text = attachmentItem.name
                        }

                        attachmentsFlexboxLayout.addView(bubbleTextView)
                    }
                }

            }
        })

        viewModel.onFeedbackSuccessEvent.observe(this, Observer { success ->
            success?.let {
                // Only true reacts; false or null leaves the form open with its contents intact.
                if (success) {
                    Toast.makeText(
                        activity,
                        resources.getString(
                            R.string.feedback_submit_success,
                            viewModel.feedbackDetail.applicationInformation.name
                        ),
                        Toast.LENGTH_LONG
                    ).show()

                    // Leaves the form the same way a back press would, once the toast naming the
                    // application is shown.
                    activity?.onBackPressed()
                }
            }
        })
    }

    private fun feedbackFormValidation(): Boolean {
        var valid = true

        // Each check sets an error when it fails and turns error display off when it passes, so
        // messages from an earlier attempt clear once fixed.
        if (!feedbackUtil.isEmailValid(feedbackEmailTextInputEditText.text.toString())) {
            valid = false
            feedbackEmailTextInputLayout.error = resources.getString(R.string.feedback_email_reminder)
        } else {
            feedbackEmailTextInputLayout.isErrorEnabled = false
        }

        if (feedbackCategoryDropdownTextView.text.isBlank()) {
            valid = false
            feedbackCategoryDropdown.error = resources.getString(R.string.feedback_category_reminder)
        } else {
            feedbackCategoryDropdown.isErrorEnabled = false
        }

        // Empty and too long share one error slot: the length check runs only when some text is
        // present, and its message replaces the cleared state.
        if (feedbackDescriptionEditText.text.isNullOrEmpty()) {
            valid = false
            feedbackDescriptionTextInputLayout.error = resources.getString(R.string.feedback_description_error)
        } else {
            feedbackDescriptionTextInputLayout.isErrorEnabled = false
            if ((feedbackDescriptionEditText.text?.length ?: 0) > FEEDBACK_DESC_MAX_LENGTH) {
                valid = false
                feedbackDescriptionTextInputLayout.error = resources.getString(R.string.feedback_description_length_error)
            } else {
                feedbackDescriptionTextInputLayout.isErrorEnabled = false
            }
        }

        return valid
    }

    internal fun showAttachmentInGallery(uri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW

        // Temporarily grant read access
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // setDataAndType sets both fields together, since Intent.setData clears the type and
        // setType clears the data.
        intent.setDataAndType(Uri.parse(uri.toString()), "image/*")

        // With no app able to view the image, the failure is logged and a toast is shown instead
        // of crashing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Failed to launch $intent")
            context?.let {
                Toast.makeText(it, R.string.not_available, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun getImageFromGallery() {
        // ACTION_GET_CONTENT limited to images, with multiple selection allowed; onActivityResult
        // handles the single and multiple result shapes.
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        // Wrapped in a chooser so the user picks the source app; the result returns under
        // SELECT_IMAGE_INTENT.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE_INTENT)
    }

    private fun bindArguments(bundle: Bundle) {
        if (bundle.containsKey(ARG_FEEDBACK_DETAIL)) {
            val serializable = bundle.getSerializable(ARG_FEEDBACK_DETAIL)
            // The view model keeps the detail used for submitting and for the app name in the
            // success toast. The category list is taken from that same detail and cast to
            // ArrayList for the adapter.
            viewModel.feedbackDetail = serializable as FeedbackDetail
            feedbackCategories = viewModel.feedbackDetail.categories as ArrayList<String>
        }
    }

}
