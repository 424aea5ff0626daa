/*
 * Wraps the grid_view_attachments_image layout, a CardView root holding a caption TextView and a
 * GridView, so callers reach both children through fields instead of repeated lookups. inflate
 * builds the hierarchy and passes it to bind. bind resolves the two ids in order and constructs
 * the holder only if both are found.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class GridViewAttachmentsImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attachmentTextView;

  @NonNull
  public final GridView gridViewGallery;

  private GridViewAttachmentsImageBinding(@NonNull CardView rootView,
      @NonNull TextView attachmentTextView, @NonNull GridView gridViewGallery) {
    this.rootView = rootView;
    this.attachmentTextView = attachmentTextView;
    this.gridViewGallery = gridViewGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewAttachmentsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewAttachmentsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; the one-argument overload passes null, so the root gets no such
    // params.
    View root = inflater.inflate(R.layout.grid_view_attachments_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewAttachmentsImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.attachment_textView;
      TextView attachmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTextView == null) {
        break missingId;
      }

      // Reached only after the caption was found; if the grid is missing, id now holds the grid's
      // id, so the thrown message names it rather than the caption.
      id = R.id.grid_view_gallery;
      GridView gridViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (gridViewGallery == null) {
        break missingId;
      }

      return new GridViewAttachmentsImageBinding((CardView) rootView, attachmentTextView,
          gridViewGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
