/*
 * Watches masked editors: on each change it reports the editor's rawText, and it trims a trailing
 * dash or space.
 */
package au.com.zalrevan.ehca.mydetails

import android.text.Editable
import com.santalu.maskedittext.MaskEditText

class MyDetailsMaskTextWatcher(editText: MaskEditText, onTextChanged: ((String?) -> Unit)?) :
    MyDetailsTextWatcher<MaskEditText>(editText, onTextChanged) {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(editText.rawText)
    }

    override fun afterTextChanged(s: Editable?) {
        // Drop a trailing dash or space left behind by the mask
        if (!s.isNullOrBlank() && (s.last() == '-' || s.last() == ' ')) {
            // The deletion fires the watchers again, so "12- " loses both characters over two
            // passes.
            s.delete(s.lastIndex, s.lastIndex + 1)
            return
        }
    }

}
