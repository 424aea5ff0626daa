/*
 * Shows image attachments as a grid of thumbnail cells, or shows a text label in the grid's place
 * when there are none. The nested adapter holds the attachments and builds each cell. After
 * setImageAdapter wires in an adapter, every change the adapter announces runs
 * updateAttachmentView. That method waits for the next layout pass, then sets the grid's height to
 * cover every row. Cells decode each attachment's Base64 image data into a bitmap scaled to 120 by
 * 120, and report taps on the image or the delete control to the adapter's listener.
 * updateAttachmentView reads the grid's adapter, so setImageAdapter must be called before it.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCABitmapHelpers;
import au.com.zalrevan.ehca.utils.ImageAttachment;

import java.util.ArrayList;

/**
 * ATTACHMENT_TYPE lets the grid, its adapter and its listener share one ImageAttachment subtype,
 * so callbacks get that subtype without casts.
 */
public class ImageAttachmentGridView<ATTACHMENT_TYPE extends ImageAttachment> extends FrameLayout {
    private GridView attachmentsGridView;
    private TextView attachmentsLabel;


    /**
     * Callbacks fired from cell clicks. imagePressed also gets the adapter position.
     * deleteButtonPressed only reports the item, because the adapter does not remove it; the
     * listener has to remove the item and notify.
     */
    public interface ImageAttachmentGridViewListener<ATTACHMENT_TYPE extends ImageAttachment> {
        public void imagePressed(ATTACHMENT_TYPE attachment,int position);
        public void deleteButtonPressed(ATTACHMENT_TYPE attachment);
    }


    public ImageAttachmentGridView(Context context) {
        super(context);
        init(context);
    }

