/*
 * Wraps an expandable note row rooted at a LinearLayout, giving typed access to a note TextView, a
 * RelativeLayout content area, an ImageView and a plain overlay View. Callers inflate the layout
 * or bind an existing view, and both routes go through bind. bind requires all four children and
 * throws, naming the first one absent. The binding only locates these views and holds no state
 * beyond them.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class ViewNoteExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView note;

  @NonNull
  public final RelativeLayout noteContentArea;

  @NonNull
  public final ImageView noteMore;

  /**
   * Typed as a plain View, so callers must cast it to reach any subclass methods.
   */
  @NonNull
  public final View noteOverlay;

  private ViewNoteExpandableBinding(@NonNull LinearLayout rootView, @NonNull TextView note,
      @NonNull RelativeLayout noteContentArea, @NonNull ImageView noteMore,
      @NonNull View noteOverlay) {
    this.rootView = rootView;
    this.note = note;
    this.noteContentArea = noteContentArea;
    this.noteMore = noteMore;
    this.noteOverlay = noteOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_note_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteExpandableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order note, note_content_area, note_more, note_overlay, with id tracking
    // the current one. If both note and the content area are missing, the message names only note,
    // because the first break ends the search.
    missingId: {
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_content_area;
      RelativeLayout noteContentArea = ViewBindings.findChildViewById(rootView, id);
      if (noteContentArea == null) {
        break missingId;
      }

      id = R.id.note_more;
      ImageView noteMore = ViewBindings.findChildViewById(rootView, id);
      if (noteMore == null) {
        break missingId;
      }

      id = R.id.note_overlay;
      View noteOverlay = ViewBindings.findChildViewById(rootView, id);
      if (noteOverlay == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws ClassCastException here,
      // after all four children have been found.
      return new ViewNoteExpandableBinding((LinearLayout) rootView, note, noteContentArea,
          noteMore, noteOverlay);
    }
    // getResourceName gives the full name of whichever id the break left behind, so the exception
    // points at the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
