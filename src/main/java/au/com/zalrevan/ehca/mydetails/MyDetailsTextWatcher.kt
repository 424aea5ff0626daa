/*
 * Base TextWatcher that forwards edits to an optional callback, with subclasses choosing which
 * string reaches it.
 */
package au.com.zalrevan.ehca.mydetails

import android.text.Editable
import android.text.TextWatcher

abstract class MyDetailsTextWatcher<T>(
    val editText: T,
    protected val onTextChanged: ((String?) -> Unit)? = null
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Whitespace-only text such as "  " is reported as null.
        onTextChanged?.invoke(if (s.isNullOrBlank()) null else s.toString())
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
