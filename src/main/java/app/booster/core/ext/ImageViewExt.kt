package app.booster.core.ext

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a flag or other image from its Uri into this view.
 */
fun ImageView.setImageOrSvg(uri: Uri) {
    Glide.with(this).load(uri).into(this)
}
