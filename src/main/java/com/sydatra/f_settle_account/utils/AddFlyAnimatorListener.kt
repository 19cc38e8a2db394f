/*
 * Removes the animated ImageView from its parent layout when the animation ends; because Animator
 * also calls onAnimationEnd after a cancel, the view is removed then too.
 */
package com.sydatra.f_settle_account.utils

import android.animation.Animator
import android.view.ViewGroup
import android.widget.ImageView

class AddFlyAnimatorListener constructor(
    private var parentLayout: ViewGroup,
    private var imageView: ImageView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        parentLayout.removeView(imageView)
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }
}
