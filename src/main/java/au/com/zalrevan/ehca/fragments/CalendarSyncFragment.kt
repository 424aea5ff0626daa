/*
 * Shows the calendar sync screen: a toggle button, a state icon, a description naming the user's
 * businesses, and a footer with the last sync time or a disabled notice. While the fragment is
 * resumed, one subscription combines CalendarSync's enabled flag and timestamp and rebinds all of
 * these on each emission; onPause drops it along with any open dialog. Tapping the button first
 * requests calendar permission if needed. With permission, it enables sync at once or asks for
 * confirmation before disabling. The permission result either retries the same action or explains
 * the refusal in a dialog.
 */
package au.com.zalrevan.ehca.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.activities.WebActivity
import au.com.zalrevan.ehca.databinding.FragmentCalendarSyncBinding
import au.com.zalrevan.ehca.utils.CalendarSync
import au.com.zalrevan.ehca.utils.EHCAData
import au.com.zalrevan.ehca.utils.EHCAHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables

class CalendarSyncFragment : Fragment() {

  companion object {
    /**
     * The two codes only need to differ, because the result handler reads them back to learn
     * whether the user was turning sync on or off.
     */
    private const val PERMISSION_REQUEST_CODE_ENABLE = 1234
    private const val PERMISSION_REQUEST_CODE_DISABLE = 5678

    fun newInstance(): CalendarSyncFragment {
      return CalendarSyncFragment()
    }
  }

  /**
   * Non-null only between onCreateView and onDestroyView; binding's !! throws if it is read
   * outside that window.
   */
  private var _binding: FragmentCalendarSyncBinding? = null
  private val binding: FragmentCalendarSyncBinding
    get() = _binding!!

