/*
 * Shows a language picker backed by the parent fragment's TempleScheduleViewModel, refilling its
 * adapter whenever offeredLanguagesFlow emits while the fragment is started. Each row's id is the
 * language's ordinal, and -1 stands for the "all languages" row placed first. The current
 * languageFlow value decides which row is checked. Tapping a row dismisses the dialog and turns
 * the id back into a language, or into null for all languages.
 */
package org.valnoria.ldstools.ux.temple.schedule.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collect
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.adapter.DialogMenuItem
import org.valnoria.ldstools.ui.adapter.DialogMenuItemAdapter
import org.valnoria.ldstools.ux.temple.schedule.TempleScheduleViewModel
import org.valnoria.mobile.ext.LifecycleGroup

class LanguageSelectorDialogFragment : DialogFragment() {

    /**
     * Scoped to the parent fragment, so the dialog must be shown as a child fragment to share the
     * schedule screen's state.
     */
    private val viewModel: TempleScheduleViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val adapter: DialogMenuItemAdapter by lazy { DialogMenuItemAdapter(requireContext()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        with(viewModel) {
            LifecycleGroup(this@LanguageSelectorDialogFragment).lifecycleOwner.lifecycleScope.launchWhenStarted {
                offeredLanguagesFlow.collect { languageList ->
                    // "All languages" entry always comes first
                    val items = languageList.map { DialogMenuItem(it.ordinal.toLong(), getString(it.languageCodeStringRes)) }
                        .toMutableList()
                        .also {
                            it.add(0, DialogMenuItem(ALL_LANGUAGES, getString(R.string.temple_endowment_all_languages)))
                        }

                    // A null current language checks the all-languages row.
                    adapter.setMenuItems(items, languageFlow.value?.ordinal?.toLong() ?: ALL_LANGUAGES)
                }
            }
        }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.language)
            .setAdapter(adapter) { _, i ->
                onItemClick(adapter.getItem(i))
            }
            .create()

        return dialog
    }

    private fun onItemClick(dialogMenuItem: DialogMenuItem?) {
        dismiss()
        // The id is used as an index into values(), so id 3 gives the language with ordinal 3,
        // while -1 gives null from getOrNull, meaning all languages.
        dialogMenuItem?.let { menuItem ->
            viewModel.onLanguageClicked(LDSLanguage.values().getOrNull(menuItem.id.toInt()))
        }
    }

    companion object {
        /**
         * Cannot clash with a real row, because ordinals start at 0.
         */
        private const val ALL_LANGUAGES = -1L
    }
}
