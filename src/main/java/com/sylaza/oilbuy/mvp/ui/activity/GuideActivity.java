/*
 * Shows a swipeable introductory guide and then hands over to the login screen. onCreate finds the
 * views, marks the first of four indicator dots as selected, builds one full-screen ImageView for
 * each entry of imageResIds and passes that list to GuidePagerAdapter. GuidePageListener keeps the
 * dots and the experience button in step with the selected page. The skip view and the experience
 * view both start LoginActivity and finish this screen. createDownloadParams and buildQueryString
 * turn the app's channel name into a URL-encoded query string.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.sylaza.oilbuy.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ChannelUtils;
import unnamed.ClickAspect;
import unnamed.SingleClick;


public class GuideActivity extends AppCompatActivity {
    private static final String TAG = "GuideActivity";

    /**
     * Drawable ids for the guide pages, in display order. Its length sets the page count, and the
     * experience listener is attached only when the loop reaches the last index, so an empty array
     * gives no pages and no listener.
     */
    private static final int[] imageResIds = new int[] {
    };

    public TextView jumpView;
    public TextView experienceView;

    /**
     * The four page dots. GuidePageListener reaches them through the static getters below, and
     * every branch it takes marks exactly one of them as selected.
     */
    private ImageView indicator0,indicator1,indicator2,indicator3;
    public static ImageView getIndicator0(GuideActivity activity) {
        return activity.indicator0;
    }
    public static ImageView getIndicator1(GuideActivity activity) {
        return activity.indicator1;
    }
    public static ImageView getIndicator2(GuideActivity activity) {
        return activity.indicator2;
    }
    public static ImageView getIndicator3(GuideActivity activity) {
        return activity.indicator3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ViewPager viewPager = findViewById(R.id.view_pager);
        jumpView = findViewById(R.id.tv_jump);
        experienceView = findViewById(R.id.tv_experience);

        indicator0 = findViewById(R.id.imageview0);
        indicator1= findViewById(R.id.imageview1);
        indicator2 = findViewById(R.id.imageview2);
        indicator3= findViewById(R.id.imageview3);

        // The dots start in the page-0 state here, matching the page the pager shows first.
        indicator0.setImageResource(R.mipmap.guide_cicle_select_img);
        indicator1.setImageResource(R.mipmap.guide_cicle_img);
        indicator2.setImageResource(R.mipmap.guide_cicle_img);
        indicator3.setImageResource(R.mipmap.guide_cicle_img);

        // Filled by initPages before the adapter is created. The adapter keeps this same list, so
        // the set of pages is fixed once the pager is set up.
        List<ImageView> images = new ArrayList<>();


        initPages(images);

        viewPager.setAdapter(new GuidePagerAdapter(images));
        viewPager.addOnPageChangeListener(new GuidePageListener());

        // Skip: opens login and finishes, so Back does not return to the guide.
        jumpView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.trackClick(this, view);
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Finishing on every pause closes the guide as soon as another activity comes to the front or
     * the app goes to the background, so a later return starts a new instance instead of resuming
     * this one.
     */
    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    /**
     * Builds one ImageView per drawable with shared default ViewPager layout params. FIT_XY
     * stretches each image to fill the page without keeping its aspect ratio.
     */
    private void initPages(List<ImageView> images) {

        ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
        for (int i = 0; i < imageResIds.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setImageResource(imageResIds[i]);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            images.add(imageView);

            // Only the last page gets the experience action. The button itself stays hidden until
            // GuidePageListener selects position 3.
            if (i == imageResIds.length - 1) {
                experienceView.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        ClickAspect.trackClick(this, view);
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Only page selection matters here; the scroll callbacks are left empty.
     */
    public class GuidePageListener implements ViewPager.OnPageChangeListener {
        private GuidePageListener() {}

        @Override
        public void onPageSelected(int position) {
            if (position==0){
                getIndicator0(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_select_img);
                getIndicator1(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator2(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator3(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                experienceView.setVisibility(View.GONE);
            }else if (position==1){
                getIndicator0(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator1(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_select_img);
                getIndicator2(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator3(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                experienceView.setVisibility(View.GONE);

            }else if (position==2) {
                getIndicator0(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator1(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator2(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_select_img);
                getIndicator3(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                experienceView.setVisibility(View.GONE);
            }else if (position==3){
                getIndicator0(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator1(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator2(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_img);
                getIndicator3(GuideActivity.this).setImageResource(R.mipmap.guide_cicle_select_img);
                experienceView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves the prebuilt views directly. The key object for each page is its ImageView, which is
     * why isViewFromObject can compare by identity.
     */
    public class GuidePagerAdapter extends PagerAdapter {
        private List<ImageView> images;

        public GuidePagerAdapter(List<ImageView> images) {
            this.images = images;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes by position from the shared list rather than by the passed object. Both
            // refer to the same view, because instantiateItem returns that view as the key.
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(images.get(position), 0);
            return images.get(position);
        }
    }

    /**
     * Puts the channel name under download_from. The empty-string concatenation turns a null name
     * into the text "null" rather than a null value.
     */
    public Map<String, String> createDownloadParams() {
        Map<String, String> params = new android.util.ArrayMap<>();
        String channelName = ChannelUtils.getChannelName(this);
        params.put("download_from", "" + channelName);
        return params;
    }


    /**
     * 封装参数
     * @param params 参数
     * @param isParams 是否在前面加上"?"
     * @return 返回封装的参数
     */
    public String buildQueryString(Map<String, String> params, boolean isParams) {
        // Each pair becomes key=value followed by '&', with the value URL-encoded as UTF-8. For
        // download_from mapped to "a b" the result is "download_from=a+b&", or
        // "?download_from=a+b&" when isParams is true. Null or empty values give "key=&", and an
        // empty map gives "" or just "?".
        StringBuffer content = new StringBuffer();

        if (params.size() > 0) {
            Set<String> keys = params.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                content.append(key + "=");
                if (StringUtils.isEmpty(params.get(key))) {
                    content.append("&");
                } else {
                    String val = params.get(key);
                    try {
                        val = URLEncoder.encode(val, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // If UTF-8 encoding fails, val keeps its raw text and is appended
                        // unencoded.
                        e.printStackTrace();
                    }
                    content.append(val + "&");
                }
            }
        }
        return isParams ? "?" + content.toString() : content.toString();
    }
}
