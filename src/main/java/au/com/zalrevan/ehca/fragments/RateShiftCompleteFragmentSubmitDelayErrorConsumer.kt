/*
 * Logs a fixed error message, without the throwable, when the delayed submit subscription fails.
 */
package au.com.zalrevan.ehca.fragments

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal object RateShiftCompleteFragmentSubmitDelayErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e("RateShiftCompleteFragment", "error in submission delay")
    }
}
