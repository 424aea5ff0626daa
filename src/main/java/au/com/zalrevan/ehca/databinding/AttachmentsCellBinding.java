/*
 * Binds the attachments_cell layout, a RelativeLayout root with an AttachmentsImageView for the
 * attachment and an ImageView used as its delete control. The inflate overloads create the tree
 * and pass it to bind; bind looks up the image first and the delete view second and builds the
 * binding only when both exist, throwing on the first one missing.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.AttachmentsImageView;

public final class AttachmentsCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttachmentsImageView attachmentImage;

  @NonNull
  public final ImageView deleteAttachment;

  private AttachmentsCellBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachmentsImageView attachmentImage, @NonNull ImageView deleteAttachment) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.deleteAttachment = deleteAttachment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false the root gets the parent's layout params
    // without being added, the form a container that adds views itself can use.
    View root = inflater.inflate(R.layout.attachments_cell, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsCellBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; if attachmentImage is found but deleteAttachment is not,
    // the break leaves id as R.id.deleteAttachment for the message below.
    missingId: {
      id = R.id.attachmentImage;
      AttachmentsImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.deleteAttachment;
      ImageView deleteAttachment = ViewBindings.findChildViewById(rootView, id);
      if (deleteAttachment == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new AttachmentsCellBinding((RelativeLayout) rootView, attachmentImage,
          deleteAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
