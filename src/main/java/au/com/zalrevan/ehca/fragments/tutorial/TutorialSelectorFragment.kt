/*
 * Shows a view pager of tutorial entry pages that cannot be swiped, with a skip button that moves
 * forward one page at a time and closes the activity from the last page. Each page change stores
 * the index in an activity-scoped TutorialPageViewModel, and the pager is set back to that index
 * when its view is created again, so coming back from a launched tutorial shows the same page.
 * onCreate must obtain the model before onViewCreated uses it. Buttons on the pages open one of
 * four tutorials through navigation actions or finish the activity.
 */
package au.com.zalrevan.ehca.fragments.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import au.com.zalrevan.ehca.databinding.TutorialSelectorFragmentBinding
import au.com.zalrevan.ehca.viewmodels.TutorialPageViewModel

class TutorialSelectorFragment : Fragment() {

    companion object {
        fun newInstance() = TutorialSelectorFragment()
    }

    /**
     * The binding exists only between onCreateView and onDestroyView; the non-null getter throws
     * if it is read outside that window.
     */
    private var _binding: TutorialSelectorFragmentBinding? = null;
    private val binding: TutorialSelectorFragmentBinding
        get() = _binding!!

    private lateinit var model: TutorialPageViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TutorialSelectorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to stop it holding on to
        // a destroyed view hierarchy.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val owner = this.activity
        if (owner != null) {
            // Scoping the model to the activity keeps the saved page index across this fragment's
            // view being destroyed and recreated.
            val model = ViewModelProviders.of(owner).get(TutorialPageViewModel::class.java)
            if (model != null) {
                this.model = model
            } else {
                throw Exception("Invalid Activity")
            }
        } else {
            throw Exception("Invalid Activity")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The count is read once, and a missing adapter counts as 0; with 5 pages, clicks on pages
        // 0 to 3 advance and a click on page 4 finishes the activity.
        val numPages = binding.tutorialViewPager.adapter?.count ?: 0

        // With a single page there is nothing to skip to, so the button is removed and never gets
        // a listener.
        if (numPages == 1) {
            // Hide (gone) the skip button
            binding.tutorialSkipButton.visibility = View.GONE
        } else {
            binding.tutorialSkipButton.setOnClickListener {
                if (binding.tutorialViewPager.currentItem < (numPages - 1)) {
                    binding.tutorialViewPager.currentItem++
                } else {
                    this.activity?.finish()
                }
            }
        }

        // Disable the tutorial view pager's swipe
        binding.tutorialViewPager.setPagingEnabled(false)

        // On page changed, hide the skip button on the first and last page. Otherwise show the skip button.
        binding.tutorialViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Recording the position here is what lets the pager return to the same page after
                // navigating away and back.
                model.setPage(position)

                // INVISIBLE keeps the button's layout space, unlike GONE. With 5 pages it is
                // hidden on pages 0 and 4 and shown on pages 1 to 3.
                if (position == 0 || position == (numPages - 1)) {
                    binding.tutorialSkipButton.visibility = View.INVISIBLE
                } else {
                    binding.tutorialSkipButton.visibility = View.VISIBLE
                }
            }
        })

        // Show the selected page
        binding.tutorialViewPager.currentItem = model.getPage()

        // Move on to the next page
        binding.enterTutorialView.enterTutorialButton.setOnClickListener {
            // Reuses the skip listener so the enter button advances in the same way. When there is
            // one page the skip button has no listener, so this click does nothing.
            binding.tutorialSkipButton.callOnClick()
        }

        // My Availability tutorial
        binding.enterAvailability.enterMyAvailabilityButton.setOnClickListener {
            // The currently selected page is kept in the activity's view model,
            // so it is shown again when this view pager is recreated.
            findNavController().navigate(TutorialSelectorFragmentDirections.actionLaunchAvailabilityTutorial())
        }

        // Confirm Shift tutorial
        binding.enterConfirmShift.enterConfirmShiftButton.setOnClickListener {
            findNavController().navigate(TutorialSelectorFragmentDirections.actionLaunchConfirmShiftTutorial())
        }

        // Submit Timesheet tutorial
        binding.enterSubmitTimesheet.enterSubmitTimesheetButton.setOnClickListener {
            findNavController().navigate(TutorialSelectorFragmentDirections.actionLaunchSubmitTimesheetTutorial())
        }

        // View Payslip tutorial
        binding.enterViewPayslip.viewPayslipButton.setOnClickListener {
            findNavController().navigate(TutorialSelectorFragmentDirections.actionLaunchViewPayslipTutorial())
        }

        // Done
        binding.enterDoneTutorial.doneTutorialButton.setOnClickListener {
            this.activity?.finish()
        }
    }
}
