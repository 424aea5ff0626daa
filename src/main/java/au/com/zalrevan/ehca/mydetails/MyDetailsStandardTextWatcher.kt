/*
 * Reports each text change through the base watcher's default handling.
 */
package au.com.zalrevan.ehca.mydetails

import android.widget.EditText

class MyDetailsStandardTextWatcher(editText: EditText, onTextChanged: ((String?) -> Unit)?) :
    MyDetailsTextWatcher<EditText>(editText, onTextChanged) {
}
