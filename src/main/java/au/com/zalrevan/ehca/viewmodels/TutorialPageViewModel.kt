package au.com.zalrevan.ehca.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The tutorial selector's current page, shared by the tutorial fragments of one activity.
 */
class TutorialPageViewModel : ViewModel() {
    private var currentPage = 0

    fun nextPage() {
        currentPage++
    }

    fun setPage(page: Int) {
        currentPage = page
    }

    fun getPage(): Int {
        return currentPage
    }
}
