/*
 * Binds the calendar-sync fragment layout. inflate builds the tree from
 * R.layout.fragment_calendar_sync and passes its root to bind. bind looks up four children by ID
 * and exposes them, with the root, as public final fields. The root LinearLayout is stored twice,
 * as the private rootView returned by getRoot and as the public calendarSync field, so both name
 * one object. The class holds no further state.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentCalendarSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomText;

  /**
   * Same object as rootView; bind takes it from the root itself rather than finding it among the
   * children.
   */
  @NonNull
  public final LinearLayout calendarSync;

  @NonNull
  public final AppCompatImageView calendarSyncIconEnabledState;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton enableCalendarSyncButton;

  @NonNull
  public final TextView helpText;

  private FragmentCalendarSyncBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomText, @NonNull LinearLayout calendarSync,
      @NonNull AppCompatImageView calendarSyncIconEnabledState, @NonNull TextView description,
      @NonNull MaterialButton enableCalendarSyncButton, @NonNull TextView helpText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.calendarSync = calendarSync;
    this.calendarSyncIconEnabledState = calendarSyncIconEnabledState;
    this.description = description;
    this.enableCalendarSyncButton = enableCalendarSyncButton;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar_sync, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSyncBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // No lookup here, because ViewBindings.findChildViewById searches only beneath the view it
      // is given and so cannot match the root itself. The root is cast instead, which throws
      // ClassCastException if it is not a LinearLayout.
      LinearLayout calendarSync = (LinearLayout) rootView;

      id = R.id.calendarSyncIconEnabledState;
      // The declared type drives a checked cast, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      AppCompatImageView calendarSyncIconEnabledState = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncIconEnabledState == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enableCalendarSyncButton;
      MaterialButton enableCalendarSyncButton = ViewBindings.findChildViewById(rootView, id);
      if (enableCalendarSyncButton == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      return new FragmentCalendarSyncBinding((LinearLayout) rootView, bottomText, calendarSync,
          calendarSyncIconEnabledState, description, enableCalendarSyncButton, helpText);
    }
    // id is the last value assigned before the break; a missing description yields the resource
    // name for R.id.description. An ID unknown to the resources makes getResourceName throw its
    // own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
