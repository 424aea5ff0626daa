/*
 * Touch events extend one Path, which onDraw paints on screen and getImage paints onto a white
 * bitmap. hasSignature records whether any segment was added and gates the export, and
 * clearSignature resets both the path and the flag.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A view that draws the path of the finger, for a signature.
 */
public class SignatureView extends View {

    /**
     * Holds every stroke; each ACTION_DOWN starts a new contour, so earlier strokes stay until
     * clearSignature.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint();
    private boolean hasSignature = false;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN makes Android deliver the rest of the gesture to this
        // view; other actions, such as cancel, return false and add nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
            // UP also adds a segment to the lift point, so even a tap with no movement sets
            // hasSignature.
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                hasSignature = true;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    public void clearSignature() {
        path.reset();
        hasSignature = false;
        invalidate();
    }

    /**
     * The signature in black on white, or null when nothing was drawn.
     */
    @Nullable
    public Bitmap getImage() {
        // A zero width or height means the view is not laid out yet, and Bitmap.createBitmap would
        // throw for that size.
        if (!hasSignature || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
