/*
 * Binds the business_list_cell layout, a LinearLayout root holding an AppCompatImageView icon and
 * two text views for a title and a subtitle. The inflate overloads create the tree and pass it to
 * bind, which looks up icon, subtitle and title in that order and only then constructs the
 * binding. A missing view stops bind at that point with an exception naming it, so a returned
 * binding always has all three references.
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

public final class BusinessListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView businessCellIcon;

  @NonNull
  public final TextView businessCellSubTitle;

  @NonNull
  public final TextView businessCellTitle;

  private BusinessListCellBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView businessCellIcon, @NonNull TextView businessCellSubTitle,
      @NonNull TextView businessCellTitle) {
    this.rootView = rootView;
    this.businessCellIcon = businessCellIcon;
    this.businessCellSubTitle = businessCellSubTitle;
    this.businessCellTitle = businessCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.business_list_cell, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessListCellBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress; e.g. with the icon present but the
    // subtitle absent, the break happens with id equal to R.id.businessCellSubTitle and the title
    // is never searched for.
    missingId: {
      id = R.id.businessCellIcon;
      AppCompatImageView businessCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (businessCellIcon == null) {
        break missingId;
      }

      id = R.id.businessCellSubTitle;
      TextView businessCellSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessCellSubTitle == null) {
        break missingId;
      }

      id = R.id.businessCellTitle;
      TextView businessCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessCellTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new BusinessListCellBinding((LinearLayout) rootView, businessCellIcon,
          businessCellSubTitle, businessCellTitle);
    }
    // The failing id is converted to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
