/*
 * Gives typed access to the drawer_cell layout, a LinearLayout holding an icon and a text view.
 * Either inflate method funnels into bind, which checks the icon first, then the text view, and
 * constructs the instance only when both exist.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class DrawerCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView drawerCellIcon;

  @NonNull
  public final TextView drawerCellTextView;

  private DrawerCellBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView drawerCellIcon, @NonNull TextView drawerCellTextView) {
    this.rootView = rootView;
    this.drawerCellIcon = drawerCellIcon;
    this.drawerCellTextView = drawerCellTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerCellBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.drawerCellIcon;
      AppCompatImageView drawerCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerCellIcon == null) {
        break missingId;
      }

      id = R.id.drawerCellTextView;
      TextView drawerCellTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerCellTextView == null) {
        break missingId;
      }

      return new DrawerCellBinding((LinearLayout) rootView, drawerCellIcon, drawerCellTextView);
    }
    // If drawerCellIcon is missing, id stays R.id.drawerCellIcon and the text view is not looked
    // up. getResourceName turns the id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
