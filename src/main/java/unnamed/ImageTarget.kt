/*
 * Glide target that shows the loaded resource in the ImageView held by the ref. The cast throws if
 * the resource is not a Drawable, and onLoadCleared leaves the view untouched.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class ImageTarget(private val imageView: Ref.ObjectRef<ImageView>) :
    CustomTarget<Any>() {
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        imageView.element.setImageDrawable(resource as Drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
