/*
 * Base fragment for tutorial screens: subclasses rebuild the binding's content container to show
 * either a mock home screen with one button lifted above a dimming overlay, or a screenshot with
 * an optional tap target. The view model comes from the activity, so every tutorial fragment on
 * that activity shares one page position, and advancing means calling nextPage() and then popping
 * the back stack. The binding is valid only between onCreateView and onDestroyView. The protected
 * helpers also rely on contentView, which onViewCreated assigns.
 */
package au.com.zalrevan.ehca.fragments.tutorial

import android.animation.LayoutTransition
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.databinding.FragmentTutorialBinding
import au.com.zalrevan.ehca.fragments.AlertViewFragment
import au.com.zalrevan.ehca.viewmodels.TutorialPageViewModel
import au.com.zalrevan.ehca.views.PageIndicator
import au.com.zalrevan.ehca.views.TutorialImageView

import com.FensaLio.WebServices.Service1.Alert

open class TutorialFragment : Fragment() {
    private var _binding: FragmentTutorialBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    protected val binding get() = _binding!!
    protected lateinit var contentView: ViewGroup
    protected lateinit var model: TutorialPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than the fragment, so the page index survives each pop. A
        // fragment that is not attached throws here.
        model = activity?.run {
            ViewModelProviders.of(this).get(TutorialPageViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipping advances the shared page and leaves this screen, the same path as
        // nextTutorial().
        binding.skipButton.setOnClickListener {
            model.nextPage()
            findNavController().popBackStack()
        }
        contentView = binding.content
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Inflates the home layout and shows one built-in alert. After the next layout pass it moves
     * the highlighted button out of its place and onto the overlay at the same on-screen position,
     * so only that button stays tappable and runs buttonAction.
     */
    protected fun displayHomeScreen(@IdRes highlightedButtonResId: Int, buttonText: String, buttonAction: () -> Unit) {
        val transition = contentView.layoutTransition
        // Detached so that clearing and rebuilding the content does not animate. It is restored at
        // the end of the layout callback.
        contentView.layoutTransition = null
        contentView.removeAllViews()
        val homeScreen = layoutInflater.inflate(R.layout.fragment_home, binding.content, true)
        val alertPager = homeScreen.findViewById<ViewPager>(R.id.alertViewFlipper)
        val notificationField = homeScreen.findViewById<TextView>(R.id.alertNotificationField)
        val pageIndicator = homeScreen.findViewById<PageIndicator>(R.id.pageIndicator)
        // With a single alert page there is nothing to page through, and the count "1" matches
        // that single alert.
        pageIndicator.visibility = View.INVISIBLE
        notificationField.text = "1"
        notificationField.visibility = View.VISIBLE
        // The alert pager's pages belong to this fragment's own child fragment manager.
        alertPager.adapter = AlertAdapter(childFragmentManager, getAlert())
        alertPager.visibility = View.VISIBLE
        val highlightedButton = homeScreen.findViewById<View>(highlightedButtonResId)
        val v = contentView
        // Positions and measured sizes exist only after layout, so the overlay work waits for a
        // global layout pass. The listener removes itself first so the work runs once.
        v.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                @Suppress("DEPRECATION")
                v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val contentParent = v as ViewGroup
                activity?.let { context ->
                    val overlayLayoutParams = FrameLayout.LayoutParams(highlightedButton.layoutParams)

                    val rect = Rect()
                    highlightedButton.getDrawingRect(rect)
                    // Converts the button's rect from its own coordinates to contentView's. For
                    // example, a button drawn 16px from the left and 400px down inside the content
                    // gets margins of 16 and 400 below.
                    contentView.offsetDescendantRectToMyCoords(highlightedButton, rect)

                    val textView = inflateAndAnimateTextView(context)
                    // Starts fully transparent; inflateAndAnimateTextView fades it in after its
                    // delay.
                    textView.alpha = 0F

                    val textViewLayoutParams = FrameLayout.LayoutParams(
                            MATCH_PARENT,
                            MATCH_PARENT
                    )
                    textViewLayoutParams.topMargin = -30 //TODO compute
                    textView.layoutParams = textViewLayoutParams
                    // Consuming clicks stops taps on the overlay from reaching the home screen
                    // underneath.
                    textView.setOnClickListener {
                        //Block clicks until dismissed by highlighted button
                    }

                    textView.findViewById<TextView>(R.id.tutorialTextView).text = "Tap on"

                    textView.findViewById<TextView>(R.id.tutorialHighlightTextView).text = buttonText

                    // Spacer keeps the button's slot in the original layout while the button is overlaid
                    val spacer = View(context)
                    // The spacer takes over the button's own layout params object with zero width,
                    // filling the button's slot at the same child index.
                    spacer.layoutParams = (highlightedButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = 0
                        height = highlightedButton.measuredHeight - leftMargin - rightMargin
                    }
                    val parent = highlightedButton.parent as ViewGroup
                    val index = parent.indexOfChild(highlightedButton)
                    // The button must leave its parent before it is added to contentView, because
                    // a view with a parent makes addView throw IllegalStateException.
                    parent.removeView(highlightedButton)
                    parent.addView(spacer, index)

                    // Added before the button so the button draws above the overlay.
                    contentView.addView(textView)

                    highlightedButton.also {
                        it.layoutParams = overlayLayoutParams.apply {
                            leftMargin = rect.left
                            topMargin = rect.top
                            height = highlightedButton.measuredHeight
                            width = highlightedButton.measuredWidth
                        }
                    }
                    contentView.addView(highlightedButton)
                    highlightedButton.setOnClickListener {
                        buttonAction()
                    }
                    // Restores the transition saved at the start, now that the rebuild is
                    // finished.
                    contentView.layoutTransition = transition
                }
            }
        })
    }

    /**
     * Shows a screenshot with a caption. With no hitArea, any touch calls onClick; otherwise only
     * touches inside the hit area scaled to the image's current size do.
     */
    protected fun replaceContentWithImage(
            @DrawableRes drawableId: Int,
            @StringRes textResId: Int,
            hitArea: TutorialHitArea? = null,
            onClick: () -> Unit
    ) {
        contentView.removeAllViews()
        val screenshotView = layoutInflater.inflate(R.layout.view_tutorial_screenshot, binding.content, true)
        val imageView = screenshotView.findViewById<TutorialImageView>(R.id.tutorialImage)
        val textView = screenshotView.findViewById<TextView>(R.id.tutorialText)
        imageView.setImageResource(drawableId)
        imageView.hitArea = hitArea
        textView.setText(textResId)
        // Only ACTION_DOWN advances, so one tap calls onClick() once; every event is consumed.
        imageView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (hitArea == null) {
                    onClick()
                } else if (hitArea.getTargetArea(imageView.width, imageView.height)
                                .contains(event.x.toInt(), event.y.toInt())
                ) {
                    onClick()
                }
            }
            true
        }
        // The image consumes its own touches, so this fires only for taps outside the image, and
        // only when there is no hit area.
        screenshotView.setOnClickListener {
            if (hitArea == null) {
                onClick()
            }
        }
    }

    /**
     * Used by subclasses to advance in the same way as the skip button.
     */
    protected fun nextTutorial() {
        model.nextPage()
        findNavController().popBackStack()
    }

    /**
     * Builds a fixed sample alert for the mock home screen's pager.
     */
    private fun getAlert(): Alert {
        val alert = Alert()
        alert.title = "Shift"
        alert.text = "You have been allocated a shift"
        alert.linkText = "Click to view"
        alert.helptext = "help"
        return alert
    }

    /**
     * One-page adapter; getItem ignores position and always wraps the same alert.
     */
    class AlertAdapter(
        fm: FragmentManager,
        val alert: Alert
    ) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return 1
        }

        override fun getItem(position: Int): Fragment {
            return AlertViewFragment.newInstance(alert)
        }
    }
}
