/*
 * Builds a typed holder for one care record row from the care_record_list_item_view layout. Either
 * inflate overload ends in bind, which finds seven child views by id and treats the root
 * DraggableRowContainer as dragOverlay. If a child is absent, bind fails with the resource name of
 * the first missing id. Callers then read the public final fields directly, and each inflated row
 * gets its own binding.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.DraggableRowContainer;

public final class CareRecordListItemViewBinding implements ViewBinding {
  @NonNull
  private final DraggableRowContainer rootView;

  @NonNull
  public final ImageView acknowledgmentIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final AppCompatImageView attachmentIcon;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final DraggableRowContainer dragOverlay;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView title;

  private CareRecordListItemViewBinding(@NonNull DraggableRowContainer rootView,
      @NonNull ImageView acknowledgmentIcon, @NonNull ImageView arrowIcon,
      @NonNull AppCompatImageView attachmentIcon, @NonNull LinearLayout content,
      @NonNull TextView description, @NonNull DraggableRowContainer dragOverlay,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.acknowledgmentIcon = acknowledgmentIcon;
    this.arrowIcon = arrowIcon;
    this.attachmentIcon = attachmentIcon;
    this.content = content;
    this.description = description;
    this.dragOverlay = dragOverlay;
    this.loadingIndicator = loadingIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public DraggableRowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CareRecordListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareRecordListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done separately so that both
    // cases share the same bind path. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.care_record_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareRecordListItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.acknowledgment_icon;
      ImageView acknowledgmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgmentIcon == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      AppCompatImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step never triggers the missing-view path.
      // A root of another type throws ClassCastException instead.
      DraggableRowContainer dragOverlay = (DraggableRowContainer) rootView;

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast once more for the rootView field, giving the same
      // object as dragOverlay.
      return new CareRecordListItemViewBinding((DraggableRowContainer) rootView, acknowledgmentIcon,
          arrowIcon, attachmentIcon, content, description, dragOverlay, loadingIndicator, title);
    }
    // id still holds the last value assigned, which is the lookup that failed. For example, if
    // content is absent, id is R.id.content and getResourceName yields its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
