/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes its two ImageViews and its
 * PDFView as final fields. Both inflate overloads end in bind, which can also take an existing
 * root. bind resolves every child by id and builds the instance through the private constructor,
 * so no binding exists with a view missing.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityAttachmentImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView attachmentImageView;

  @NonNull
  public final PDFView attachmentPdfView;

  @NonNull
  public final ImageView rotateButton;

  private ActivityAttachmentImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView attachmentImageView, @NonNull PDFView attachmentPdfView,
      @NonNull ImageView rotateButton) {
    this.rootView = rootView;
    this.attachmentImageView = attachmentImageView;
    this.attachmentPdfView = attachmentPdfView;
    this.rotateButton = rotateButton;
  }

  /**
   * Returns the root with its concrete FrameLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching happens in
    // the next step. A true attachToParent needs a non-null parent, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_attachment_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id. A break therefore leaves id naming the first view not
    // found among rootView's descendants, and the code after the block reports that one.
    missingId: {
      id = R.id.attachment_image_view;
      ImageView attachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageView == null) {
        break missingId;
      }

      id = R.id.attachment_pdf_view;
      PDFView attachmentPdfView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPdfView == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      ImageView rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityAttachmentImageViewBinding((FrameLayout) rootView, attachmentImageView,
          attachmentPdfView, rotateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
