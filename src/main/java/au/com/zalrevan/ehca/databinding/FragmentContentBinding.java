/*
 * Binds the content fragment layout, a FrameLayout root with a title, a WebView body, a progress
 * bar and an app-version area. inflate builds the tree from R.layout.fragment_content and hands
 * the root to bind. bind finds the five children in a fixed order and constructs the binding only
 * if every lookup succeeds. Instances hold just these final references and do no work after
 * construction.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up from the root, not from appVersionView, so bind does not check that this field sits
   * inside that FrameLayout.
   */
  @NonNull
  public final TextView appVersionField;

  @NonNull
  public final FrameLayout appVersionView;

  /**
   * The WebView type is enforced by a checked cast in bind; another view class under this ID
   * throws ClassCastException.
   */
  @NonNull
  public final WebView contentBodyWebView;

  @NonNull
  public final TextView contentTitleTextView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private FragmentContentBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersionField,
      @NonNull FrameLayout appVersionView, @NonNull WebView contentBodyWebView,
      @NonNull TextView contentTitleTextView, @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.appVersionField = appVersionField;
    this.appVersionView = appVersionView;
    this.contentBodyWebView = contentBodyWebView;
    this.contentTitleTextView = contentTitleTextView;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is joined to parent below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appVersionField;
      TextView appVersionField = ViewBindings.findChildViewById(rootView, id);
      if (appVersionField == null) {
        break missingId;
      }

      id = R.id.appVersionView;
      FrameLayout appVersionView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionView == null) {
        break missingId;
      }

      id = R.id.contentBodyWebView;
      WebView contentBodyWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentBodyWebView == null) {
        break missingId;
      }

      id = R.id.contentTitleTextView;
      TextView contentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTextView == null) {
        break missingId;
      }

      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, after every child was found, so a wrong root type
      // fails here rather than in a lookup.
      return new FragmentContentBinding((FrameLayout) rootView, appVersionField, appVersionView,
          contentBodyWebView, contentTitleTextView, webViewProgressBar);
    }
    // For example, a layout lacking webViewProgressBar passes the first four lookups, and the
    // exception names that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
