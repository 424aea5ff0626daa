/*
 * Binds the activity_my_details layout to eighteen typed child views. These are ten
 * MyDetailsFieldView rows for names, phones, address, atsi and bank fields, plus two sets of
 * LinearLayout, TextView and ProgressBar for the personal and bank sections, an inner
 * root_container and an update button. The inflate methods end in bind, which resolves all
 * eighteen by id against the LinearLayout root before constructing, so a returned instance never
 * holds a missing view. Nothing here changes the views; the fields only give callers typed access
 * in place of repeated id lookups.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.mydetails.MyDetailsFieldView;

import com.google.android.material.button.MaterialButton;

public final class ActivityMyDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is distinct from rootContainer, which is a descendant
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyDetailsFieldView accountNameFieldView;

  @NonNull
  public final MyDetailsFieldView accountNumberFieldView;

  @NonNull
  public final MyDetailsFieldView addressFieldView;

  @NonNull
  public final MyDetailsFieldView atsiFieldView;

  /**
   * The bank section binds three views side by side: this LinearLayout, a TextView and a
   * ProgressBar. The personal section below binds the same three types.
   */
  @NonNull
  public final LinearLayout bankDetailsContainer;

  @NonNull
  public final TextView bankDetailsEmptyTextView;

  @NonNull
  public final ProgressBar bankDetailsLoadingIndicator;

  @NonNull
  public final MyDetailsFieldView bsbFieldView;

  @NonNull
  public final MyDetailsFieldView firstNameFieldView;

  @NonNull
  public final MyDetailsFieldView homePhoneFieldView;

  @NonNull
  public final MyDetailsFieldView lastNameFieldView;

  @NonNull
  public final MyDetailsFieldView mobilePhoneFieldView;

  @NonNull
  public final LinearLayout personalDetailsContainer;

  @NonNull
  public final TextView personalDetailsEmptyTextView;

  @NonNull
  public final ProgressBar personalDetailsLoadingIndicator;

  @NonNull
  public final MyDetailsFieldView preferredNameFieldView;

  /**
   * Found by the id root_container among the root's descendants. The lookup never matches the root
   * itself, so this is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final MaterialButton updateButton;

  /**
   * Private, so instances come only from bind, which passes every argument non-null once all of
   * its checks pass.
   */
  private ActivityMyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MyDetailsFieldView accountNameFieldView,
      @NonNull MyDetailsFieldView accountNumberFieldView, @NonNull MyDetailsFieldView addressFieldView,
      @NonNull MyDetailsFieldView atsiFieldView, @NonNull LinearLayout bankDetailsContainer,
      @NonNull TextView bankDetailsEmptyTextView,
      @NonNull ProgressBar bankDetailsLoadingIndicator, @NonNull MyDetailsFieldView bsbFieldView,
      @NonNull MyDetailsFieldView firstNameFieldView, @NonNull MyDetailsFieldView homePhoneFieldView,
      @NonNull MyDetailsFieldView lastNameFieldView, @NonNull MyDetailsFieldView mobilePhoneFieldView,
      @NonNull LinearLayout personalDetailsContainer,
      @NonNull TextView personalDetailsEmptyTextView,
      @NonNull ProgressBar personalDetailsLoadingIndicator,
      @NonNull MyDetailsFieldView preferredNameFieldView, @NonNull LinearLayout rootContainer,
      @NonNull MaterialButton updateButton) {
    this.rootView = rootView;
    this.accountNameFieldView = accountNameFieldView;
    this.accountNumberFieldView = accountNumberFieldView;
    this.addressFieldView = addressFieldView;
    this.atsiFieldView = atsiFieldView;
    this.bankDetailsContainer = bankDetailsContainer;
    this.bankDetailsEmptyTextView = bankDetailsEmptyTextView;
    this.bankDetailsLoadingIndicator = bankDetailsLoadingIndicator;
    this.bsbFieldView = bsbFieldView;
    this.firstNameFieldView = firstNameFieldView;
    this.homePhoneFieldView = homePhoneFieldView;
    this.lastNameFieldView = lastNameFieldView;
    this.mobilePhoneFieldView = mobilePhoneFieldView;
    this.personalDetailsContainer = personalDetailsContainer;
    this.personalDetailsEmptyTextView = personalDetailsEmptyTextView;
    this.personalDetailsLoadingIndicator = personalDetailsLoadingIndicator;
    this.preferredNameFieldView = preferredNameFieldView;
    this.rootContainer = rootContainer;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root even when a parent is
    // given. The parent, if any, is used for layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field names alphabetically, from accountNameFieldView to
   * updateButton. This is the order in which failures are detected, so with several views missing
   * only the earliest in this order is reported.
   */
  @NonNull
  public static ActivityMyDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.accountNameFieldView;
      // Each assignment to a typed local casts the found view, so a view of the wrong class under
      // a correct id throws ClassCastException rather than reaching the missing-view message.
      MyDetailsFieldView accountNameFieldView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameFieldView == null) {
        break missingId;
      }

      id = R.id.accountNumberFieldView;
      MyDetailsFieldView accountNumberFieldView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberFieldView == null) {
        break missingId;
      }

      id = R.id.addressFieldView;
      MyDetailsFieldView addressFieldView = ViewBindings.findChildViewById(rootView, id);
      if (addressFieldView == null) {
        break missingId;
      }

      id = R.id.atsiFieldView;
      MyDetailsFieldView atsiFieldView = ViewBindings.findChildViewById(rootView, id);
      if (atsiFieldView == null) {
        break missingId;
      }

      id = R.id.bankDetailsContainer;
      LinearLayout bankDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsContainer == null) {
        break missingId;
      }

      id = R.id.bankDetailsEmptyTextView;
      TextView bankDetailsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.bankDetailsLoadingIndicator;
      // A ProgressBar is required here just like the field rows; if it is absent, the whole
      // binding fails, not only the bank section.
      ProgressBar bankDetailsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.bsbFieldView;
      MyDetailsFieldView bsbFieldView = ViewBindings.findChildViewById(rootView, id);
      if (bsbFieldView == null) {
        break missingId;
      }

      id = R.id.firstNameFieldView;
      MyDetailsFieldView firstNameFieldView = ViewBindings.findChildViewById(rootView, id);
      if (firstNameFieldView == null) {
        break missingId;
      }

      id = R.id.homePhoneFieldView;
      MyDetailsFieldView homePhoneFieldView = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneFieldView == null) {
        break missingId;
      }

      id = R.id.lastNameFieldView;
      MyDetailsFieldView lastNameFieldView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameFieldView == null) {
        break missingId;
      }

      id = R.id.mobilePhoneFieldView;
      MyDetailsFieldView mobilePhoneFieldView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneFieldView == null) {
        break missingId;
      }

      id = R.id.personalDetailsContainer;
      LinearLayout personalDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsContainer == null) {
        break missingId;
      }

      id = R.id.personalDetailsEmptyTextView;
      TextView personalDetailsEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsEmptyTextView == null) {
        break missingId;
      }

      id = R.id.personalDetailsLoadingIndicator;
      ProgressBar personalDetailsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.preferredNameFieldView;
      MyDetailsFieldView preferredNameFieldView = ViewBindings.findChildViewById(rootView, id);
      if (preferredNameFieldView == null) {
        break missingId;
      }

      id = R.id.root_container;
      // The layout id here is root_container, with an underscore unlike the camel-case ids above,
      // and this lookup depends on that exact name.
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new ActivityMyDetailsBinding((LinearLayout) rootView, accountNameFieldView,
          accountNumberFieldView, addressFieldView, atsiFieldView, bankDetailsContainer,
          bankDetailsEmptyTextView, bankDetailsLoadingIndicator, bsbFieldView, firstNameFieldView,
          homePhoneFieldView, lastNameFieldView, mobilePhoneFieldView, personalDetailsContainer,
          personalDetailsEmptyTextView, personalDetailsLoadingIndicator, preferredNameFieldView,
          rootContainer, updateButton);
    }
    // Example: with personalDetailsContainer and updateButton both absent, the search stops at
    // personalDetailsContainer. The message then ends with :id/personalDetailsContainer, and
    // updateButton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
