/*
 * Binds the care_record_acknowledgement_radio_group layout, a LinearLayout root with three
 * children named acknowledgeButton1 to 3. Each of those is a LinearLayout, not a Button or
 * RadioButton, so anything that treats them as choices has to do so through layout click handling
 * of its own. inflate creates the tree and bind resolves the three children in numeric order,
 * constructing the binding only when all are present and throwing otherwise.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class CareRecordAcknowledgementRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so only LinearLayout and View methods are available on these fields
   * without a cast.
   */
  @NonNull
  public final LinearLayout acknowledgeButton1;

  @NonNull
  public final LinearLayout acknowledgeButton2;

  @NonNull
  public final LinearLayout acknowledgeButton3;

  private CareRecordAcknowledgementRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acknowledgeButton1, @NonNull LinearLayout acknowledgeButton2,
      @NonNull LinearLayout acknowledgeButton3) {
    this.rootView = rootView;
    this.acknowledgeButton1 = acknowledgeButton1;
    this.acknowledgeButton2 = acknowledgeButton2;
    this.acknowledgeButton3 = acknowledgeButton3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareRecordAcknowledgementRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareRecordAcknowledgementRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.care_record_acknowledgement_radio_group, parent, false);
    if (attachToParent) {
      // Manual attach keeps the return value the root while still honouring attachToParent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareRecordAcknowledgementRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go 1, 2, 3; if acknowledgeButton2 is missing, the break leaves id as
    // R.id.acknowledgeButton2 and acknowledgeButton3 is never searched for.
    missingId: {
      id = R.id.acknowledgeButton1;
      LinearLayout acknowledgeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton1 == null) {
        break missingId;
      }

      id = R.id.acknowledgeButton2;
      LinearLayout acknowledgeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton2 == null) {
        break missingId;
      }

      id = R.id.acknowledgeButton3;
      LinearLayout acknowledgeButton3 = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton3 == null) {
        break missingId;
      }

      // Only reached when all three children were found; the root must be a LinearLayout.
      return new CareRecordAcknowledgementRadioGroupBinding((LinearLayout) rootView,
          acknowledgeButton1, acknowledgeButton2, acknowledgeButton3);
    }
    // Turns the id of the first missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
