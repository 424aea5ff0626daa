/*
 * Wraps the home screen's view tree so callers get typed, non-null references to its twenty named
 * children instead of searching by id themselves. The static inflate methods build the tree from
 * R.layout.fragment_home and pass its root to bind. bind finds each required child by id, stops at
 * the first absent one and throws, and otherwise passes them all to the private constructor.
 * Callers then show getRoot and read the public final fields, none of which change after
 * construction.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.HomeMenuTile;
import au.com.zalrevan.ehca.views.PageIndicator;

import com.google.android.material.button.MaterialButton;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, typed as RelativeLayout because bind casts the root to
   * that type; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and is filled only through bind, so once a binding exists
   * they can be read without null checks.
   */
  @NonNull
  public final TextView agencyNameField;

  @NonNull
  public final FrameLayout alertContentArea;

  @NonNull
  public final TextView alertNotificationField;

  @NonNull
  public final ViewPager alertViewFlipper;

  @NonNull
  public final ImageView alertsEmptyView;

  @NonNull
  public final LinearLayout alertsHeadingBar;

  @NonNull
  public final FrameLayout alertsLoadingView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout newsContentArea;

  @NonNull
  public final FrameLayout newsLoadingView;

  @NonNull
  public final TextView newsTickerView;

  @NonNull
  public final PageIndicator pageIndicator;

  /**
   * The six HomeMenuTile fields are distinct views, each bound from its own id in bind. Adding a
   * tile means adding a field, a constructor parameter and a lookup, all in matching order.
   */
  @NonNull
  public final HomeMenuTile placeholderHomeButtonAvailability;

  @NonNull
  public final HomeMenuTile placeholderHomeButtonELearning;

  @NonNull
  public final HomeMenuTile placeholderHomeButtonMyDetails;

  @NonNull
  public final HomeMenuTile placeholderHomeButtonPayroll;

  @NonNull
  public final HomeMenuTile placeholderHomeButtonPreferences;

  @NonNull
  public final HomeMenuTile placeholderHomeButtonShifts;

  /**
   * Bound from the id switch_agency, whose resource name uses an underscore where the field name
   * does not.
   */
  @NonNull
  public final MaterialButton switchAgency;

  /**
   * Private so that bind is the only way to build an instance, which guarantees all twenty-one
   * arguments were found non-null first.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView agencyNameField,
      @NonNull FrameLayout alertContentArea, @NonNull TextView alertNotificationField,
      @NonNull ViewPager alertViewFlipper, @NonNull ImageView alertsEmptyView,
      @NonNull LinearLayout alertsHeadingBar, @NonNull FrameLayout alertsLoadingView,
      @NonNull LinearLayout buttonBar, @NonNull LinearLayout mainLayout,
      @NonNull FrameLayout newsContentArea, @NonNull FrameLayout newsLoadingView,
      @NonNull TextView newsTickerView, @NonNull PageIndicator pageIndicator,
      @NonNull HomeMenuTile placeholderHomeButtonAvailability,
      @NonNull HomeMenuTile placeholderHomeButtonELearning,
      @NonNull HomeMenuTile placeholderHomeButtonMyDetails,
      @NonNull HomeMenuTile placeholderHomeButtonPayroll,
      @NonNull HomeMenuTile placeholderHomeButtonPreferences,
      @NonNull HomeMenuTile placeholderHomeButtonShifts, @NonNull MaterialButton switchAgency) {
    this.rootView = rootView;
    this.agencyNameField = agencyNameField;
    this.alertContentArea = alertContentArea;
    this.alertNotificationField = alertNotificationField;
    this.alertViewFlipper = alertViewFlipper;
    this.alertsEmptyView = alertsEmptyView;
    this.alertsHeadingBar = alertsHeadingBar;
    this.alertsLoadingView = alertsLoadingView;
    this.buttonBar = buttonBar;
    this.mainLayout = mainLayout;
    this.newsContentArea = newsContentArea;
    this.newsLoadingView = newsLoadingView;
    this.newsTickerView = newsTickerView;
    this.pageIndicator = pageIndicator;
    this.placeholderHomeButtonAvailability = placeholderHomeButtonAvailability;
    this.placeholderHomeButtonELearning = placeholderHomeButtonELearning;
    this.placeholderHomeButtonMyDetails = placeholderHomeButtonMyDetails;
    this.placeholderHomeButtonPayroll = placeholderHomeButtonPayroll;
    this.placeholderHomeButtonPreferences = placeholderHomeButtonPreferences;
    this.placeholderHomeButtonShifts = placeholderHomeButtonShifts;
    this.switchAgency = switchAgency;
  }

  /**
   * Meets ViewBinding with a narrower return type, so callers get the RelativeLayout without
   * casting; it is the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so the inflater has no container to
   * derive layout parameters from.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when requested. Giving the parent lets the inflater build
    // matching layout parameters, and the actual attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required child is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labelled block can name
    // whichever view was not found.
    int id;
    // Each break leaves this block and falls through to the error path. The block itself ends in a
    // return, so reaching the code after it means some lookup failed.
    missingId: {
      id = R.id.agencyNameField;
      // Lookups run in a fixed order and the first null ends the search, so if both
      // alertContentArea and buttonBar are absent the message names only alertContentArea.
      TextView agencyNameField = ViewBindings.findChildViewById(rootView, id);
      if (agencyNameField == null) {
        break missingId;
      }

      id = R.id.alertContentArea;
      FrameLayout alertContentArea = ViewBindings.findChildViewById(rootView, id);
      if (alertContentArea == null) {
        break missingId;
      }

      id = R.id.alertNotificationField;
      TextView alertNotificationField = ViewBindings.findChildViewById(rootView, id);
      if (alertNotificationField == null) {
        break missingId;
      }

      id = R.id.alertViewFlipper;
      ViewPager alertViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (alertViewFlipper == null) {
        break missingId;
      }

      id = R.id.alertsEmptyView;
      ImageView alertsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (alertsEmptyView == null) {
        break missingId;
      }

      id = R.id.alertsHeadingBar;
      LinearLayout alertsHeadingBar = ViewBindings.findChildViewById(rootView, id);
      if (alertsHeadingBar == null) {
        break missingId;
      }

      id = R.id.alertsLoadingView;
      FrameLayout alertsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (alertsLoadingView == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.newsContentArea;
      FrameLayout newsContentArea = ViewBindings.findChildViewById(rootView, id);
      if (newsContentArea == null) {
        break missingId;
      }

      id = R.id.newsLoadingView;
      FrameLayout newsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (newsLoadingView == null) {
        break missingId;
      }

      id = R.id.newsTickerView;
      TextView newsTickerView = ViewBindings.findChildViewById(rootView, id);
      if (newsTickerView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.placeholderHomeButtonAvailability;
      HomeMenuTile placeholderHomeButtonAvailability = ViewBindings.findChildViewById(rootView, id);
      if (placeholderHomeButtonAvailability == null) {
        break missingId;
      }

      id = R.id.placeholderHomeButtonELearning;
      HomeMenuTile placeholderHomeButtonELearning = ViewBindings.findChildViewById(rootView, id);
      if (placeholderHomeButtonELearning == null) {
        break missingId;
      }

      id = R.id.placeholderHomeButtonMyDetails;
      HomeMenuTile placeholderHomeButtonMyDetails = ViewBindings.findChildViewById(rootView, id);
      if (placeholderHomeButtonMyDetails == null) {
        break missingId;
      }

      id = R.id.placeholderHomeButtonPayroll;
      HomeMenuTile placeholderHomeButtonPayroll = ViewBindings.findChildViewById(rootView, id);
      if (placeholderHomeButtonPayroll == null) {
        break missingId;
      }

      id = R.id.placeholderHomeButtonPreferences;
      HomeMenuTile placeholderHomeButtonPreferences = ViewBindings.findChildViewById(rootView, id);
      if (placeholderHomeButtonPreferences == null) {
        break missingId;
      }

      id = R.id.placeholderHomeButtonShifts;
      HomeMenuTile placeholderHomeButtonShifts = ViewBindings.findChildViewById(rootView, id);
      if (placeholderHomeButtonShifts == null) {
        break missingId;
      }

      id = R.id.switch_agency;
      MaterialButton switchAgency = ViewBindings.findChildViewById(rootView, id);
      if (switchAgency == null) {
        break missingId;
      }

      // The root is cast only after all twenty child lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentHomeBinding((RelativeLayout) rootView, agencyNameField, alertContentArea,
          alertNotificationField, alertViewFlipper, alertsEmptyView, alertsHeadingBar,
          alertsLoadingView, buttonBar, mainLayout, newsContentArea, newsLoadingView,
          newsTickerView, pageIndicator, placeholderHomeButtonAvailability,
          placeholderHomeButtonELearning, placeholderHomeButtonMyDetails,
          placeholderHomeButtonPayroll, placeholderHomeButtonPreferences,
          placeholderHomeButtonShifts, switchAgency);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException. For example, a layout without switch_agency gives a
    // message ending in id/switch_agency.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
