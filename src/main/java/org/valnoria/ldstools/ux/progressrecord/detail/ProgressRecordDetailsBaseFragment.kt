/*
 * Base screen for progress record details: subclasses supply the toolbar, title and subtitle
 * views, the thumbnail view and the current navigation destination id. Once the view exists, the
 * back arrow is wired up and the view model's name flow is collected, so each emitted name fills
 * the title, thumbnail and subtitle. The destination id decides the subtitle text and whether it
 * is shown.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.fragment.ToolsFragment
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.ext.LifecycleGroup

abstract class ProgressRecordDetailsBaseFragment : ToolsFragment() {
    private val viewModel: ProgressRecordNameViewModel by viewModels()

    abstract val toolbar: Toolbar
    abstract val titleTextView: TextView
    abstract val subtitleTextView: TextView
    abstract val individualThumbnailImageView: IndividualThumbnailImageView
    /**
     * Compared against navigation ids in updateSubtitle; any id not listed there hides the
     * subtitle.
     */
    abstract fun getDestinationId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        // Pops the navigation back stack rather than finishing the activity.
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        setupViewModelObserver()
    }

    private fun setupViewModelObserver() {
        val group = LifecycleGroup(viewLifecycleOwner)
        val nameFlow = viewModel.nameFlow
        // Collect the record name while the view lifecycle is at least started
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission refreshes every bound view, so a later name fully replaces the earlier
            // one.
            nameFlow.collect { name ->
                titleTextView.text = name.displayName
                individualThumbnailImageView.visibility =
                    if (name.showImage) View.VISIBLE else View.GONE
                individualThumbnailImageView.loadPhoto(
                    name.unitNumber,
                    uuid = name.individualUuid ?: "",
                )
                // The record's extra info is passed in, but only the details destination displays
                // it.
                updateSubtitle(name.additionalInfo)
            }
        }
    }

    fun updateSubtitle(subtitle: String? = null) {
        // For example, on addFriendFormFragment the passed subtitle is ignored and the add_friend
        // string is shown; on progressRecordDetailsFragment a null subtitle leaves the view
        // visible but empty.
        val text = when (getDestinationId()) {
            R.id.progressRecordDetailsFragment -> subtitle
            R.id.addFriendFragment, R.id.addFriendFormFragment -> getString(R.string.add_friend)
            R.id.updatePrinciplesFragment -> getString(R.string.update_principles_taught)
            else -> null
        }
        subtitleTextView.text = text
        // True for exactly the four ids that have a text branch above.
        subtitleTextView.isVisible = when (getDestinationId()) {
            R.id.progressRecordDetailsFragment, R.id.addFriendFragment, R.id.addFriendFormFragment, R.id.updatePrinciplesFragment -> true
            else -> false
        }
    }
}
