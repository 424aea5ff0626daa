/*
 * Shows the locally stored image attachments for one day sheet as a grid of thumbnails and returns
 * the name of the tapped image to the caller. onCreate passes the day sheet reference from the
 * launching intent to the record-of-care helper, loads the attachments, decodes each Base64
 * payload, scales it and appends the bitmap and name to the adapter in matching order. The click
 * listener reads the name back by grid position, puts it in a result extra and finishes, so a
 * caller only receives the choice if it started this activity for a result.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.CareRecordLocalImage;
import au.com.zalrevan.ehca.utils.EHCABitmapHelpers;
import au.com.zalrevan.ehca.utils.EHCARecordOfCareDataHelper;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryActivity extends BaseActivity {

    private GridView gridView;
    private ImageAdapter imageAdapter;
    /**
     * Assigned in the ImageAdapter constructor rather than in onCreate, so it is null until the
     * adapter exists; getView depends on it.
     */
    private LayoutInflater mInflater;

    private EHCARecordOfCareDataHelper dataHelper;
    /**
     * Read from the DAYSHEETREF_EXTRA extra; when the extra is absent this is null and is passed
     * to the data helper as is.
     */
    private String daySheetRef;

    /**
     * Key of the result extra that carries the selected image's name.
     */
    public static final String IMAGE_NAME_EXTRA = "IMAGE_NAME_EXTRA";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery_view);
        gridView = findViewById(R.id.image_gallery_view);

        // Creating the adapter here also sets mInflater, which getView needs before the grid draws
        // any cell.
        imageAdapter = new ImageAdapter(this);

        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(itemClickListener);

        daySheetRef = getIntent().getStringExtra("DAYSHEETREF_EXTRA");
        dataHelper = new EHCARecordOfCareDataHelper(getApplicationContext(), daySheetRef);

        // Any exception while loading or decoding, such as a payload that is not valid Base64,
        // ends the loop and is only printed, so images added before it stay in the grid and the
        // rest are dropped.
        try {
            // no filter: load every local image attachment
            CareRecordLocalImage[] allImages = dataHelper.getAllLocalImageAttachments(null);
            for (CareRecordLocalImage img : allImages) {
                byte[] imgBytes = Base64.decode(img.getImageData(), Base64.NO_WRAP);
                // The bitmap and its name are appended in one call, so index i of both adapter
                // lists always refers to the same attachment.
                imageAdapter.add(EHCABitmapHelpers.scaleImage(imgBytes, 120, 120), img.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // onItemClickListener
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @SuppressWarnings("rawtypes")
        @Override
        public void onItemClick(AdapterView adapterView, View view, int position, long id) {
            Intent returnIntent = new Intent();
            // The position picks the name at the same index as the tapped bitmap, e.g. tapping the
            // third cell returns the third loaded attachment's name.
            returnIntent.putExtra(IMAGE_NAME_EXTRA, imageAdapter.getImageName(position));
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    };

    // ImageAdapter class
    public class ImageAdapter extends BaseAdapter {
        private Context mContext;

        /**
         * Parallel lists kept in step by add, the only method that appends to them.
         */
        ArrayList<Bitmap> itemList = new ArrayList<>();
        ArrayList<String> imageNameList = new ArrayList<>();

        public ImageAdapter(Context c) {
            mContext = c;
            mInflater = LayoutInflater.from(c);
        }

        public void add(Bitmap image, String name) {
            itemList.add(image);
            imageNameList.add(name);
        }

        public String getImageName(int index) {
            return imageNameList.get(index);
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so the click listener identifies the image by position
            // instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Bitmap bmImage = itemList.get(position);

            // A recycled cell is reused and only its bitmap replaced; a new cell is inflated only
            // when the grid has none to hand back.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gallery_image_cell, parent, false);
            }
            ImageView imageView = convertView.findViewById(R.id.gallery_image);
            imageView.setImageBitmap(bmImage);

            return convertView;
        }
    }
}
