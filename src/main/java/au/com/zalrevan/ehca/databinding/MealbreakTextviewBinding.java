/*
 * Wraps the mealbreak_textview layout, whose whole content is a single EditText, so the binding
 * has no child fields and getRoot returns that EditText.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import au.com.zalrevan.ehca.R;

public final class MealbreakTextviewBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private MealbreakTextviewBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static MealbreakTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealbreakTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mealbreak_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealbreakTextviewBinding bind(@NonNull View rootView) {
    // There is no child to find, so the only check is on the root itself; the cast below then
    // throws ClassCastException if the root is not an EditText.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MealbreakTextviewBinding((EditText) rootView);
  }
}
