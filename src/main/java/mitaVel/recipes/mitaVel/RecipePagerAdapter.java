/*
 * Supplies the detail screen's ViewPager with one page per record, built on demand from the same
 * untyped list and cast to InfoRecord. Each page view is both added to the container and returned
 * as the key object, which isViewFromObject and destroyItem rely on.
 */
package mitaVel.recipes.mitaVel;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The detail screen's pages: each record's image, heading and description.
 */
final class RecipePagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList records;

    RecipePagerAdapter(final Context pContext, final ArrayList pRecords) {
        this.context = pContext;
        this.records = pRecords;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public boolean isViewFromObject(final View pView, final Object pObject) {
        return pView == pObject;
    }

    @Override
    public Object instantiateItem(final ViewGroup pContainer, final int pPosition) {
        // Inflated without attaching, because addView below does the attaching itself.
        final View page = LayoutInflater.from(context).inflate(R.layout.recipe_page, pContainer, false);
        final InfoRecord record = (InfoRecord) records.get(pPosition);
        ((ImageView) page.findViewById(R.id.ivImage)).setImageBitmap(RecipeAdapter.loadImage(context, record));
        ((TextView) page.findViewById(R.id.tvHeading)).setText(record.getHeading());
        ((TextView) page.findViewById(R.id.tvDescription)).setText(record.getDescription());
        pContainer.addView(page);
        return page;
    }

    @Override
    public void destroyItem(final ViewGroup pContainer, final int pPosition, final Object pObject) {
        // The key object is the page view itself, so removing it from the container is all the
        // cleanup needed.
        pContainer.removeView((View) pObject);
    }
}
