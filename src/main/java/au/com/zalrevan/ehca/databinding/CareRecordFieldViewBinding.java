/*
 * Wraps the care_record_field_view layout, whose root LinearLayout is itself the only exposed
 * view, so callers can inflate or attach it and reach that container without any lookup.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import au.com.zalrevan.ehca.R;

public final class CareRecordFieldViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldViews;

  private CareRecordFieldViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldViews) {
    this.rootView = rootView;
    this.fieldViews = fieldViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareRecordFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareRecordFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it, and
    // attaching is then done by hand. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.care_record_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareRecordFieldViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. fieldViews and rootView are the same object, and a root of
    // another type throws ClassCastException at this cast.
    LinearLayout fieldViews = (LinearLayout) rootView;

    return new CareRecordFieldViewBinding((LinearLayout) rootView, fieldViews);
  }
}
