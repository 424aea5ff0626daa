/*
 * Holds the state for rating a shift. onRatingSelected pushes id and rating pairs into
 * ratingsSubject, and these are folded into one map keyed by question id. The question list and
 * the current page index sit beside it in BehaviorSubjects.
 */
package au.com.zalrevan.ehca.viewmodels

import androidx.lifecycle.ViewModel
import au.com.zalrevan.ehca.RateShiftQuestion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class RateShiftViewModel : ViewModel() {
    lateinit var daysheetReference: String

    // Source for user selected ratings
    // Maps question id to rating
    private val ratingsSubject = PublishSubject.create<Pair<Int, Int>>()

    // Ratings map
    val ratings: Observable<Map<Int, Int>> = ratingsSubject
        .scan(mapOf<Int, Int>()) { accum, current ->
            accum.toMutableMap().apply { put(current.first, current.second) }
        }
        .replay(1)
        .autoConnect()

    val items = BehaviorSubject.createDefault<List<RateShiftQuestion>>(listOf())

    val selectedPage = BehaviorSubject.createDefault(0)

    /**
     * A later rating for the same id replaces the earlier one in the scanned map, and replay(1)
     * with autoConnect gives late subscribers the latest map.
     */
    fun onRatingSelected(id: Int, rating: Int) {
        ratingsSubject.onNext(Pair(id, rating))
    }
}
