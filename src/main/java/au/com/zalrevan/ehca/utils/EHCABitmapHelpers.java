package au.com.zalrevan.ehca.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class EHCABitmapHelpers {

	public static enum Direction { VERTICAL, HORIZONTAL };

	public static Bitmap flip(Bitmap src, int angle) {
		// Rotate the bitmap
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);

		// Create a new bitmap and return it
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}

	public static Bitmap createBitmap(byte[] bytes, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		options.inPurgeable = true;
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
	}

	public static Bitmap scaleImage(byte[] bytes, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

		int width = options.outWidth;
		int height = options.outHeight;

		// Calculate the maximum ratio for vertical/horizontal scaling
		// Any value higher than 1 means an image is too big, so scaling down is required
		float verticalRatio = (width * 1f) / (maxWidth * 1f);
		float horizontalRatio = (height * 1f) / (maxHeight * 1f);

		float ratio = Math.max(verticalRatio, horizontalRatio);

		Bitmap sampledBitmap = createBitmap(bytes, (int)ratio);

		// Do a second scale based on the difference again
		ratio = 1f / ratio;

		float newWidth = width * ratio;
		float newHeight = height * ratio;

		return Bitmap.createScaledBitmap(sampledBitmap, (int)newWidth, (int)newHeight, true);
	}

	public static Bitmap scaleImage(Bitmap bitmap, int maxWidth, int maxHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// Calculate the maximum ratio for vertical/horizontal scaling
		// Any value higher than 1 means an image is too big, so scaling down is required
		float verticalRatio = (width * 1f) / (maxWidth * 1f);
		float horizontalRatio = (height * 1f) / (maxHeight * 1f);

		float ratio = Math.max(verticalRatio, horizontalRatio);

		// Do the second scale based on the difference again
		ratio = 1f / ratio;

		float newWidth = width * ratio;
		float newHeight = height * ratio;

		return Bitmap.createScaledBitmap(bitmap, (int)newWidth, (int)newHeight, true);
	}

}
