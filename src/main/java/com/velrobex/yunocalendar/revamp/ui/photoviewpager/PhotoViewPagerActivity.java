/*
 * Shows a swipeable pager of gallery images passed in as a serialised list and opened at a chosen
 * index. A page indicator is shown only when there is more than one item. The two static starters
 * write the extras that onCreate reads back, and a missing bundle or an empty list string ends the
 * activity with an error toast. The activity is registered with the default EventBus between
 * onStart and onStop, so ShowZoomImageAnimation events fade in the transition image. Back and the
 * toolbar home button both go through a check that may show an interstitial ad instead of leaving.
 */
package com.velrobex.yunocalendar.revamp.ui.photoviewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.databinding.info.ActivityPhotoViewPagerBinding;
import app.ui.base.BaseActivity;
import b.app.calendar.revamp.ui.photoviewpager.PhotoViewPagerViewModel;
import b.app.calendar.revamp.ui.photoviewpager.adapter.PhotoViewPagerAdapter;
import app.ui.base.BaseView;
import app.billing.purchase.CalendarHelper;
import b.l.b.b.f.k.o_2;

import com.velrobex.auth.YunoUser;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.ShowZoomImageAnimation;
import com.velrobex.yunocalendar.model.GalleryItem;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoViewPagerActivity extends BaseActivity<ActivityPhotoViewPagerBinding, PhotoViewPagerViewModel>
        implements BaseView {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public PhotoViewPagerViewModel viewModel;

    public ActivityPhotoViewPagerBinding binding;

    //data
    public int selectedIndex;
    public ArrayList<GalleryItem> galleryItems;
    public ImageView transitionImage;
    public PhotoViewPagerAdapter pagerAdapter;

    /**
     * Wraps the one item in a single-element list and selects index 0, so the viewer gets the same
     * extras as startWithItems.
     */
    public static void startWithItem(Context context, GalleryItem galleryItem){
        ArrayList<GalleryItem> list = new ArrayList<>();
        list.add(galleryItem);
        Intent intent = new Intent(context, PhotoViewPagerActivity.class);
        intent.putExtra("selectedItemIndex", 0);
        intent.putExtra("galleryItems", GalleryItem.serialiseList(list));
        context.startActivity(intent);
    }

    /**
     * The index is passed on unchecked; onCreate hands it to ViewPager.setCurrentItem after the
     * adapter is set.
     */
    public static void startWithItems(Context context, List<GalleryItem> list, int selectedIndex){
        Intent intent = new Intent(context, PhotoViewPagerActivity.class);
        intent.putExtra("selectedItemIndex", selectedIndex);
        intent.putExtra("galleryItems", GalleryItem.serialiseList(list));
        context.startActivity(intent);
    }

    /**
     * Creates the model lazily through the injected factory on the first call and caches it in
     * viewModel, so later calls return the same instance.
     */
    @Override
    public PhotoViewPagerViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(PhotoViewPagerViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        // When an interstitial is due, it is shown in place of leaving; Back closes the activity
        // only when shouldShowInterstitialAd returns false.
        if(shouldShowInterstitialAd(this)){
            showInterstitialAd();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = viewDataBinding;
        viewModel.navigator = this;

        //setup toolbar
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        transitionImage = binding.transitionImage;

        //get bundle
        Bundle bundle = getIntent().getExtras();
        // selectedIndex defaults to 0 when the key is absent. A missing bundle or an empty
        // galleryItems string shows an error toast and returns right after finish(), so no pager
        // setup runs without a list.
        if (bundle != null) {
            selectedIndex = bundle.getInt("selectedItemIndex", 0);
            String itemStr = bundle.getString("galleryItems");
            if(!TextUtils.isEmpty(itemStr)) {
                galleryItems = GalleryItem.deserialiseList(itemStr);
            }else{
                showToastResId(R.string.error_occurred);
                finish();
                return;
            }
        } else {
            showToastResId(R.string.error_occurred);
            finish();
            return;
        }

        //setup viewpager
        pagerAdapter = new PhotoViewPagerAdapter(galleryItems);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.viewPager.setCurrentItem(selectedIndex);

        //set the view pager to the indicator view
        binding.pageIndicator.setViewPager(binding.viewPager);

        //show or hide indicator
        if(galleryItems.size() > 1){
            getViewModel().pageIndicatorVisible.set(true);
        }else{
            getViewModel().pageIndicatorVisible.set(false);
        }

        // Ads initialisations.
        RelativeLayout linearLayout = findViewById(R.id.relative_layout_adview);
        loadBannerAd(linearLayout, getString(R.string.viewpager_banner_ad_unit_id));
        loadInterstitialAd(getString(R.string.viewpager_interstitial_ad_unit_id));
    }

    @Override
    public int getRootViewType() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_view_pager;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            // The toolbar's up arrow goes through onBackPressed so it gets the same interstitial
            // check as the Back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps selectedIndex in step with the visible page and logs that page's display text, read
     * from the adapter's items at the same position.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectedIndex = position;
            o_2.E(PhotoViewPagerActivity.this, "PhotoViewPager",
                    "Selected Page " + pagerAdapter.items.get(position).getDisplayText());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ShowZoomImageAnimation zoomImageAnimation){
        // Runs only while the activity is registered, that is between onStart and onStop.
        CalendarHelper.fadeInImage(transitionImage);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop: registered only while not registered yet, and unregistered there
        // only while registered.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop(){
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onUserChanged(YunoUser user) {

    }
}
