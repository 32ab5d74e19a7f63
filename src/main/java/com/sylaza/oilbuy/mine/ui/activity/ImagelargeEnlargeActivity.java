/*
 * Shows a swipeable full-screen gallery of images. The list comes either from the launching Intent
 * or, when "isLarge" is set, from ImageDataHolder under the key "img". loadImages reads the list,
 * the start page and the download flag, then attaches pagerAdapter, which builds a zoomable
 * PhotoView per page and loads String or File items with Glide. Each loaded Drawable is stored in
 * drawableCache under its page position, and both the download button and a long press read that
 * map to save the image through BitmapSaver. Paging updates position and the "n/total" counter,
 * and tapping an image closes the screen.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.jess.arms.base.BaseActivity;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.view.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ImageDataHolder;
import unnamed.LogUtils;
import unnamed.SingleClick;
import unnamed.ApkFileUtil;
import unnamed.ToastUtils;
import unnamed.BitmapSaver;
import unnamed.BasePagerAdapter;

public class ImagelargeEnlargeActivity extends BaseActivity {


    // Loaded drawables by page position, used when saving an image
    public Map<Integer,Drawable> drawableCache=new HashMap<>();
    public ViewPagerFixed viewPager;
    /**
     * Index of the visible page: set from the "pos" extra, then kept current by the page listener
     * so the download button saves the page on screen.
     */
    public int position;
    /**
     * Items are expected to be String or File; any other type yields a page with no image.
     */
    public ArrayList<?> images = new ArrayList<>();
    public TextView numberText;
    public ImageView downloadView;
    /**
     * Set from the "isToDownload" extra; it shows the download icon and enables saving on long
     * press.
     */
    public boolean toDownload = false;
    public boolean isLarge =false;
    public BasePagerAdapter pagerAdapter = new BasePagerAdapter() {

        @Override
        public int getCount() {

            // Reports zero pages when the list is null.
            return images != null ? images.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final PhotoView photoView = new PhotoView(ImagelargeEnlargeActivity.this);
            // String items are handed to Glide's load as they are, with no parsing here.
            if (images.get(position) instanceof String) {
                Glide.with(ImagelargeEnlargeActivity.this).load(images.get(position)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Keyed by this page's position so the save paths can find the drawable;
                        // reloading a page overwrites its entry.
                        drawableCache.put(position,resource);
                        photoView.setImageDrawable(resource);
                    }
                });
            } else if (images.get(position) instanceof File) {
                Glide.with(ImagelargeEnlargeActivity.this).load(images.get(position)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        drawableCache.put(position,resource);
                        photoView.setImageDrawable(resource);
                    }
                });
            }
            // The page view has to be attached to the container before it is returned, as
            // ViewPager expects.
            container.addView(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Saves only when downloading is enabled and this page has finished loading;
                    // returning false leaves the long press unconsumed.
                    if(toDownload && drawableCache.get(position) != null){
                        saveBitmapToFile(toBitmap(drawableCache.get(position)));
                    }
                    return false;
                }
            });

            // The view itself is the page's key object, which is why isViewFromObject compares by
            // identity.
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed; the drawableCache entry stays, so that page can still be
            // saved later.
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_imge_enlarge;
    }

    @Override
    public void q() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        viewPager = findViewById(R.id.viewpager1);
        numberText = findViewById(R.id.number);
        downloadView = findViewById(R.id.iv_download);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // loadImages uses the viewPager, numberText and downloadView found in bindViews.
        loadImages();
    }

    @Override
    public void initListener() {

    }

    /**
     * Writes the bitmap into ApkFileUtil.getImageDir(). On success the toast shows that
     * directory's path; on failure it shows a different message. An exception is printed and
     * produces no toast.
     */
    private void saveBitmapToFile(Bitmap bt) {
        try{
            BitmapSaver tu = new BitmapSaver();
            boolean is_success = tu.save(ImagelargeEnlargeActivity.this, bt, ApkFileUtil.getImageDir());
            if (is_success) {
                ToastUtils.show("\u56fe\u7247\u5df2\u4fdd\u5b58\u81f3"+ApkFileUtil.getImageDir().getPath());
            }else {
                ToastUtils.show("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requires a BitmapDrawable; any other Drawable subtype makes the cast throw
     * ClassCastException.
     */
    public static final Bitmap toBitmap(Drawable drawable){
        return ((BitmapDrawable)drawable).getBitmap();
    }

    public void loadImages() {
        isLarge = getIntent().getBooleanExtra("isLarge", false);
        if (isLarge) {

            // Large lists come from the in-memory holder instead of Intent extras.
            images = (ArrayList) ImageDataHolder.getInstance().get("img");
            LogUtils.d("DevTag", "\u83b7\u53d6\u5927\u6570\u636egeshu=" + images);
            LogUtils.d("DevTag", "\u83b7\u53d6\u5927\u6570\u636e\u4e2a\u6570=" + images);

        } else {
            images = (ArrayList) getIntent().getSerializableExtra("images");

        }
        // With no list, the adapter is never attached and the counter is never set, leaving the
        // pager empty.
        if (images == null) {
            return;
        }

        position = getIntent().getIntExtra("pos", -1);
        toDownload = getIntent().getBooleanExtra("isToDownload", false);
        if (toDownload) {
            downloadView.setVisibility(View.VISIBLE);
        }
        // The addition runs before string concatenation: position 2 with 5 images gives 2+1=3,
        // shown as "3/5".
        numberText.setText(position + 1 + "/" + images.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the field in step with the visible page; the adapter's listeners use their
                // own captured positions instead.
                ImagelargeEnlargeActivity.this.position = position;
                numberText.setText(ImagelargeEnlargeActivity.this.position + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        downloadView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Does nothing if the visible page's image has not finished loading.
                if (drawableCache.get(position) != null) {
                    saveBitmapToFile(toBitmap(drawableCache.get(position)));
                }
            }
        });
    }
}
