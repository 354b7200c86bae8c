/*
 * A ViewPager adapter that builds one ImageView per page on demand and removes it when the pager
 * drops the page. Pages are keyed by the view itself, so instantiateItem, destroyItem and
 * isViewFromObject agree on identity. The items list is read directly, so the page count follows
 * its current size.
 */
package b.app.calendar.revamp.ui.photoviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.GalleryItem;

import java.util.ArrayList;

/**
 * One page per GalleryItem: a bundled drawable is shown as it is, an image URL is loaded with
 * no_image in its place until it arrives (and if it fails).
 */
public class PhotoViewPagerAdapter extends PagerAdapter {

    public final ArrayList<GalleryItem> items;

    public PhotoViewPagerAdapter(ArrayList<GalleryItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GalleryItem item = items.get(position);
        // A new ImageView is made for every instantiated page. FIT_CENTER shows the whole picture
        // without cropping.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setContentDescription(item.getDisplayText());
        // Android never issues 0 as a resource id, so 0 means the item has no bundled drawable.
        if (item.getImageResId() != 0) {
            imageView.setImageResource(item.getImageResId());
        } else {
            Glide.with(container.getContext()).load(item.getImageUrl())
                    .placeholder(R.drawable.no_image).error(R.drawable.no_image).into(imageView);
        }
        // The pager expects instantiateItem to add the page's view to the container itself.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is returned as the page key, which is why isViewFromObject compares by
        // identity.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view that instantiateItem added, so removing it detaches the page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the same text used as the image's content description.
        return items.get(position).getDisplayText();
    }
}
