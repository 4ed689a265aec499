package image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide request options the create screens load a picked logo image with.
 */
public final class ImageRequestOptions {
    private ImageRequestOptions() {
    }

    /** Plain options: Glide's defaults, the image fitted into the target view. */
    public static RequestOptions defaultOptions() {
        return new RequestOptions();
    }
}
