/*
 * Binds the nine named child views of a LinearLayout-rooted layout, among them three
 * SimpleDisclosureCells, a signature ImageView, a SwitchCompat and a submit Button. The inflate
 * overloads create the view tree and pass its root to bind, which also works on a root inflated
 * elsewhere. bind walks the ids in alphabetical order and stops at the first one with no matching
 * descendant. Only a complete set reaches the private constructor, so the public fields need no
 * null checks once a binding is returned.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.SimpleDisclosureCell;

public final class ActivityAuthoriseBySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authoriserDetailsPanel;

  @NonNull
  public final TextView autoEmailTextView;

  /**
   * editAuthoriserView, selectAuthoriserView and signView share the SimpleDisclosureCell type but
   * come from three distinct ids.
   */
  @NonNull
  public final SimpleDisclosureCell editAuthoriserView;

  @NonNull
  public final SwitchCompat emailToggleButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SimpleDisclosureCell selectAuthoriserView;

  @NonNull
  public final SimpleDisclosureCell signView;

  @NonNull
  public final ImageView signatureImageView;

  @NonNull
  public final Button submitTimesheetBySignatureButton;

  private ActivityAuthoriseBySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authoriserDetailsPanel, @NonNull TextView autoEmailTextView,
      @NonNull SimpleDisclosureCell editAuthoriserView, @NonNull SwitchCompat emailToggleButton,
      @NonNull LinearLayout linearLayout, @NonNull SimpleDisclosureCell selectAuthoriserView,
      @NonNull SimpleDisclosureCell signView, @NonNull ImageView signatureImageView,
      @NonNull Button submitTimesheetBySignatureButton) {
    this.rootView = rootView;
    this.authoriserDetailsPanel = authoriserDetailsPanel;
    this.autoEmailTextView = autoEmailTextView;
    this.editAuthoriserView = editAuthoriserView;
    this.emailToggleButton = emailToggleButton;
    this.linearLayout = linearLayout;
    this.selectAuthoriserView = selectAuthoriserView;
    this.signView = signView;
    this.signatureImageView = signatureImageView;
    this.submitTimesheetBySignatureButton = submitTimesheetBySignatureButton;
  }

  /**
   * Returns the same LinearLayout that bind cast, so getRoot and the fields all belong to one view
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthoriseBySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back detached, with no
    // parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthoriseBySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the method returns a binding over the inflated root rather
    // than over the parent. A true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_authorise_by_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthoriseBySignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after any break it still names the view that
    // failed. When all nine are found, the return inside the block skips the throw below.
    missingId: {
      id = R.id.authoriserDetailsPanel;
      LinearLayout authoriserDetailsPanel = ViewBindings.findChildViewById(rootView, id);
      if (authoriserDetailsPanel == null) {
        break missingId;
      }

      id = R.id.autoEmailTextView;
      TextView autoEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoEmailTextView == null) {
        break missingId;
      }

      id = R.id.editAuthoriserView;
      SimpleDisclosureCell editAuthoriserView = ViewBindings.findChildViewById(rootView, id);
      if (editAuthoriserView == null) {
        break missingId;
      }

      id = R.id.emailToggleButton;
      SwitchCompat emailToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (emailToggleButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.selectAuthoriserView;
      SimpleDisclosureCell selectAuthoriserView = ViewBindings.findChildViewById(rootView, id);
      if (selectAuthoriserView == null) {
        break missingId;
      }

      id = R.id.signView;
      SimpleDisclosureCell signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.signatureImageView;
      ImageView signatureImageView = ViewBindings.findChildViewById(rootView, id);
      if (signatureImageView == null) {
        break missingId;
      }

      id = R.id.submitTimesheetBySignatureButton;
      Button submitTimesheetBySignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (submitTimesheetBySignatureButton == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException when bind is given a root
      // of another type, even if every id was found.
      return new ActivityAuthoriseBySignatureBinding((LinearLayout) rootView,
          authoriserDetailsPanel, autoEmailTextView, editAuthoriserView, emailToggleButton,
          linearLayout, selectAuthoriserView, signView, signatureImageView,
          submitTimesheetBySignatureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended. For
    // example, a missing signView gives a message ending in id/signView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
