/*
 * Logs errors from the questions subscription in RateShiftFragment, including the throwable.
 */
package au.com.zalrevan.ehca.fragments

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal object RateShiftFragmentItemsErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e("RateShiftFragment", "error getting items", t)
    }
}
