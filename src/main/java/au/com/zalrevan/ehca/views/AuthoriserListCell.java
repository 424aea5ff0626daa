/*
 * List row that inflates the authoriser_list_cell layout into itself and looks up its two text
 * views once during construction. setData then fills them with a name and an email.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;

public class AuthoriserListCell extends FrameLayout {

    private TextView authoriserNameView;
    private TextView authoriserEmailView;

    public AuthoriserListCell(Context context) {
        super(context);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.authoriser_list_cell, this);
        setupViews();
    }

    public AuthoriserListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.authoriser_list_cell, this);
        setupViews();
    }

    private void setupViews() {
        authoriserNameView = (TextView) findViewById(R.id.authoriserNameView);
        authoriserEmailView = (TextView) findViewById(R.id.authoriserEmailView);
    }

    /**
     * This relies on setupViews having run in the constructor. Both views are overwritten on each
     * call, so a reused row shows only the latest name and email passed in.
     */
    public void setData(String name, String email) {
        authoriserNameView.setText(name);
        authoriserEmailView.setText(email);
    }
}
