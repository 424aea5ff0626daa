/*
 * Builds a card-style row by inflating the simple_disclosure_cell layout into itself, then keeping
 * references to its text view and arrow image. Callers can then set the shown value, a hint that
 * the text view shows while its text is empty, and whether the arrow appears. Both constructors
 * inflate and look up the views in the same order, so the setters can be used as soon as
 * construction returns.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import au.com.zalrevan.ehca.R;

/**
 * This highly simplistic cell is composed of a text view and a disclosure arrow. It is used to allow users to pick from a list of submissions/receipts.
 */
public class SimpleDisclosureCell extends CardView {

    private TextView valueTextView;
    private View disclosureImage;
    private Context context;

    public SimpleDisclosureCell(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflating with this as the root attaches the layout's views to the card itself, which
        // setupViews depends on: without it the lookups would find nothing.
        inflater.inflate(R.layout.simple_disclosure_cell, this);
        this.setupViews();
    }

    public SimpleDisclosureCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.simple_disclosure_cell, this);
        this.setupViews();
    }

    private void setupViews() {
        this.valueTextView = (TextView)this.findViewById(R.id.valueTextView);
        // The arrow is only shown or hidden, so a plain View reference is enough.
        this.disclosureImage = (View) this.findViewById(R.id.timesheetDisclosureImage);
    }

    public void setValue(String title) {
        this.valueTextView.setText(title);
    }

    public void setHintText(String text) {
        this.valueTextView.setHint(text);
    }


    /**
     * GONE rather than INVISIBLE, so a hidden arrow gives up its space to the text.
     */
    public void setDisclosureVisible(boolean visible) {
        if ( !visible ) {
            this.disclosureImage.setVisibility(GONE);
        }
        else {
            this.disclosureImage.setVisibility(VISIBLE);
        }
    }
}
