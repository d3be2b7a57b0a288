/*
 * Holds the state for choosing a language. The filter text set through onFilter drives a flow of
 * languages, sorted by localized name and grouped under first-letter header rows. Tapping a
 * language sends it out through an event channel. Each derived flow uses mapLatest, so work for an
 * older filter value is dropped when a newer one arrives.
 */
package org.valnoria.ldstools.ux.preferredlanguage

import android.app.Application
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import java.util.Locale

class PreferredLanguageViewModel(
    private val application: Application,
    analytics: Analytics
) : ViewModel() {

    sealed class Event {
        class ReturnLanguage(val language: LDSLanguage): Event()
    }

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    // Filter flows
    private val _filter: MutableStateFlow<String> = MutableStateFlow("")
    val filterFlow: StateFlow<String> = _filter

    /**
     * This is true for any filter text that is not empty, including text that is only whitespace,
     * because it checks isNotEmpty and not isBlank.
     */
    val lockSearchBarFlow: Flow<Boolean>
        get() = _filter.mapLatest { it.isNotEmpty() }

    /**
     * Languages with a blank threeLetterCode are left out. A blank filter keeps all the other
     * languages; otherwise the filter is a case-sensitive substring match on the localized name.
     * Each read of this property builds a new flow.
     */
    val languagesFlow: Flow<List<ListItemWithHeader<LDSLanguage, String>>>
        get() = _filter
            .mapLatest { searchText ->
                LDSLanguage.values()
                    .filterNot { it.threeLetterCode.isBlank() }
                    .let { languages ->
                        if (searchText.isBlank())
                            languages
                        else
                            languages.filter { application.getString(it.languageCodeStringRes).contains(searchText) }
                    }
                    .sortedBy { application.getString(it.languageCodeStringRes) }
            }
            .mapLatest { languages ->
                mutableListOf<ListItemWithHeader<LDSLanguage, String>>().apply {
                    // A header row is added before the first language of each new initial. For
                    // example, Afrikaans, Albanian and Bislama give header A, two rows, then
                    // header B and one row.
                    var prevFirstLetter: String? = null
                    languages.forEach { language ->
                        val firstLetter = getHeaderChar(language)
                        if (prevFirstLetter != firstLetter) {
                            prevFirstLetter = getHeaderChar(language)
                            prevFirstLetter?.let { add(ListItemWithHeader(null, it, 2)) }
                        }
                        add(ListItemWithHeader(dataValue = language, headerValue = prevFirstLetter))
                    }
                }
            }
            .flowOn(Dispatchers.IO)

    init {
        analytics.logScreen("Referral Language Selection View")
    }

    fun onFilter(filterText: String) {
        _filter.value = filterText
    }

    private fun getHeaderChar(language: LDSLanguage?): String =
        if (language == null) ""
        else {
            application.getString(language.languageCodeStringRes).let {
                // The first character is upper-cased using the device locale. An empty name gives
                // the header "", which still gets its own header row.
                if (it.isEmpty()) "" else it[0].toString().toUpperCase(Locale.getDefault())
            }
        }

    /**
     * A null language is ignored; otherwise a ReturnLanguage event is sent to whoever reads
     * eventChannel.
     */
    fun onLanguageClicked(language: LDSLanguage?) {
        language?.let {
            _eventChannel.sendAsync(Event.ReturnLanguage(it))
        }
    }

}
