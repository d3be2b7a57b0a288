/*
 * Shows the entries emitted by UpdatePrinciplesViewModel in a vertical RecyclerView and hands the
 * toolbar views from its inflated binding to the overridden members. The binding is created in
 * onCreateView. onViewCreated then attaches the adapter and starts collecting the view model's
 * flow, so each emitted list replaces the adapter's contents. The companion builds the deep-link
 * URI for this screen from a record id and a user flag.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.principles

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.UpdatePrinciplesFragmentBinding
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class UpdatePrinciplesFragment : Hilt_UpdatePrinciplesFragment() {
    private val viewModel by viewModels<UpdatePrinciplesViewModel>()

    /**
     * Set only in onCreateView, so the toolbar getters below throw if they are read before the
     * view is inflated.
     */
    private lateinit var binding: UpdatePrinciplesFragmentBinding
    /**
     * Built on first access in onViewCreated and kept for the fragment's lifetime, so a recreated
     * view reuses the same adapter and view model.
     */
    private val adapter by lazy { UpdatePrinciplesAdapter(viewModel) }

    override val destinationId: Int = R.id.updatePrinciplesFragment

    override val toolbar: Toolbar
        get() = binding.toolbar.toolbar

    override val titleTextView: TextView
        get() = binding.toolbar.titleTextView

    override val subtitleTextView: TextView
        get() = binding.toolbar.subtitleTextView

    override val individualThumbnailImageView: IndividualThumbnailImageView
        get() = binding.toolbar.individualThumbnailImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UpdatePrinciplesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Tied to the view lifecycle, so collection pauses below STARTED and is cancelled when the
        // view is destroyed. This keeps submitList from reaching a destroyed RecyclerView.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.entriesFlow.collect { entries ->
                adapter.submitList(entries)
            }
        }
    }

    companion object {
        fun getUri(recordId: String, isUser: Boolean): Uri =
            Uri.parse("membertools://report/progressRecord/$recordId/updatePrinciples/$isUser")
    }
}
