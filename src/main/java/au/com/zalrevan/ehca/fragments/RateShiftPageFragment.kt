/*
 * Shows one rating question as a row of tappable stars and keeps both the question text and the
 * star highlighting in step with the activity-scoped RateShiftViewModel. Taps flow out through
 * onRatingSelected. The current state flows back in through the items and ratings streams, which
 * are subscribed in onResume. Every page reads its question id from the arguments that newInstance
 * sets, so pages must be built through that factory.
 */
package au.com.zalrevan.ehca.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.com.zalrevan.ehca.databinding.FragmentRateShiftPageBinding
import au.com.zalrevan.ehca.utils.AutoDisposable
import au.com.zalrevan.ehca.viewmodels.RateShiftViewModel

class RateShiftPageFragment : Fragment() {

    private lateinit var viewBinding: FragmentRateShiftPageBinding
    private val subscriptions = AutoDisposable(lifecycle)

    /**
     * Read lazily on first use; requireArguments throws if the fragment was created without
     * newInstance.
     */
    private val questionId by lazy { requireArguments().getInt(EXTRA_QUESTION_ID) }

    /**
     * Each access asks the activity's provider, which returns the same instance every time, so all
     * pages share one set of ratings.
     */
    private val viewModel: RateShiftViewModel
        get() = ViewModelProvider(requireActivity()).get(RateShiftViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentRateShiftPageBinding.inflate(inflater)

        viewBinding.ratingStarContainer.let { container ->
            container.forEach { star ->
                if (star is ImageView) {
                    star.setOnClickListener {
                        // The rating is the 1-based position of the tapped child, so the third
                        // child sends 3.
                        viewModel.onRatingSelected(questionId, container.indexOfChild(star) + 1)
                    }
                }
            }
        }

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on every resume and handed to the lifecycle-bound AutoDisposable container.
        subscriptions.add(
            viewModel.items
                .subscribe({ items ->
                    viewBinding.questionText.text = items.firstOrNull { it.id == questionId }?.question
                }, { error ->
                    Log.e(TAG, "error getting question", error)
                }),

            viewModel.ratings
                .subscribe({ ratings ->
                    val rating = ratings[questionId] ?: 0

                    viewBinding.ratingStarContainer.let { container ->
                        container.forEach { star ->
                            star.isSelected = rating > container.indexOfChild(star)
                            // Activated marks the whole row once any rating exists.
                            star.isActivated = rating > 0
                        }
                    }
                }, { error ->
                    Log.e(TAG, "error getting ratings", error)
                })
        )
    }

    companion object {
        private const val TAG = "RateShiftPageFragment"
        private const val EXTRA_QUESTION_ID = "QUESTION_ID"

        /**
         * Stores the question id in the arguments, where the lazy questionId reads it.
         */
        fun newInstance(questionId: Int) = RateShiftPageFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_QUESTION_ID, questionId)
            }
        }
    }
}