  /**
   * Filled in onResume and cleared in onPause; clear, unlike dispose, keeps the composite usable
   * for the next onResume.
   */
  private val subscriptions = CompositeDisposable()
  /**
   * The dialog currently shown by showDialog, reset to null when it dismisses or when the fragment
   * pauses.
   */
  private var dialog: CustomAlertDialogFragment? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentCalendarSyncBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.helpText.text = SpannableStringBuilder().apply {
      append("Having trouble with Calendar Sync? ")

      val faqSpan =
              UnderlineSpan()
      val faqTextColor = ForegroundColorSpan(
              ResourcesCompat.getColor(
                      resources,
                      R.color.text_purple_dark,
                      requireContext().theme
              )
      )

      // Offsets are taken around the append so both spans cover only the link text. The
      // 35-character prefix gives start 35, and the 11-character link gives end 46.
      val start = length
      append(
              "See the FAQ"
      )
      val end = length
      setSpan(faqSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      setSpan(faqTextColor, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    // The listener is on the whole TextView, so a tap anywhere in the help text opens the FAQ. Its
    // URL is the FAQ_url disclaimer text followed by the URI-encoded current authentication token.
    binding.helpText.setOnClickListener {
      val faqUrl =
              EHCAData.getDisclaimerForKey(requireActivity(), "FAQ_url")?.let { disclaimer ->
                disclaimer?.text +
                        Uri.encode(EHCAData.getCurrentAuthenticationToken(requireActivity()))
              }
      startActivity(
              Intent(requireContext(), WebActivity::class.java)
                      .putExtra("urlExtra", faqUrl)
      )
    }
  }

  /**
   * Called with the state the user wants. Without permission, the request code stores that wish so
   * onRequestPermissionsResult can call back here once access is granted.
   */
  fun onClickEnableCalendarSync(shouldEnable: Boolean) {
    // if we have permissions, we can set the calendar sync enabled state and add/remove the calendar
    if (EHCAHelper.hasCalendarPermission(requireContext())) {
      setCalendarSyncEnabled(shouldEnable)
    } else { // no calendar permission so request it
      EHCAHelper.requestCalendarPermission(
              this,
              if (shouldEnable) PERMISSION_REQUEST_CODE_ENABLE else PERMISSION_REQUEST_CODE_DISABLE
      )
    }
  }

  /**
   * Enabling takes effect at once and starts a sync. Disabling turns sync off and removes the
   * calendar only after the user confirms; the negative button is given no action.
   */
  private fun setCalendarSyncEnabled(shouldEnable: Boolean) {
    if (shouldEnable) { // we are turning on Calendar Sync
      CalendarSync.setCalendarSyncEnabled(requireContext(), true)
      CalendarSync.syncCalendar(requireContext())
    } else { // we are turning off Calendar Sync
      val dialog = CustomAlertDialogFragment()
              .setTitle(getString(R.string.calendar_sync_turn_off_title))
              .setMessage(getString(R.string.calendar_sync_tun_off_message))
              .setPositiveButton(getString(R.string.calendar_sync_turn_off_confirm)) {
                CalendarSync.setCalendarSyncEnabled(
                        requireContext(),
                        false
                )
                CalendarSync.removeCalendar(requireContext())
              }
              .setNegativeButton(getString(R.string.calendar_sync_turn_off_cancel), null)
      showDialog(dialog)
    }
  }

  override fun onPause() {
    super.onPause()
    // Dismissing here stops a dialog outliving the visible screen; clearing the subscription stops
    // view updates while paused.
    dialog?.dismiss()
    dialog = null
    subscriptions.clear()
  }

  override fun onResume() {
    super.onResume()

    // combineLatest emits only after both observables have produced a value, then again whenever
    // either changes, each time pairing the latest flag with the latest timestamp.
    subscriptions.add(
            Observables.combineLatest(
                    CalendarSync.getCalendarSyncEnabledObservable(
                            requireContext()
                    ),
                    CalendarSync.getCalendarSyncTimestampObservable(requireContext())
            )
                    .subscribe {
                      val isCalendarSyncEnabled = it.first
                      val timestamp = it.second

                      binding.enableCalendarSyncButton
                              .setText(
                                      if (isCalendarSyncEnabled) R.string.calendar_sync_button_disable else
                                        R.string.calendar_sync_button_enable
                              )

                      // The listener is replaced on each emission and captures that emission's
                      // flag, so a tap always asks for the opposite of the state shown.
                      binding.enableCalendarSyncButton
                              .setOnClickListener { onClickEnableCalendarSync(!isCalendarSyncEnabled) }

                      binding.calendarSyncIconEnabledState.setImageResource(
                              if (isCalendarSyncEnabled) {
                                R.drawable.img_calendar_sync_icon_enabled
                              } else {
                                R.drawable.img_calendar_sync_icon_disabled
                              }
                      )

                      // When getLoginBusinesses returns null, the single phrase "your agencies"
                      // stands in for the names.
                      val loginBusinesses = EHCAData.getLoginBusinesses(
                              requireContext()
                      )?.map { it.businessShortName } ?: listOf("your agencies")
                      // Each name is wrapped in bold tags and the names are joined in prose: A, B
                      // and C give "A, B and C", with each name bold, and a single name is used
                      // alone.
                      val businessesStr = loginBusinesses
                              .map { "<b>$it</b>" }
                              .let { shortNames ->
                                when {
                                  shortNames.size > 1 -> {
                                    val allButLast = shortNames.dropLast(1).joinToString(", ")
                                    val last = shortNames.last()
                                    "$allButLast and $last"
                                  }
                                  else -> shortNames.first()
                                }
                              }

                      // fromHtml renders the bold tags; only the enabled description takes the
                      // business names.
                      binding.description.text =
                              HtmlCompat.fromHtml(
                                      if (isCalendarSyncEnabled) getString(
                                              R.string.calendar_sync_enabled_description, businessesStr
                                      )
                                      else getString(R.string.calendar_sync_disabled_description),
                                      HtmlCompat.FROM_HTML_MODE_COMPACT
                              )

                      binding.bottomText.text = if (isCalendarSyncEnabled) {
                        // A stored timestamp of 0 is shown as Never; any other value is shown by
                        // DateUtils relative to now, such as some minutes ago.
                        val timestampStr = when (timestamp == 0L) {
                          true -> "Never"
                          false -> DateUtils.getRelativeTimeSpanString(timestamp)
                        }
                        getString(
                                R.string.calendar_sync_last_synced,
                                timestampStr
                        )
                      } else {
                        HtmlCompat.fromHtml(
                                getString(R.string.calendar_disabled_footer, businessesStr),
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                      }
                    }
    )
  }

  /**
   * Dismisses any previous dialog first, so only one is tracked. The dismiss listener clears the
   * field so a closed dialog isn't dismissed again later.
   */
  private fun showDialog(dialogFragment: CustomAlertDialogFragment) {
    dialog?.dismiss()
    dialogFragment
            .setDismissListener {
              dialog = null
            }
    dialogFragment.show(childFragmentManager, "dialog")

    dialog = dialogFragment
  }

  @Deprecated("Deprecated in Java")
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // Only the two calendar codes are handled here; any other code goes to the superclass.
    when (requestCode) {
      PERMISSION_REQUEST_CODE_ENABLE, PERMISSION_REQUEST_CODE_DISABLE -> {
        // This check comes before the grant results. When EHCAHelper reports the permission
        // denied, the dialog offers to open the app's settings instead of retrying.
        if (EHCAHelper.hasDeniedCalendarPermission(activity)) {
          val dialog = CustomAlertDialogFragment.newInstance()
                  .setTitle(getString(R.string.calendar_sync_no_permission_dialog_title))
                  .setMessage(
                          getString(
                                  R.string.calendar_sync_no_permission_dialog_message,
                                  getString(R.string.app_name)
                          )
                  )
                  .setPositiveButton(
                          getString(R.string.calendar_sync_no_permission_dialog_open_settings_button)
                  ) {
                    EHCAHelper.openApplicationSettings(requireActivity())
                  }
                  .setNegativeButton(
                          getString(R.string.calendar_sync_no_permission_dialog_close_button),
                          null
                  )
          showDialog(dialog)
        } else if (EHCAHelper.wasCalendarPermissionGranted(permissions, grantResults)) {
          // Permission is now held, so this call goes straight to setCalendarSyncEnabled with the
          // state encoded in the request code.
          onClickEnableCalendarSync(requestCode == PERMISSION_REQUEST_CODE_ENABLE)
        } else {
          // Otherwise the dialog only explains the refusal, with a single okay button that has no
          // action.
          val dialog = CustomAlertDialogFragment.newInstance()
                  .setTitle(getString(R.string.calendar_sync_no_permission_dialog_title))
                  .setMessage(
                          getString(
                                  R.string.calendar_sync_permission_denied_dialog_message,
                                  getString(R.string.app_name)
                          )
                  )
                  .setPositiveButton(
                          getString(R.string.calendar_sync_permission_denied_dialog_okay_button),
                          null
                  )
          showDialog(dialog)
        }
      }
      else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }
}
