/*
 * A note view shown collapsed to a fixed height, with an overlay and a more control, that expands
 * to the full text when tapped. setNoteText renders HTML and swaps each link span for a
 * CallbackLinkSpan, so link taps go to the caller's callback. Once the text is measured, it
 * expands by itself if the text is shorter than the collapsed height. resetNoteView restores the
 * collapsed state.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.CallbackLinkSpan;

public class NoteExpandableView extends LinearLayout {

    private ViewGroup noteContent;
    private View overlay;
    private View moreButton;
    private TextView noteView;


    public NoteExpandableView(Context context) {
        super(context);
        init(context);
    }

    public NoteExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoteExpandableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The height comes from the note_content_height dimension. requestLayout is needed because
     * changing the params object in place does not trigger a layout.
     */
    public void resetNoteView(){
        noteContent.getLayoutParams().height = (int)getResources().getDimension(R.dimen.note_content_height);
        overlay.setVisibility(VISIBLE);
        moreButton.setVisibility(VISIBLE);
        noteContent.requestLayout();
    }

    private void init(Context context){
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_note_expandable,this);
        noteContent = (ViewGroup)this.findViewById(R.id.note_content_area);
        overlay = this.findViewById(R.id.note_overlay);
        noteView = (TextView)this.findViewById(R.id.note);
        moreButton = this.findViewById(R.id.note_more);

        this.setClickable(true);
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expand();
            }
        });
    }

    /**
     * WRAP_CONTENT lets the content area grow to the text. INVISIBLE hides the overlay and button
     * but keeps their space in the layout.
     */
    private void expand(){
        noteContent.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        overlay.setVisibility(INVISIBLE);
        moreButton.setVisibility(INVISIBLE);
        noteContent.requestLayout();
        Log.d(NoteExpandableView.class.getName(),"Clicked");
    }




    //BIND links in note text to a listener that can handle each link based on its url.
    public void setNoteText(String note,CallbackLinkSpan.Callback callback)
    {
        // Html.fromHtml returns a Spanned, so it is wrapped in a SpannableString to allow spans to
        // be removed and added.
        Spannable noteHTML = new SpannableString(Html.fromHtml(note));
        URLSpan[] urlSpans = noteHTML.getSpans(0, noteHTML.length(), URLSpan.class);

        for (URLSpan urlSpan : urlSpans) {
            CallbackLinkSpan linkSpan = new CallbackLinkSpan(urlSpan.getURL(), callback);
            int start = noteHTML.getSpanStart(urlSpan);
            int end = noteHTML.getSpanEnd(urlSpan);
            int flags = noteHTML.getSpanFlags(urlSpan);
            // Start, end and flags are read before removal, because the removed span no longer has
            // positions in the text.
            noteHTML.removeSpan(urlSpan);
            noteHTML.setSpan(linkSpan, start, end, flags);
        }

        noteView.setText(noteHTML, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what routes taps inside the text to the clickable spans.
        noteView.setMovementMethod(LinkMovementMethod.getInstance());


        // A one-shot pre-draw hook runs after the text is measured. Example: text measuring 80px
        // against a 120px collapsed height expands the view, and returning false skips this frame
        // so the next draw uses the expanded layout.
        noteView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                noteView.getViewTreeObserver().removeOnPreDrawListener(this);
                Float noteViewMaxHeight = getContext().getResources().getDimension(R.dimen.note_content_height);
                int toggleViewHeight = noteView.getMeasuredHeight();
                if(toggleViewHeight < noteViewMaxHeight){
                    expand();
                    return false;
                }
                return true;
            }
        });
    }



}
