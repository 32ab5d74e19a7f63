package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.sylaza.oilbuy.R;

/** A banner page showing an image: a URL from the server (or a local image id). */
public class BannerHolderCreator implements Holder<Object> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        imageView.setTag(R.id.banner, data);
        Glide.with(context).load(data).placeholder(R.mipmap.ic_default).into(imageView);
    }
}
