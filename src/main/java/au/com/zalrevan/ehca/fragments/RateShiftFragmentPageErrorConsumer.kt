/*
 * Logs errors from the combined page, ratings and questions subscription, including the throwable.
 */
package au.com.zalrevan.ehca.fragments

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal object RateShiftFragmentPageErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e("RateShiftFragment", "error getting page and ratings", t)
    }
}