    public ImageAttachmentGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageAttachmentGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates the layout into this frame, then finds the grid and the label by id, so the layout
     * must contain both ids.
     */
    private void init(Context context){
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.grid_view_attachments_image,this);
        attachmentsGridView = (GridView)this.findViewById(R.id.grid_view_gallery);
        attachmentsLabel = (TextView)this.findViewById(R.id.attachment_textView);

    }

    /**
     * The observer reruns updateAttachmentView on every notifyDataSetChanged, so the grid and
     * label swap after setItems, add and clear. Each call registers one more observer on the
     * adapter. The grid and label are also matched to the items the adapter already holds.
     */
    public void setImageAdapter(ImageAdapter<ATTACHMENT_TYPE> imageAdapter) {
        attachmentsGridView.setAdapter(imageAdapter);
        imageAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                ImageAttachmentGridView.this.updateAttachmentView();
            }
        });
        updateAttachmentView();
    }

    /**
     * With no items it swaps at once. Otherwise it defers to a one-shot global layout listener,
     * because setDynamicHeight needs a laid-out child cell to measure. It throws if no adapter has
     * been set yet.
     */
    public void updateAttachmentView(){
        if(attachmentsGridView.getAdapter().getCount() == 0){
            attachmentsGridView.setVisibility(View.GONE);
            attachmentsLabel.setVisibility(View.VISIBLE);
        }
        else{
            attachmentsGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so it runs once per call. Otherwise every
                    // later layout, including the one its own setLayoutParams triggers, would run
                    // it again.
                    attachmentsGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // The count is checked again because the items may have been cleared between
                    // scheduling and the layout pass.
                    if(attachmentsGridView.getAdapter().getCount() == 0){
                        attachmentsGridView.setVisibility(View.GONE);
                        attachmentsLabel.setVisibility(View.VISIBLE);
                    }
                    else{
                        ImageAttachmentGridView.this.setDynamicHeight(attachmentsGridView);
                        attachmentsGridView.setVisibility(View.VISIBLE);
                        attachmentsLabel.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Uses the first child's measured height as every row's height, multiplies it by the row
     * count, then adds vertical spacing between rows. Example: 7 items, 3 columns, 120px cells and
     * 10px spacing give ceil(7/3) = 3 rows, so 360 + 2*10 = 380. It leaves the height unchanged if
     * there is no adapter or no child laid out yet.
     */
    private void setDynamicHeight(GridView gridView) {
        ImageAdapter<ATTACHMENT_TYPE> gridViewAdapter =(ImageAdapter<ATTACHMENT_TYPE>) gridView.getAdapter();
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        if (gridViewAdapter == null || gridView.getChildCount() == 0) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int items = gridViewAdapter.getCount();
        int rows = 0;


        // just sample the first view
        View listItem = gridView.getChildAt(0);

        totalHeight = listItem.getMeasuredHeight();

        // Any count up to the column count fits in a single row.
        if (gridViewAdapter.getCount() > gridView.getNumColumns()) {
            double ceil = Math.ceil((double)gridViewAdapter.getCount() / gridView.getNumColumns());
            rows = (int) ceil;
        }
        else{
            rows = 1;
        }

        totalHeight*=rows;

        totalHeight += gridView.getVerticalSpacing()*(rows-1);
        layoutParams.height = totalHeight;
        gridView.setLayoutParams(layoutParams);
    }

    /**
     * Keeps its own list: setItems and getItems copy it, so edits to a caller's list reach the
     * grid only through another setItems. Each mutator calls notifyDataSetChanged so that
     * registered observers, such as the grid view's, react.
     */
    public static class ImageAdapter<ATTACHMENT_TYPE extends ImageAttachment> extends BaseAdapter {
        private Context mContext;
        private ImageAttachmentGridViewListener listener;
        /**
         * Hides the delete controls when true. It is unboxed in getView, so it must not be null.
         */
        private Boolean readOnly;

        ArrayList<ATTACHMENT_TYPE>  itemList;



        public void setItems(ArrayList<ATTACHMENT_TYPE> theItemList){
            // A shallow copy: the list is new, but the attachment objects are shared with the
            // caller.
            this.itemList = (ArrayList<ATTACHMENT_TYPE>)theItemList.clone();
            this.notifyDataSetChanged();
        }

        public ArrayList<ATTACHMENT_TYPE> getItems(){
            return (ArrayList<ATTACHMENT_TYPE>)itemList.clone();
        }

        public void setListener(ImageAttachmentGridViewListener listener) {
            this.listener = listener;
        }

        public ImageAdapter(Context c, ImageAttachmentGridViewListener listener, Boolean readOnly) {
            mContext = c;
            this.itemList = new ArrayList<ATTACHMENT_TYPE>();
            this.listener = listener;
            this.readOnly = readOnly;
        }

        public void add(ATTACHMENT_TYPE attachment){
            itemList.add(attachment);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public ATTACHMENT_TYPE getItem(int position) {
            return (itemList.get(position));
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

            // build the cell for each item referenced by the Adapter
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses convertView by casting it to AttachmentsCell, so the grid must only hold
            // cells made here. The image is decoded again on every bind.
            final AttachmentsCell attachmentView;
            final ATTACHMENT_TYPE attachment = itemList.get(position);
            if (convertView == null) {
                // if it's not recycled, create a new cell
                attachmentView = new AttachmentsCell(mContext);
            }
            else{
                attachmentView = (AttachmentsCell)convertView;
            }

            AttachmentsImageView imageView = (AttachmentsImageView) attachmentView.findViewById(R.id.attachmentImage);
            View delete = attachmentView.findViewById(R.id.deleteAttachment) ;
            delete.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            // Attachments flagged as not existing get the placeholder drawable instead of decoded
            // data.
            if(attachment.isDoesExist()){

                Bitmap bmp = EHCABitmapHelpers.scaleImage(Base64.decode(attachment.getImageData(), Base64.NO_WRAP),120,120);
                imageView.setImageBitmap(bmp);
            }
            else{
                imageView.setImageResource(R.drawable.icon_image_placeholder);
            }
            // Click listeners are set again on every bind, so a recycled cell reports its current
            // position. They read itemList when clicked, and the listener must be non-null by
            // then.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.imagePressed(itemList.get(position),position);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.deleteButtonPressed(itemList.get(position));
                }
            });



            return attachmentView;
        }

        public void clear(){
            itemList.clear();
            notifyDataSetChanged();
        }
    }
}
