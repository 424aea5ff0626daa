/*
 * Holds typed references to the care-record fragment's views. Both inflate overloads build the
 * tree from R.layout.fragment_care_record and call bind. bind checks fourteen child IDs in a fixed
 * order and stops at the first absent one. Most fields are descendants of the root ScrollView,
 * several of them app view classes from the views package; rootContainer is the root itself, so it
 * and getRoot() return the same object. Since bind either returns a fully populated binding or
 * throws, callers can use any field without null checks.
 */
package au.com.zalrevan.ehca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.CareRecordAcknowledgementRadioGroup;
import au.com.zalrevan.ehca.views.CareRecordFieldView;
import au.com.zalrevan.ehca.views.ImageAttachmentGridView;
import au.com.zalrevan.ehca.views.NoteExpandableView;

public final class FragmentCareRecordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CareRecordAcknowledgementRadioGroup careRecordAcknowledgementToggle;

  @NonNull
  public final ImageAttachmentGridView careRecordAttachmentsGridView;

  @NonNull
  public final AppCompatImageView careRecordCameraButton;

  @NonNull
  public final CareRecordFieldView careRecordFieldContainer;

  /**
   * Typed only as View, so any view class under this ID passes the lookup; callers get View
   * methods only, unless they cast.
   */
  @NonNull
  public final View careRecordFieldDivider;

  @NonNull
  public final Button careRecordLink;

  @NonNull
  public final NoteExpandableView careRecordNoteExpandableView;

  @NonNull
  public final EditText careRecordRemarksInput;

  @NonNull
  public final TextView careRecordRemarksTitle;

  @NonNull
  public final LinearLayout careRecordRemarksView;

  /**
   * A LinearLayout found by ID beneath the ScrollView; it is a different object from the private
   * rootView field despite the similar name.
   */
  @NonNull
  public final LinearLayout careRecordRootView;

  @NonNull
  public final TextView careRecordTitle;

  /**
   * Same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final ScrollView rootContainer;

  @NonNull
  public final LinearLayout surveyContainer;

  @NonNull
  public final LinearLayout surveyItemsContainer;

  /**
   * Reached only through bind, which passes the root ScrollView twice: once as rootView and once
   * as rootContainer.
   */
  private FragmentCareRecordBinding(@NonNull ScrollView rootView,
      @NonNull CareRecordAcknowledgementRadioGroup careRecordAcknowledgementToggle,
      @NonNull ImageAttachmentGridView careRecordAttachmentsGridView,
      @NonNull AppCompatImageView careRecordCameraButton,
      @NonNull CareRecordFieldView careRecordFieldContainer, @NonNull View careRecordFieldDivider,
      @NonNull Button careRecordLink, @NonNull NoteExpandableView careRecordNoteExpandableView,
      @NonNull EditText careRecordRemarksInput, @NonNull TextView careRecordRemarksTitle,
      @NonNull LinearLayout careRecordRemarksView, @NonNull LinearLayout careRecordRootView,
      @NonNull TextView careRecordTitle, @NonNull ScrollView rootContainer,
      @NonNull LinearLayout surveyContainer, @NonNull LinearLayout surveyItemsContainer) {
    this.rootView = rootView;
    this.careRecordAcknowledgementToggle = careRecordAcknowledgementToggle;
    this.careRecordAttachmentsGridView = careRecordAttachmentsGridView;
    this.careRecordCameraButton = careRecordCameraButton;
    this.careRecordFieldContainer = careRecordFieldContainer;
    this.careRecordFieldDivider = careRecordFieldDivider;
    this.careRecordLink = careRecordLink;
    this.careRecordNoteExpandableView = careRecordNoteExpandableView;
    this.careRecordRemarksInput = careRecordRemarksInput;
    this.careRecordRemarksTitle = careRecordRemarksTitle;
    this.careRecordRemarksView = careRecordRemarksView;
    this.careRecordRootView = careRecordRootView;
    this.careRecordTitle = careRecordTitle;
    this.rootContainer = rootContainer;
    this.surveyContainer = surveyContainer;
    this.surveyItemsContainer = surveyItemsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout params at this step. Attaching happens below and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_care_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each result type drives a checked cast on assignment. If the view under an ID is of
      // another class, for example not a CareRecordAcknowledgementRadioGroup here,
      // ClassCastException is thrown instead of breaking out.
      id = R.id.care_record_acknowledgement_toggle;
      CareRecordAcknowledgementRadioGroup careRecordAcknowledgementToggle = ViewBindings.findChildViewById(rootView, id);
      if (careRecordAcknowledgementToggle == null) {
        break missingId;
      }

      id = R.id.care_record_attachments_grid_view;
      ImageAttachmentGridView careRecordAttachmentsGridView = ViewBindings.findChildViewById(rootView, id);
      if (careRecordAttachmentsGridView == null) {
        break missingId;
      }

      id = R.id.care_record_camera_button;
      AppCompatImageView careRecordCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (careRecordCameraButton == null) {
        break missingId;
      }

      id = R.id.care_record_field_container;
      CareRecordFieldView careRecordFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (careRecordFieldContainer == null) {
        break missingId;
      }

      id = R.id.care_record_field_divider;
      View careRecordFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (careRecordFieldDivider == null) {
        break missingId;
      }

      id = R.id.care_record_link;
      Button careRecordLink = ViewBindings.findChildViewById(rootView, id);
      if (careRecordLink == null) {
        break missingId;
      }

      id = R.id.care_record_note_expandable_view;
      NoteExpandableView careRecordNoteExpandableView = ViewBindings.findChildViewById(rootView, id);
      if (careRecordNoteExpandableView == null) {
        break missingId;
      }

      id = R.id.care_record_remarks_input;
      EditText careRecordRemarksInput = ViewBindings.findChildViewById(rootView, id);
      if (careRecordRemarksInput == null) {
        break missingId;
      }

      id = R.id.care_record_remarks_title;
      TextView careRecordRemarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (careRecordRemarksTitle == null) {
        break missingId;
      }

      id = R.id.care_record_remarks_view;
      LinearLayout careRecordRemarksView = ViewBindings.findChildViewById(rootView, id);
      if (careRecordRemarksView == null) {
        break missingId;
      }

      id = R.id.care_record_root_view;
      LinearLayout careRecordRootView = ViewBindings.findChildViewById(rootView, id);
      if (careRecordRootView == null) {
        break missingId;
      }

      id = R.id.care_record_title;
      TextView careRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (careRecordTitle == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because ViewBindings.findChildViewById searches
      // only the given view's descendants. A root that is not a ScrollView throws
      // ClassCastException here.
      ScrollView rootContainer = (ScrollView) rootView;

      id = R.id.survey_container;
      LinearLayout surveyContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveyContainer == null) {
        break missingId;
      }

      id = R.id.survey_items_container;
      LinearLayout surveyItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveyItemsContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; rootView and rootContainer both receive
      // the same ScrollView.
      return new FragmentCareRecordBinding((ScrollView) rootView, careRecordAcknowledgementToggle,
          careRecordAttachmentsGridView, careRecordCameraButton, careRecordFieldContainer,
          careRecordFieldDivider, careRecordLink, careRecordNoteExpandableView,
          careRecordRemarksInput, careRecordRemarksTitle, careRecordRemarksView,
          careRecordRootView, careRecordTitle, rootContainer, surveyContainer,
          surveyItemsContainer);
    }
    // id names the first failed lookup. If survey_container is missing, the twelve earlier lookups
    // passed and the message names R.id.survey_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
