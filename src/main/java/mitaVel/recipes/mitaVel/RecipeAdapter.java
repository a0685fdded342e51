/*
 * Binds records to list rows: each row shows an InfoRecord's heading beside a square image whose
 * side is a fifth of the screen width. loadImage, shared with the detail pager, turns a record's
 * imagepath into a bitmap from the app's assets.
 */
package mitaVel.recipes.mitaVel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The list screen's rows: each record's heading beside its image, a fifth of the screen wide.
 */
final class RecipeAdapter extends BaseAdapter {

    private final Activity activity;
    private final Context context;
    /**
     * Untyped list; getView casts each element to InfoRecord, so any other element throws
     * ClassCastException when its row is drawn.
     */
    private final ArrayList records;
    private final int imageSize;

    RecipeAdapter(final Activity pActivity, final Context pContext, final ArrayList pRecords, final DisplayMetrics pMetrics) {
        this.activity = pActivity;
        this.context = pContext;
        this.records = pRecords;
        // Integer division: a 1080-pixel-wide screen gives 216-pixel images.
        this.imageSize = pMetrics.widthPixels / 5;
    }

    /**
     * The record's image asset, imagepath plus ".PNG", or null when there is none.
     */
    static Bitmap loadImage(final Context pContext, final InfoRecord pRecord) {
        try {
            // The path is trimmed and given an uppercase ".PNG" suffix, so "soup " opens
            // "soup.PNG".
            final InputStream stream = pContext.getAssets().open(pRecord.getImagePath().trim() + ".PNG");
            try {
                return BitmapFactory.decodeStream(stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            // A missing asset gives null, which setImageBitmap shows as an empty image instead of
            // failing.
            return null;
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(final int pPosition) {
        return records.get(pPosition);
    }

    @Override
    public long getItemId(final int pPosition) {
        return pPosition;
    }

    @Override
    public View getView(final int pPosition, final View pConvertView, final ViewGroup pParent) {
        // A recycled row still carries the previous record's image and text, so every field is set
        // again below.
        final View row = pConvertView != null ? pConvertView : activity.getLayoutInflater().inflate(R.layout.recipe_row, pParent, false);
        final InfoRecord record = (InfoRecord) records.get(pPosition);
        final ImageView image = (ImageView) row.findViewById(R.id.ivImage);
        image.getLayoutParams().width = imageSize;
        image.getLayoutParams().height = imageSize;
        // The bitmap is decoded anew from the assets each time the row is bound; nothing is
        // cached.
        image.setImageBitmap(loadImage(context, record));
        ((TextView) row.findViewById(R.id.tvHeading)).setText(record.getHeading());
        return row;
    }
}
