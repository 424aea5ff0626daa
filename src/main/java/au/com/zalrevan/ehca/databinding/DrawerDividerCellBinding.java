/*
 * Gives typed access to the drawer_divider_cell layout, whose LinearLayout root holds one text
 * view. inflate builds the tree and calls bind, which returns an instance only when that text view
 * exists under the root.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class DrawerDividerCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drawerCellTextView;

  private DrawerDividerCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawerCellTextView) {
    this.rootView = rootView;
    this.drawerCellTextView = drawerCellTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerDividerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerDividerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attachment is done by addView below. A parent given with
    // attachToParent false therefore only informs the root's layout params.
    View root = inflater.inflate(R.layout.drawer_divider_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerDividerCellBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.drawerCellTextView;
      TextView drawerCellTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerCellTextView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new DrawerDividerCellBinding((LinearLayout) rootView, drawerCellTextView);
    }
    // With a single lookup, reaching here means id is R.id.drawerCellTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
