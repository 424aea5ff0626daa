/*
 * Gives typed access to the authoriserEmptyView text, the authoriserListView list and the
 * searchTermView field of the activity_select_authoriser layout. inflate builds the tree and hands
 * it to bind, which looks the three ids up in turn and constructs the instance only when all
 * exist; otherwise it throws, naming the first missing one.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class ActivitySelectAuthoriserBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; another root type ends in
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authoriserEmptyView;

  @NonNull
  public final ListView authoriserListView;

  @NonNull
  public final EditText searchTermView;

  private ActivitySelectAuthoriserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authoriserEmptyView, @NonNull ListView authoriserListView,
      @NonNull EditText searchTermView) {
    this.rootView = rootView;
    this.authoriserEmptyView = authoriserEmptyView;
    this.authoriserListView = authoriserListView;
    this.searchTermView = searchTermView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAuthoriserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAuthoriserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_authoriser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAuthoriserBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor and falls to the throw, with id still
    // set to the lookup that failed, such as R.id.searchTermView if only that one is absent.
    missingId: {
      id = R.id.authoriserEmptyView;
      TextView authoriserEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (authoriserEmptyView == null) {
        break missingId;
      }

      id = R.id.authoriserListView;
      ListView authoriserListView = ViewBindings.findChildViewById(rootView, id);
      if (authoriserListView == null) {
        break missingId;
      }

      id = R.id.searchTermView;
      EditText searchTermView = ViewBindings.findChildViewById(rootView, id);
      if (searchTermView == null) {
        break missingId;
      }

      return new ActivitySelectAuthoriserBinding((LinearLayout) rootView, authoriserEmptyView,
          authoriserListView, searchTermView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
