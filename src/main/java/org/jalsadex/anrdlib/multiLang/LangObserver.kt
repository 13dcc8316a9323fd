/*
 * Shares one language code app-wide as read-only LiveData that can only be written through
 * setLangCode.
 */
package org.jalsadex.anrdlib.multiLang

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object LangObserver {

    private val _langLiveData = MutableLiveData<String>()
    val langLiveData: LiveData<String> get() = _langLiveData

    fun setLangCode(langCode: String) {
        // Setting the same code again notifies no observers, and LiveData's value setter must run
        // on the main thread.
        if (_langLiveData.value != langCode) {
            _langLiveData.value = langCode
        }
    }

}
