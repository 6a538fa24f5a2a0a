/*
 * Binds an ATNativeMaterial onto an inflated native ad layout. bindNativeAd logs the material,
 * looks up child views by id, and fills each one with material content or hides it. It sizes the
 * media area and collects every filled view into the click list of an ATNativePrepareInfo,
 * creating one if none is passed. It then adds the shake and slide interaction views and fills the
 * app-info section, whose links open through bindLinkClick. showShakeView and showSlideView put
 * SDK views into containers that the SDK's callback can later hide, and dpToPx does the
 * dp-to-pixel math for every size.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bumptech.glide.Glide
import app.dallatra.com.R

object NativeAdRenderer {
    val TAG: String = NativeAdRenderer::class.java.simpleName

    /**
     * Clears the container and asks the material for a 100x100dp shake view. The container is
     * shown and the view centered only when one is returned. With a null material or null view,
     * the container stays empty and its visibility is left unchanged.
     */
    fun showShakeView(activity: Activity, material: ATNativeMaterial?, shakeViewContainer: FrameLayout) {
        shakeViewContainer.removeAllViews()
        val containerWidth = dpToPx(activity, 100f)
        val containerHeight = dpToPx(activity, 100f)
        // The trailing lambda is the callback handed to the SDK; whenever it is invoked, the
        // container becomes GONE.
        val shakeView: View? = material?.getShakeView(containerWidth, containerHeight) {
            hideShakeContainer(shakeViewContainer)
        }
        shakeView?.let {
            shakeViewContainer.visibility = View.VISIBLE
            // Clearing again right before the add keeps this view as the container's only child.
            shakeViewContainer.removeAllViews()
            // The params reuse the requested size, so the view fills exactly what was asked for:
            // at density 3.0, 100dp becomes 300x300px.
            val layoutParams = FrameLayout.LayoutParams(containerWidth, containerHeight).also {
                it.gravity = Gravity.CENTER
            }
            shakeViewContainer.addView(it, layoutParams)
        }
    }

    /**
     * Same pattern as showShakeView, but the requested size is 120x50dp and the extra argument 5
     * is passed to getSlideView. The container is shown only if a view comes back.
     */
    fun showSlideView(activity: Activity, material: ATNativeMaterial?, slideViewContainer: FrameLayout) {
        slideViewContainer.removeAllViews()
        val containerWidth = dpToPx(activity, 120f)
        val containerHeight = dpToPx(activity, 50f)
        val slideView: View? = material?.getSlideView(containerWidth, containerHeight, 5) {
            hideSlideContainer(slideViewContainer)
        }
        slideView?.let {
            slideViewContainer.visibility = View.VISIBLE
            slideViewContainer.removeAllViews()
            // The params match the requested size. At density 2.0 they are 240x100px for a
            // 240x100px view.
            val layoutParams = FrameLayout.LayoutParams(containerWidth, containerHeight).also {
                it.gravity = Gravity.CENTER
            }
            slideViewContainer.addView(it, layoutParams)
        }
    }

    private fun hideShakeContainer(shakeViewContainer: FrameLayout) {
        shakeViewContainer.visibility = View.GONE
    }

    private fun hideSlideContainer(slideViewContainer: FrameLayout) {
        slideViewContainer.visibility = View.GONE
    }

    /**
     * Replaces any earlier click listener on textView, so a later call with a new link wins. Each
     * click goes to openUrl.
     */
    fun bindLinkClick(textView: TextView, link: String) {
        textView.setOnClickListener({ view -> openUrl(link, textView, view) })
    }

    /**
     * Builds an ACTION_VIEW intent from the raw URL. FLAG_ACTIVITY_NEW_TASK lets the start work
     * from any context, not only an Activity. Any Throwable is printed and swallowed, for example
     * ActivityNotFoundException when no app handles the URL.
     */
    private fun openUrl(url: String, view: View, it: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            view.context?.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Precondition: adView must contain views with the ids below, of the cast types. Each content
     * slot follows the same rule: non-empty material data is shown, stored on the prepare info and
     * added to clickViewList; otherwise the slot is hidden. A null adMaterial hides every text
     * slot, the icon and the content area.
     */
    fun bindNativeAd(context: Activity, adMaterial: ATNativeMaterial?, adView: View?, prepareInfo: ATNativePrepareInfo?) {
        adMaterial?.let {
            // adType and nativeType are used only for logging here; they do not change how
            // anything is rendered.
            val adType = adMaterial.adType
            if (adType == "1") {
                Log.i(TAG, "Ad source type: Video, video duration: " + adMaterial.videoDuration)
            } else if (adType == "2") {
                Log.i(TAG, "Ad source type: Image")
            } else {
                Log.i(TAG, "Ad source type: Unknown")
            }
            // Only values 1 and 2 are logged; any other nativeType logs nothing.
            when (adMaterial.nativeType) {
                1 -> Log.i(TAG, "Native type: Feed")
                2 -> Log.i(TAG, "Native type: Patch")
            }
            Log.i(TAG,
                    """
                     show native material:
                     adMaterial: $adMaterial
                     getTitle:${adMaterial.title}
                     getDescriptionText:${adMaterial.descriptionText}
                     getNativeType:${adMaterial.nativeType}
                     getAdMediaView:${adMaterial.adMediaView}
                     getAdIconView:${adMaterial.adIconView}
                     getIconImageUrl:${adMaterial.iconImageUrl}
                     getMainImageUrl:${adMaterial.mainImageUrl}
                     getMainImageWidth:${adMaterial.mainImageWidth}
                     getMainImageHeight:${adMaterial.mainImageHeight}
                     getVideoWidth:${adMaterial.videoWidth}
                     getVideoHeight:${adMaterial.videoHeight}
                     getAppPrice:${adMaterial.appPrice}
                     getAppCommentNum:${adMaterial.appCommentNum}
                     getCallToActionText:${adMaterial.callToActionText}
                     getStarRating:${adMaterial.starRating}
                     getVideoUrl:${adMaterial.videoUrl}
                     getAdChoiceIconUrl:${adMaterial.adChoiceIconUrl}
                     getAdFrom:${adMaterial.adFrom}
                     getImageUrlList:${adMaterial.imageUrlList}
                     getNetworkInfoMap:${adMaterial.networkInfoMap}
                     getAdAppInfo:${adMaterial.adAppInfo}
                     getNativeAdInteractionType:${adMaterial.nativeAdInteractionType}
                     getVideoDuration:${adMaterial.videoDuration}
                     getAdvertiserName:${adMaterial.advertiserName}
                     getNativeType:${adMaterial.nativeType}
                     getAdType:${adMaterial.adType}
                     getNativeCustomVideo:${adMaterial.nativeCustomVideo}
                     getAdLogo:${adMaterial.adLogo}
                     getNativeExpressWidth:${adMaterial.nativeExpressWidth}
                     getNativeExpressHeight${adMaterial.nativeExpressHeight}
                     
                     """.trimIndent()
            )
        }

        // 5dp on every side; at density 2.0 that is 10px.
        val padding = dpToPx(context, 5f)
        adView?.setPadding(padding, padding, padding, padding)

        val titleView = adView?.findViewById<View>(R.id.native_ad_title) as TextView
        val descView = adView?.findViewById<View>(R.id.native_ad_desc) as TextView
        val ctaView = adView?.findViewById<View>(R.id.native_ad_install_btn) as TextView
        val adFromView = adView?.findViewById<View>(R.id.native_ad_from) as TextView
        val iconFrameLayout = adView?.findViewById<View>(R.id.native_ad_image) as FrameLayout
        val contentFrameLayout = adView?.findViewById<View>(R.id.native_ad_content_image_area) as FrameLayout
        val logoView = adView?.findViewById<View>(R.id.native_ad_logo) as ATNativeImageView
        // closeView and logoLayout are looked up without a cast, so layouts that lack them still
        // bind; they are handled as nullable below.
        val closeView: View? = adView?.findViewById(R.id.native_ad_close)
        val shakeViewContainer = adView?.findViewById<View>(R.id.native_ad_shake_view_container) as FrameLayout
        val slideViewContainer = adView?.findViewById<View>(R.id.native_ad_slide_view_container) as FrameLayout
        val logoLayout: FrameLayout? = adView?.findViewById(R.id.native_ad_logo_container)

        // Every field below is written into this object. Since the method returns nothing, only a
        // prepareInfo supplied by the caller carries the result back out.
        val nativePrepareInfo = prepareInfo ?: ATNativePrepareInfo()
        // Collects each view that received content; it is handed to the prepare info near the end,
        // after all slots are bound.
        val clickViewList: MutableList<View> = ArrayList()

        val title = adMaterial?.title
        // GONE on empty or null text removes the view from layout, so its space collapses.
        if (!TextUtils.isEmpty(title)) {
            titleView.text = title
            nativePrepareInfo.titleView = titleView
            clickViewList.add(titleView)
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        val descriptionText = adMaterial?.descriptionText
        if (!TextUtils.isEmpty(descriptionText)) {
            descView.text = descriptionText
            nativePrepareInfo.descView = descView
            clickViewList.add(descView)
            descView.visibility = View.VISIBLE
        } else {
            descView.visibility = View.GONE
        }

        // Icon priority: the SDK's own icon view first, then an icon URL loaded into a new
        // ATNativeImageView, else INVISIBLE. Unlike GONE, INVISIBLE keeps the icon's space in the
        // layout.
        val adIconView = adMaterial?.adIconView
        val iconUrl = adMaterial?.iconImageUrl
        iconFrameLayout.removeAllViews()
        val iconImageView = ATNativeImageView(context)
        if (adIconView != null) {
            iconFrameLayout.addView(adIconView)
            nativePrepareInfo.iconView = adIconView
            clickViewList.add(adIconView)
            iconFrameLayout.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(iconUrl)) {
            iconFrameLayout.addView(iconImageView)
            iconImageView.setImage(iconUrl)
            nativePrepareInfo.iconView = iconImageView
            clickViewList.add(iconImageView)
            iconFrameLayout.visibility = View.VISIBLE
        } else {
            iconFrameLayout.visibility = View.INVISIBLE
        }

        val callToActionText = adMaterial?.callToActionText
        if (!TextUtils.isEmpty(callToActionText)) {
            ctaView.text = callToActionText
            nativePrepareInfo.ctaView = ctaView
            clickViewList.add(ctaView)
            ctaView.visibility = View.VISIBLE
        } else {
            ctaView.visibility = View.GONE
        }

        // The SDK receives the content container as the parent for the media view it builds. A
        // null result selects the image paths further down.
        val adMediaView: View? = adMaterial?.getAdMediaView(contentFrameLayout)
        // Image dimensions fall back to 0 when the material is null or does not supply them.
        val mainImageHeight = adMaterial?.mainImageHeight ?: 0
        val mainImageWidth = adMaterial?.mainImageWidth ?: 0
        val imageViewHeight = mainImageHeight
        val imageViewWidth = mainImageWidth
        val contentLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        // With no media view, sizing is delegated to a BannerLayoutResizer registered as a global
        // layout listener. It receives the same contentLayoutParams object that the single-image
        // branch below uses.
        if (adMediaView == null) {
            adView?.viewTreeObserver?.addOnGlobalLayoutListener(
                    BannerLayoutResizer(adView, context, imageViewWidth, imageViewHeight, contentLayoutParams))
        } else {
            // Available width is the screen width minus 10dp. In landscape, 340dp of margins and a
            // 130dp logo are also removed: at density 2.0 on a 2400x1080 screen, 2400 - 680 - 260
            // = 1460px.
            var imageWidth = context.resources.displayMetrics.widthPixels - dpToPx(context, 10f)
            if (context.resources.displayMetrics.widthPixels > context.resources.displayMetrics.heightPixels) {
                val marginLeftRightPx = dpToPx(context, 330f) + dpToPx(context, 10f)
                val logoSizePx = dpToPx(context, 130f)
                imageWidth = context.resources.displayMetrics.widthPixels - marginLeftRightPx - logoSizePx
            }
            if (imageViewWidth > 0) {
                // Only wider-than-tall images keep their own aspect ratio: a 1200x600 image with
                // imageWidth 1060 gives a height of 1060*600/1200 = 530. Portrait, square or
                // unknown sizes use a fixed 600:1024 ratio, so 1060 gives 621 after integer
                // division. Width is MATCH_PARENT in every branch.
                if (imageViewHeight > 0 && imageViewWidth > imageViewHeight) {
                    contentLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                    contentLayoutParams.height = imageWidth * imageViewHeight / imageViewWidth
                } else {
                    contentLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                    contentLayoutParams.height = imageWidth * 600 / 1024
                }
            } else {
                contentLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                contentLayoutParams.height = imageWidth * 600 / 1024
            }
        }

        // Content priority: the SDK media view, then a strip when more than one image URL exists,
        // then a single main image URL, else the area is hidden. The media view is neither set as
        // mainImageView nor added to clickViewList.
        val imageList = adMaterial?.imageUrlList
        contentFrameLayout.removeAllViews()
        if (adMediaView != null) {
            // A View can have only one parent, and adding an attached view throws
            // IllegalStateException, so it is detached first.
            if (adMediaView.parent != null) {
                val parent = adMediaView.parent
                (parent as ViewGroup).removeView(adMediaView)
            }
            contentLayoutParams.gravity = Gravity.CENTER
            adMediaView.layoutParams = contentLayoutParams
            contentFrameLayout.addView(adMediaView, contentLayoutParams)
            contentFrameLayout.visibility = View.VISIBLE
        } else if (imageList != null && imageList.size > 1) {
            // The strip gets the raw image dimensions and its own MATCH_PARENT x WRAP_CONTENT
            // params instead of contentLayoutParams.
            val imageStripLayout = ImageStripLayout(context)
            imageStripLayout.setImages(imageList, imageViewWidth, imageViewHeight)
            nativePrepareInfo.mainImageView = imageStripLayout
            contentFrameLayout.addView(imageStripLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            clickViewList.add(imageStripLayout)
            contentFrameLayout.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(adMaterial?.mainImageUrl)) {
            val mainImageView = ATNativeImageView(context)
            mainImageView.setImage(adMaterial?.mainImageUrl)
            mainImageView.layoutParams = contentLayoutParams
            contentFrameLayout.addView(mainImageView, contentLayoutParams)
            nativePrepareInfo.mainImageView = mainImageView
            clickViewList.add(mainImageView)
            contentFrameLayout.visibility = View.VISIBLE
        } else {
            contentFrameLayout.removeAllViews()
            contentFrameLayout.visibility = View.GONE
        }

        // The SDK's logo view goes into logoLayout when present. Otherwise logoLayout is hidden
        // and the bundled drawable is loaded into logoView through Glide.
        val adLogoView = adMaterial?.adLogoView
        if (adLogoView != null) {
            logoLayout?.visibility = View.VISIBLE
            logoLayout?.removeAllViews()
            logoLayout?.addView(adLogoView)
        } else {
            logoLayout?.visibility = View.GONE
            // Casting to Context selects Glide's Context overload of with() rather than its
            // Activity overload.
            Glide.with(context as Context).asBitmap().load(R.drawable.icon_ad_logo).into(TopOnLogoImageTarget(logoView))
        }

        val adFrom = adMaterial?.adFrom
        if (!TextUtils.isEmpty(adFrom)) {
            adFromView.text = adFrom
            adFromView.visibility = View.VISIBLE
        } else {
            adFromView.visibility = View.GONE
        }
        // The ad-from view is registered even when it was hidden for empty text.
        nativePrepareInfo.setAdFromView(adFromView)

        // Each helper clears its own container first, so binding the same adView again does not
        // stack old shake or slide views.
        showShakeView(context, adMaterial, shakeViewContainer)
        showSlideView(context, adMaterial, slideViewContainer)

        // The choice icon is 40x10dp anchored bottom-right; at density 3.0 that is 120x30px.
        val choiceIconViewLayoutParams = FrameLayout.LayoutParams(dpToPx(context, 40f), dpToPx(context, 10f))
        choiceIconViewLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        nativePrepareInfo.choiceViewLayoutParams = choiceIconViewLayoutParams
        nativePrepareInfo.closeView = closeView
        // Assigned only after every slot has been bound, so the list is complete. The close, logo,
        // shake and slide views are not included in it.
        nativePrepareInfo.clickViewList = clickViewList

        val sixInfoView = adView!!.findViewById<View>(R.id.six_info)
        val adAppInfo = adMaterial?.adAppInfo
        // The app-info section is shown only when the material has adAppInfo; otherwise it is
        // GONE.
        if (adAppInfo != null) {
            sixInfoView.visibility = View.VISIBLE
            val functionTestView = sixInfoView.findViewById<TextView>(R.id.function_test)
            val developerTestView = sixInfoView.findViewById<TextView>(R.id.developer_test)
            val versionTestView = sixInfoView.findViewById<TextView>(R.id.version_test)
            val privacyTestView = sixInfoView.findViewById<TextView>(R.id.privacy_test)
            val permissionTestView = sixInfoView.findViewById<TextView>(R.id.permission_test)

            val appInfoClickViewList: MutableList<View> = ArrayList()
            val privacyClickViewList: MutableList<View> = ArrayList()
            val permissionClickViewList: MutableList<View> = ArrayList()

            val publisher = adAppInfo.publisher
            // A null or empty publisher or version shows as an empty string. Both views still join
            // appInfoClickViewList whatever their text.
            developerTestView.text = if (TextUtils.isEmpty(publisher)) "" else publisher

            val versionName = adAppInfo.appVersion
            versionTestView.text = if (TextUtils.isEmpty(versionName)) "" else versionName

            appInfoClickViewList.add(developerTestView)
            appInfoClickViewList.add(versionTestView)

            val functionUrl = adAppInfo.functionUrl
            // Each link view is shown with its own click list and URL listener only when its URL
            // is non-empty. Otherwise the listener is cleared, so a listener from an earlier bind
            // of the same view does not stay attached.
            if (!TextUtils.isEmpty(functionUrl)) {
                functionTestView.visibility = View.VISIBLE
                appInfoClickViewList.add(functionTestView)
                bindLinkClick(functionTestView, functionUrl!!)
            } else {
                functionTestView.setOnClickListener(null)
                functionTestView.visibility = View.GONE
            }

            val appPrivacyUrl = adAppInfo.appPrivacyUrl
            if (!TextUtils.isEmpty(appPrivacyUrl)) {
                privacyTestView.visibility = View.VISIBLE
                privacyClickViewList.add(privacyTestView)
                bindLinkClick(privacyTestView, appPrivacyUrl!!)
            } else {
                privacyTestView.visibility = View.GONE
                privacyTestView.setOnClickListener(null)
            }

            val appPermissonUrl = adAppInfo.appPermissonUrl
            if (!TextUtils.isEmpty(appPermissonUrl)) {
                permissionTestView.visibility = View.VISIBLE
                permissionClickViewList.add(permissionTestView)
                bindLinkClick(permissionTestView, appPermissonUrl!!)
            } else {
                permissionTestView.visibility = View.GONE
                permissionTestView.setOnClickListener(null)
            }

            // The three click lists reach the SDK only when the prepare info is an
            // ATNativePrepareExInfo. A fresh ATNativePrepareInfo created above is the base class,
            // so in that case the lists are built but never attached.
            if (nativePrepareInfo is ATNativePrepareExInfo) {
                (nativePrepareInfo as ATNativePrepareExInfo).appInfoClickViewList = appInfoClickViewList
                (nativePrepareInfo as ATNativePrepareExInfo).permissionClickViewList = permissionClickViewList
                (nativePrepareInfo as ATNativePrepareExInfo).privacyClickViewList = privacyClickViewList
            }
        } else {
            sixInfoView.visibility = View.GONE
        }
    }
}
