package images;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Loads the image at url into the view at width x height pixels with rounded corners, showing
     * placeholder while it loads and error when it fails (or there is no url).
     */
    public static void load(Context context, ImageView view, String url, int placeholder, int error, int width, int height, int radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }
}
