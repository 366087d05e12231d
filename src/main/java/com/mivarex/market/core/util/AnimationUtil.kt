/*
 * Drives view animations: a header view that slides, fades and shrinks as an app bar collapses, a
 * height change that ends at wrap-content, an endless centre spin for loading indicators, and a
 * download effect that flies a snapshot of one view along a curve toward a Lottie view. All
 * helpers sit in a companion object and take nullable views. startLoadingAnimation and
 * stopLoadingAnimation pair on the same view. addDownloadAnim adds a temporary child to the given
 * coordinator layout and removes it when its animation stops.
 */
package com.mivarex.market.core.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.airbnb.lottie.LottieAnimationView
import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.material.appbar.AppBarLayout
import com.makeramen.roundedimageview.RoundedImageView

class AnimationUtil{
    companion object{
        /**
         * The listener is never removed here, so calling this twice on one app bar stacks two
         * listeners writing the same view.
         */
        fun addMineLayoutAnimation(view: View?, appBarLayout: AppBarLayout) {
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout: AppBarLayout?, verticalOffset: Int ->
                val fraction = Math.abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
                // A positive translation moves the view down, e.g. a 100px view at fraction 0.4
                // shifts 40px.
                view?.translationY =
                    view?.height!! * (fraction)
                // Alpha reaches 0 already at fraction 0.8 (1 - 5*0.8/4); at 0.4 it is 0.5.
                view?.alpha = 1 - 5 * (fraction) / 4
                // Both axes use the same formula so proportions are kept: scale is 0.875 at
                // fraction 0.4 and 0.75 at 0.8.
                view?.scaleX =  (1 - (0.25 * fraction * 5 / 4)).toFloat()
                view?.scaleY =  (1 - (0.25 * fraction * 5 / 4)).toFloat()
            })
        }

        /**
         * The view's layout params must be RelativeLayout.LayoutParams or the cast throws; height
         * runs from start to end pixels over 300 ms, speeding up.
         */
        fun expandAnimate(view: View?, start: Int, end: Int){
            val params = view?.layoutParams as RelativeLayout.LayoutParams
            val vas = ValueAnimator.ofInt(start, end)
            vas.duration = 300
            vas.interpolator = AccelerateInterpolator()
            vas.addUpdateListener { animation -> // 拿到动画对象改变值
                params.height = (animation.animatedValue as Int)
                view?.requestLayout()
            }
            vas.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // After the last frame the height becomes wrap-content, so end is only the
                    // animated target and the final size follows the content.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view?.layoutParams = params
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            vas.start()
        }
        fun startLoadingAnimation(view: View?){
            // Rotates about the view's centre, one turn per second at constant speed, repeating
            // until stopLoadingAnimation clears it.
            val animation = RotateAnimation(
                0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                interpolator = LinearInterpolator()
                duration = 1000L
                repeatCount = Animation.INFINITE
                fillAfter = true
            }
            view?.animation = animation
            view?.startAnimation(animation)
        }

        fun stopLoadingAnimation(view: View?){
            // Clearing ends the endless rotation, and the view then draws unrotated again.
            view?.clearAnimation()
        }

        fun addDownloadAnim(
            fromView: View?,
            toView: View?,
            context: Context,
            rootView: CoordinatorLayout?,
            lottieView: LottieAnimationView?
        ) {
            // Any missing view ends the call silently with no animation.
            if (lottieView == null) {
                return
            }
            if (toView == null) {
                return
            }
            if (fromView == null) {
                return
            }
            if (rootView == null) {
                return
            }
            val desXY = IntArray(2)
            lottieView.getLocationInWindow(desXY)
            // The target point is the Lottie view's window position moved left by half its width.
            desXY[0] -= lottieView.width / 2
            val startXY = IntArray(2)
            fromView.getLocationInWindow(startXY)
            val path = Path()
            path.moveTo(startXY[0].toFloat(), startXY[1].toFloat())
            // The control point sits at the target x and the source y, so the flight first runs
            // sideways, then bends toward the target.
            path.quadTo(desXY[0].toFloat(), startXY[1].toFloat(), desXY[0].toFloat(), desXY[1].toFloat())
            val startImage = RoundedImageView(context)
            startImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // Corner radius is a quarter of the source width, e.g. 20px for an 80px view.
            startImage.cornerRadius = (fromView.width / 4).toFloat()
            startImage.mutateBackground(true)
            startImage.setOval(false)
            startImage.tileModeX = Shader.TileMode.REPEAT
            startImage.tileModeY = Shader.TileMode.REPEAT
            startImage.setImageBitmap(getBitmapFromView(fromView))
            val coordinatorLayoutParams = CoordinatorLayout.LayoutParams(fromView.width, fromView.height)
            rootView.addView(startImage, coordinatorLayoutParams)
            // The snapshot copy moves instead of the source, fading out and shrinking to a quarter
            // over 900 ms; onStop removes it from the root.
            ViewAnimator.animate(startImage)
                .alpha(1f, 0f)
                .scale(1f, 0.25f)
                .path(path)
                .accelerate()
                .duration(900)
                .onStop { rootView.removeView(startImage) }
                .start()
        }

        private fun getBitmapFromView(v: View): Bitmap {
            // RGB_565 has no alpha, so the background or a white fill is painted first;
            // createBitmap throws if the view has zero width or height.
            val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            v.layout(v.left, v.top, v.right, v.bottom)
            val bgDrawable = v.background
            if (bgDrawable != null) {
                bgDrawable.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }
            v.draw(canvas)
            return bitmap
        }
    }
}
