/*
 * Full-screen pager for viewing images. loadIntentData reads the image list from the "images"
 * extra, the start page from "pos" and the save flag from "isToDownload", then attaches
 * pagerAdapter. The adapter creates a PhotoView for each page and loads it with Glide, storing
 * each loaded Drawable in bitmapCache under its page position. A tap closes the screen. A long
 * press, or the download button when saving is enabled, saves the cached image for that page
 * through ImageSaver. bindViews must run before initData, because loadIntentData uses the bound
 * views.
 */
package com.sylaza.oilbuy.mine.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import unnamed.ApkFileUtil;
import unnamed.ClickAspect;
import unnamed.ImageSaver;
import unnamed.PhotoPagerAdapter;
import unnamed.SingleClick;
import unnamed.ToastUtils;

public class ImageEnlargeActivity extends BaseActivity {


    public ViewPagerFixed viewPager;
    public TextView pageNumberText;
    public ImageView downloadButton;
    public ArrayList<?> images = new ArrayList<>();//必须是可以序列化的，使用ArrayList
    /**
     * Zero-based index of the shown page; -1 when the "pos" extra is absent.
     */
    public int currentPosition;
    public boolean toDownload = false;
    /**
     * Entries appear only after Glide delivers a page's image and are never removed. A page
     * revisited after destroyItem overwrites its own entry.
     */
    public Map<Integer, Drawable> bitmapCache = new HashMap<>();


    @Override
    public void q(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_imge_enlarge;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Stretches the window to fill the screen in both directions.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager = findViewById(R.id.viewpager1);
        pageNumberText = findViewById(R.id.number);
        downloadButton = findViewById(R.id.iv_download);
    }

    @Override
    public void initData() {
        loadIntentData();
    }

    @Override
    public void initListener() {

    }

    public PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter() {
        @Override
        public int getCount() {
            // A null list yields zero pages.
            return (images != null) ? images.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(ImageEnlargeActivity.this);
                // Only String and File elements are loaded. Any other element type leaves its page
                // blank and without a cache entry, so it can never be saved.
                if (images.get(position) instanceof String){
                    Glide.with(ImageEnlargeActivity.this).load(images.get(position))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable bitmap, Transition<? super Drawable> transition) {
                                    // Cached before display, so saving works as soon as the image
                                    // is shown.
                                    bitmapCache.put(position, bitmap);
                                    photoView.setImageDrawable(bitmap);

                                }
                            });
                }else if (images.get(position) instanceof File){
                    Glide.with(ImageEnlargeActivity.this).load(images.get(position))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable bitmap, Transition<? super Drawable> transition) {
                                    bitmapCache.put(position, bitmap);

                                    photoView.setImageDrawable(bitmap);
                                }
                            });
                }
            // The view itself is the page key, which isViewFromObject matches by identity.
            container.addView(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    ClickAspect.onViewClick(this, v);
                    finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Saving needs both the download flag and a loaded image. Returning false
                    // leaves the long press unconsumed.
                    if (toDownload){
                        if (bitmapCache.get(position) != null) {
                            saveBitmap(drawableToBitmap(bitmapCache.get(position)));
                        }
                    }
                    return false;
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    public static final Bitmap drawableToBitmap(Drawable drawable) {
        // Only a BitmapDrawable works here; any other Drawable makes the cast throw
        // ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    private void saveBitmap(Bitmap bitmap) {
        try {
            // The toast depends on the boolean from ImageSaver.save. An exception only prints its
            // stack trace and shows no toast.
            if (new ImageSaver().save(this, bitmap, ApkFileUtil.getSaveFile())){
                ToastUtils.show("图片已保存至" + ApkFileUtil.getSaveFile().getPath());
            }else{
                ToastUtils.show("保存图片失败，请稍后重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadIntentData() {
        images = (ArrayList<?>) getIntent().getSerializableExtra("images");
        currentPosition = getIntent().getIntExtra("pos", -1);
        toDownload = getIntent().getBooleanExtra("isToDownload", false);
        if (toDownload){
            downloadButton.setVisibility(View.VISIBLE);
        }
        // Evaluated left to right, so the number is added before the text is joined: pos 2 with 5
        // images gives 3 + "/5" = "3/5". With "pos" absent it starts as "0/5".
        pageNumberText.setText(currentPosition + 1 + "/" + images.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracking the selected page lets the download button save the image the user is
                // looking at.
                currentPosition = position;
                pageNumberText.setText((currentPosition + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // Nothing happens if the current page's image has not loaded yet.
                if (bitmapCache.get(currentPosition) != null) {
                    saveBitmap(drawableToBitmap(bitmapCache.get(currentPosition)));
                }
            }
        });
    }

}
