/*
 * Hosts the shift rating flow: a ViewPager2 with one page per question plus a final submit page, a
 * page indicator and a skip button. onActivityCreated loads the questions into the shared
 * RateShiftViewModel and installs the toolbar. onResume subscribes to the view model so the
 * adapter, indicator and button follow the questions, the selected page and the ratings. Page
 * changes are pushed back into the view model's selectedPage, which feeds the button logic.
 */
package au.com.zalrevan.ehca.fragments

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.activities.BaseActivity
import au.com.zalrevan.ehca.databinding.FragmentRateShiftBinding
import au.com.zalrevan.ehca.utils.AutoDisposable
import au.com.zalrevan.ehca.utils.EHCAData
import au.com.zalrevan.ehca.utils.EHCADataKt
import au.com.zalrevan.ehca.viewmodels.RateShiftViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.kotlin.Observables

class RateShiftFragment : Fragment() {
    private val subscriptions = AutoDisposable(lifecycle)
    private lateinit var viewBinding: FragmentRateShiftBinding
    private lateinit var adapter: RateShiftFragmentAdapter
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(RateShiftViewModel::class.java) }
    /**
     * Looked up once; when null, the help menu item is not inflated and selecting help shows
     * nothing.
     */
    private val helpDisclaimerMessage by lazy {
        EHCAData.getDisclaimerForKey(requireContext(), "rate_shift_help")?.text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (helpDisclaimerMessage != null) {
            inflater.inflate(R.menu.menu_rate_shift, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_help -> {
                if (helpDisclaimerMessage != null) {
                    MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AlertDialogTheme))
                        .setMessage(helpDisclaimerMessage!!)
                        .setPositiveButton("OK") { _, _ -> }
                        .show()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentRateShiftBinding.inflate(inflater).apply {
            // Swiping is turned off, so pages change through setCurrentItem, as the skip button
            // does.
            pager.isUserInputEnabled = false
            skipButton.setOnClickListener {
                // Clamped to the last index: with three questions the item count is 4, so from
                // page 3 the pager stays on 3.
                pager.setCurrentItem(kotlin.math.min(pager.currentItem + 1, pager.adapter!!.itemCount - 1))
            }
        }.also {
            // Page fragments are managed by the child fragment manager and follow the view
            // lifecycle rather than the fragment's.
            adapter = RateShiftFragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            it.pager.adapter = adapter
            it.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Position plus offset is fractional mid-scroll, e.g. 1.5 halfway from page 1
                    // to page 2.
                    viewBinding.pageIndicator.setSelectedFraction(position + positionOffset)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.selectedPage.onNext(position)
                }
            })
        }

        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be a BaseActivity; the cast throws otherwise.
        val activity = activity as BaseActivity
        val items = EHCADataKt.getRateShiftQuestions(requireContext())
        viewModel.items.onNext(items)

        val actionBar = viewBinding.appbarLayout.toolbar.root.also {
            activity.setSupportActionBar(it)
            it.setNavigationOnClickListener { activity.finish() }
            it.setNavigationIcon(R.drawable.ic_close)
        }
        with(activity) {
            setTitle(R.string.rate_shift_title)
        }
    }

    override fun onResume() {
        super.onResume()
        subscriptions.add(viewModel.items.subscribe({
            adapter.items = it
            viewBinding.pageIndicator.numPages = it.size
            // Re-applies the current page after numPages changes; adding 0f converts the index to
            // Float.
            viewBinding.pageIndicator.setSelectedFraction(viewBinding.pager.currentItem + 0f)
        }, RateShiftFragmentItemsErrorConsumer))
        // combineLatest emits only once all three streams have emitted, then again on each change
        // of any of them.
        subscriptions.add(Observables
            .combineLatest(viewModel.selectedPage, viewModel.ratings, viewModel.items)
            .subscribe({ (page, ratings, items) ->
                viewBinding.skipButton.text = if (items.getOrNull(page)?.let { ratings[it.id] } != null) {
                    "Next"
                } else {
                    if (page == items.size) "Submit" else "Skip"
                }
                val isComplete = (page == items.size)
                viewBinding.skipButton.isVisible = isComplete.not()
                viewBinding.pageIndicator.isVisible = isComplete.not()
            }, RateShiftFragmentPageErrorConsumer))
    }
}
