/*
 * Exposes the four CheckBox cells of the pin_edit_view layout, held in a FrameLayout root, as
 * numbered fields. inflate creates the views and hands them to bind, which must find all four ids
 * before a binding exists. Any absent cell aborts with an exception naming it.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class PinEditViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The number in each field name follows its resource id, pinCell1 to pinCell4; this class puts
   * no other meaning on the cells.
   */
  @NonNull
  public final CheckBox pinCell1;

  @NonNull
  public final CheckBox pinCell2;

  @NonNull
  public final CheckBox pinCell3;

  @NonNull
  public final CheckBox pinCell4;

  private PinEditViewBinding(@NonNull FrameLayout rootView, @NonNull CheckBox pinCell1,
      @NonNull CheckBox pinCell2, @NonNull CheckBox pinCell3, @NonNull CheckBox pinCell4) {
    this.rootView = rootView;
    this.pinCell1 = pinCell1;
    this.pinCell2 = pinCell2;
    this.pinCell3 = pinCell3;
    this.pinCell4 = pinCell4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here; it is added to parent below, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.pin_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEditViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The four lookups share one id variable; with pinCell3 missing, id holds pinCell3's id when
      // control breaks out, and the message is built from that resource name.
      id = R.id.pinCell1;
      CheckBox pinCell1 = ViewBindings.findChildViewById(rootView, id);
      if (pinCell1 == null) {
        break missingId;
      }

      id = R.id.pinCell2;
      CheckBox pinCell2 = ViewBindings.findChildViewById(rootView, id);
      if (pinCell2 == null) {
        break missingId;
      }

      id = R.id.pinCell3;
      CheckBox pinCell3 = ViewBindings.findChildViewById(rootView, id);
      if (pinCell3 == null) {
        break missingId;
      }

      id = R.id.pinCell4;
      CheckBox pinCell4 = ViewBindings.findChildViewById(rootView, id);
      if (pinCell4 == null) {
        break missingId;
      }

      // Arguments follow the field order; the root cast requires a FrameLayout.
      return new PinEditViewBinding((FrameLayout) rootView, pinCell1, pinCell2, pinCell3, pinCell4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
