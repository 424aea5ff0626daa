/*
 * Binds the dialogfragment_survey_answer layout to an answer ListView, a heading LinearLayout and
 * a title TextView. bind resolves them in that order beneath a LinearLayout root and throws with
 * the first missing id's resource name.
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

public final class DialogfragmentSurveyAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView answerList;

  @NonNull
  public final LinearLayout headingBar;

  @NonNull
  public final TextView title;

  private DialogfragmentSurveyAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView answerList, @NonNull LinearLayout headingBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.answerList = answerList;
    this.headingBar = headingBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attaching is done afterwards and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialogfragment_survey_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentSurveyAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.answer_list;
      ListView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.heading_bar;
      LinearLayout headingBar = ViewBindings.findChildViewById(rootView, id);
      if (headingBar == null) {
        break missingId;
      }

      // title is checked last, so if heading_bar and title are both absent the message names
      // heading_bar.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this cast even after all the children
      // are found.
      return new DialogfragmentSurveyAnswerBinding((LinearLayout) rootView, answerList, headingBar,
          title);
    }
    // For example, when answer_list is absent the first step breaks out with id still
    // R.id.answer_list. getResourceName turns that id into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
