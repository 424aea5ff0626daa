/*
 * Final page of the rating pager, which sends the collected shift ratings and then closes the
 * activity. Each onResume schedules submit one second later. Submit reads the questions and
 * ratings from the RateShiftViewModel shared with the host activity, builds an answer vector,
 * starts the network call and shows a progress dialog. The network listener dismisses that dialog
 * and finishes the activity whether the call succeeds or fails.
 */
package au.com.zalrevan.ehca.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.com.zalrevan.ehca.databinding.FragmentRateShiftCompleteBinding
import au.com.zalrevan.ehca.utils.AutoDisposable
import au.com.zalrevan.ehca.utils.EHCAData
import au.com.zalrevan.ehca.utils.EHCAHelper
import au.com.zalrevan.ehca.viewmodels.RateShiftViewModel
import au.com.zalrevan.ehca.webservice.EHCANetworkManager
import com.FensaLio.WebServices.Service1.Answer
import com.FensaLio.WebServices.Service1.VectorAnswer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RateShiftCompleteFragment : Fragment() {
    private val subscriptions = AutoDisposable(lifecycle)
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(RateShiftViewModel::class.java) }
    /**
     * Holds the dialog from showProgressDialog so dismissProgressDialog can close it; null while
     * none is shown.
     */
    private var progressDialog: DialogFragment? = null

    private fun showProgressDialog(message: String) {
        progressDialog = EHCAHelper.showProgressDialog(requireContext(), message, false)
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentRateShiftCompleteBinding.inflate(inflater).root
    }

    fun submit() {
        val answers = VectorAnswer(null)
        for (item in viewModel.items.value ?: emptyList()) {
            // Only questions with a positive rating are sent, and blockingFirst falls back to an
            // empty map if the ratings stream completes without a value. With ratings {5→3, 7→0}
            // and questions 5, 7 and 9, only question 5 becomes an Answer.
            val rating = viewModel.ratings.blockingFirst(emptyMap())[item.id] ?: continue
            if (rating <= 0) continue
            answers.add(Answer(null).apply {
                questionId = item.id
                answerRating = rating
            })
        }

        // Nothing rated means nothing to send, so the activity closes without a network call or
        // dialog.
        if (answers.size == 0) {
            requireActivity().finish()
            return
        }

        val networkManager = EHCANetworkManager.from(requireActivity()).apply {
            setListener(object : EHCANetworkManager.EHCANetworkListener {
                override fun onSuccess(obj: Any) {
                    dismissProgressDialog()
                    activity?.finish()
                }

                override fun onFailure(exception: Exception?) {
                    Toast.makeText(requireContext(), "Couldn't submit ratings", Toast.LENGTH_SHORT).show()
                    dismissProgressDialog()
                    activity?.finish()
                }
            })
        }

        networkManager.SubmitShiftRatingAsync(
            EHCAData.getCurrentAuthenticationToken(requireActivity()),
            viewModel.daysheetReference,
            answers
        )
        subscriptions.add(networkManager)
        showProgressDialog("Submitting rating")
    }

    override fun onResume() {
        super.onResume()
        // The delayed value arrives on an io thread because of observeOn, so submit is posted back
        // to the UI thread. The subscription is registered with subscriptions.
        subscriptions.add(Single.just(Unit)
            .delay(1, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ requireActivity().runOnUiThread(this::submit) }, RateShiftCompleteFragmentSubmitDelayErrorConsumer)
        )
    }
}
