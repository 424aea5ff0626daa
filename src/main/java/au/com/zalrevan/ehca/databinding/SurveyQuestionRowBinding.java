/*
 * Gives typed access to the survey_question_row layout, a LinearLayout row with a bottom divider,
 * an icon, a response TextView and a title. bind resolves the four ids in constructor order and
 * stops at the first missing one; both inflate overloads create the row and end in bind. The row
 * shares the survey_icon and title ids with the answer row, but each binding only searches below
 * its own root.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;

public final class SurveyQuestionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods, such as setVisibility, on it; bind
   * still requires it to exist like the other children.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView surveyIcon;

  @NonNull
  public final TextView surveyResponse;

  @NonNull
  public final TextView title;

  private SurveyQuestionRowBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView surveyIcon,
      @NonNull TextView surveyResponse, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.surveyIcon = surveyIcon;
    this.surveyResponse = surveyResponse;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; adding the root to parent is done below, and
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.survey_question_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The divider is looked up first, so a row missing both the divider and the title reports
      // bottom_divider.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.survey_icon;
      ImageView surveyIcon = ViewBindings.findChildViewById(rootView, id);
      if (surveyIcon == null) {
        break missingId;
      }

      id = R.id.survey_response;
      TextView surveyResponse = ViewBindings.findChildViewById(rootView, id);
      if (surveyResponse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order matches the constructor: divider, icon, response, title.
      return new SurveyQuestionRowBinding((LinearLayout) rootView, bottomDivider, surveyIcon,
          surveyResponse, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
