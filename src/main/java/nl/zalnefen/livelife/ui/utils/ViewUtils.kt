package nl.zalnefen.livelife.ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.view.HapticFeedbackConstants
import android.view.TouchDelegate
import android.view.View
import com.suke.widget.SwitchButton

const val TOUCH_EXTENTION_SIZE = 100

/**
 * Increase the touchable area of this view
 *
 * @param increaseSize the number of pixels added on each side of the touchable area
 */
fun View.increaseTouchableArea(increaseSize: Int) {
    // Throws unless the view is attached to a View parent.
    val parent = parent as View

    // Posted so the hit rect is read after layout. The parent holds one delegate, so a later call
    // replaces it.
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        rect.top -= increaseSize
        rect.left -= increaseSize
        rect.bottom += increaseSize
        rect.right += increaseSize
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * Increase the touchable area of this view by [TOUCH_EXTENTION_SIZE]
 *
 * @see increaseTouchableArea(Int)
 */
fun View.increaseTouchableArea() {
    increaseTouchableArea(TOUCH_EXTENTION_SIZE)
}

/**
 * Animate the view horizontally: slide it back to its original position
 * or slide it 180 pixels to the right
 *
 * @param goBack - true if the view needs to slide back to its original position, false otherwise
 * @param onAnimationEnd - what will be done when animation end
 */
fun anim(view: View, goBack: Boolean, onAnimationEnd: () -> Unit) {
    // Fixed endpoints: sliding back always starts from 180 px, whatever the current translation.
    val slideLeft = ObjectAnimator
        .ofFloat(view, "translationX", 180f, 0f)
        .setDuration(350)

    val slideRight = ObjectAnimator
        .ofFloat(view, "translationX", 0f, 180f)
        .setDuration(350)

    AnimatorSet().apply {
        play(if (goBack) slideLeft else slideRight)
        start()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd()
            }

            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

}

fun View.updateWidth(size: Int) {
    // Reassigning layoutParams triggers a new layout; changing the width alone would not. Needs
    // non-null layoutParams.
    val params = layoutParams
    params.width = size
    layoutParams = params
}

fun View.setTouchEnabled(shouldEnable: Boolean) {
    // Returning true consumes every touch. This replaces any existing touch listener.
    setOnTouchListener { _, _ -> !shouldEnable }
}

fun SwitchButton.setSwitchEnabled(shouldEnable: Boolean) {
    setTouchEnabled(shouldEnable)
    // Only touch is blocked; isEnabled is unchanged, and half alpha just makes it look disabled.
    alpha = if (shouldEnable) 1f else 0.5f
}

/**
 * A long haptic pulse, e.g. when a message is sent.
 */
fun vibrateLong(context: Context, view: View) {
    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
}
