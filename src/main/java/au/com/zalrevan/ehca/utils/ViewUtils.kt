/*
 * Runs a callback once, on the view's next global layout pass, through a listener that removes
 * itself before calling it.
 */
package au.com.zalrevan.ehca.utils

import android.view.View
import android.view.ViewTreeObserver

inline fun <T : View> T.afterNextGlobalLayout(crossinline f: (T) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f(this@afterNextGlobalLayout)
        }
    })
}
