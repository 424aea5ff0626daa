/*
 * Gives typed access to the businessList list and the textView text view of the
 * activity_select_business layout, under a LinearLayout root. inflate creates the tree and passes
 * it to bind, which finds both ids before calling the private constructor and otherwise throws
 * with the missing view's resource name.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class ActivitySelectBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView businessList;

  @NonNull
  public final TextView textView;

  private ActivitySelectBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull ListView businessList, @NonNull TextView textView) {
    this.rootView = rootView;
    this.businessList = businessList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBusinessBinding bind(@NonNull View rootView) {
    int id;
    // businessList is checked first, so when both views are absent the exception names
    // businessList.
    missingId: {
      id = R.id.businessList;
      ListView businessList = ViewBindings.findChildViewById(rootView, id);
      if (businessList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after both lookups, so a wrong root type throws
      // ClassCastException only once both children exist.
      return new ActivitySelectBusinessBinding((LinearLayout) rootView, businessList, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
