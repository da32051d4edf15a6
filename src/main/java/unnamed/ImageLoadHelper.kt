package unnamed

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.prilatia.qfconten.R

/** Loads remote images through Glide; the CD placeholder shows until an image arrives. */
object ImageLoadHelper {
    fun with(context: Context): RequestManager = Glide.with(context)
        .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.img_cd_placeholder))
}
