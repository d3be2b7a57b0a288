/*
 * Shows a filterable list of languages and lets the user pick one to hand back to the previous
 * screen. Typed filter text goes to PreferredLanguageViewModel, and the fragment collects the view
 * model's flows to refill the adapter, toggle the empty message, echo the filter back into the
 * field and lock or unlock the search bar's scrolling. Events from the view model's channel are
 * handled one by one; ReturnLanguage stores the chosen language code for the previous back stack
 * entry and pops this screen. The binding must be inflated in onCreateView before onViewCreated
 * wires anything up.
 */
package org.valnoria.ldstools.ux.preferredlanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.databinding.RecyclerViewWithFilterFragmentBinding
import org.valnoria.ldstools.ui.adapter.PreferredLanguageAdapter
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(Fragment::class)
class PreferredLanguageFragment : Hilt_PreferredLanguageFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    internal lateinit var binding: RecyclerViewWithFilterFragmentBinding

    internal val viewModel: PreferredLanguageViewModel by viewModels()

    /**
     * Lazy so requireContext runs only once the fragment is attached; its first read is in
     * setupRecyclerView.
     */
    internal val adapter: PreferredLanguageAdapter by lazy {
        PreferredLanguageAdapter(requireContext(), viewModel)
    }
    /**
     * Built anew on each read in setupRecyclerView, when context is available.
     */
    private val layoutManager: LinearLayoutManager get() = LinearLayoutManager(context)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerViewWithFilterFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before any collector starts, so the first submitList reaches a
        // list already on screen.
        setupRecyclerView()

        binding.apply {
            listFilterEditText.setMenuButtonVisible(false)
        }

        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)
        val textWatcherFlow = binding.listFilterEditText.textWatcherFlow
        // launchWhenStarted pauses collection while the view lifecycle is below STARTED; each text
        // change is sent to the view model as a plain string.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            textWatcherFlow.collect { filter ->
                viewModel.onFilter(filter.toString())
            }
        }

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)

        val languagesFlow = viewModel.languagesFlow
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            languagesFlow.collect { languages ->
                adapter.submitList(languages)

                binding.emptyTextView.visibility =
                    if (languages.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        val filterFlow = viewModel.filterFlow
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            filterFlow.collect { filter ->
                if (binding.listFilterEditText.text.toString() != filter) {
                    binding.listFilterEditText.setText(filter)
                }
            }
        }

        val lockSearchBarFlow = viewModel.lockSearchBarFlow
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            lockSearchBarFlow.collect { lock ->
                updateSearchBarProperties(lock)
            }
        }

        val eventChannel = viewModel.eventChannel
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel takes each event exactly once and ends when the channel is
            // closed.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: PreferredLanguageViewModel.Event) {
        when (event) {
            is PreferredLanguageViewModel.Event.ReturnLanguage -> {
                returnLanguage(event.language)
            }
        }
    }

    private fun returnLanguage(language: LDSLanguage) {
        findNavController().apply {
            // With no previous back stack entry nothing is stored, but the pop below still runs;
            // the code is stored as an Int.
            previousBackStackEntry?.savedStateHandle?.let {
                it.set(
                    SELECTED_LANGUAGE,
                    language.languageCodeInt
                )
            }

            popBackStack()
        }
    }

    internal fun updateSearchBarProperties(lock: Boolean) {
        val listFilterEditTextLayoutParams =
            binding.listFilterEditText.layoutParams as AppBarLayout.LayoutParams
        // A lock gives flags 0, which keeps the search bar fixed instead of scrolling with the
        // list.
        val newFlags = if (lock) 0 else APP_BAR_LAYOUT_FLAGS
        // This item is outside of the RecyclerView and is scrolled in/out to accommodate list position
        if (listFilterEditTextLayoutParams.scrollFlags != newFlags) {
            listFilterEditTextLayoutParams.scrollFlags = newFlags
            binding.listFilterEditText.layoutParams = listFilterEditTextLayoutParams
        }
    }


    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
    }

    companion object {
        /**
         * Key under which the previous destination's savedStateHandle receives the language's Int
         * code.
         */
        const val SELECTED_LANGUAGE = "SELECTED_LANGUAGE"
        const val APP_BAR_LAYOUT_FLAGS = 21 // scroll | enterAlways | snap

        @JvmStatic
        fun newInstance(): PreferredLanguageFragment {
            return PreferredLanguageFragment()
        }
    }
}
