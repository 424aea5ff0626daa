/*
 * Binds a layout whose FrameLayout root holds one required FrameLayout descendant,
 * careRecordFragmentContainer.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class ActivityCareRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout careRecordFragmentContainer;

  private ActivityCareRecordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout careRecordFragmentContainer) {
    this.rootView = rootView;
    this.careRecordFragmentContainer = careRecordFragmentContainer;
  }

  /**
   * Returns the root typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout's own root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_care_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareRecordBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block, and the id is checked directly. If no
    // descendant has it, its resource name goes into the NullPointerException message.
    int id = R.id.care_record_fragment_container;
    FrameLayout careRecordFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (careRecordFragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ActivityCareRecordBinding((FrameLayout) rootView, careRecordFragmentContainer);
  }
}
