package com.talravan.cardswipe

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.talravan.databinding.CardItemBinding

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min

/**
 * One card of the swipe stack. It holds the card_item layout (the card content goes into its first
 * child) and follows a horizontal drag: past a third of its width the card flies out and the
 * listener gets the swipe, otherwise it comes back.
 */
class CardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Handed to the listener's canSwipe, so the listener can refuse a swipe in one direction only.
     */
    enum class SwipeState {
        SWIPING_LEFT,
        SWIPING_RIGHT,
        NOT_SWIPING
    }

    var cardModel: CardModel? = null
    var cardListener: CardListener? = null

    // Drags are ignored while true (card at the back, bounds effect running).
    @JvmField
    var blockMove: Boolean = false

    // True from the fly-out start until the owner has put the card back in the stack.
    var swiping: Boolean = false

    /**
     * Inflated without a parent; init adds its root with match-parent params.
     */
    val binding: CardItemBinding = CardItemBinding.inflate(LayoutInflater.from(context))

    // Holds the card content, inside the first child of card_item.
    val contentView: ComposeView = ComposeView(context)

    /**
     * Movement below the platform's touch slop never starts a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        (binding.layout_2.getChildAt(0) as FrameLayout).addView(
            contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        // Width is still 0 here, so cardWidth uses the screen width. This call brings rotation and
        // the icon and filter alphas to their rest values.
        cardMove(0f)
    }

    fun setBlockMove(blockMove: Boolean) {
        this.blockMove = blockMove
    }

    /**
     * Moves the card by dx and updates its rotation and the left/right answer icons from where
     * it then stands; 0 only refreshes them.
     */
    fun cardMove(dx: Float) {
        translationX += dx
        // Example: a card 900 px wide has a 300 px threshold. At translationX 150, progress is
        // 0.5, rotation is 150 / 900 × 15 = 2.5°, and the colour filter alpha is 0.25.
        val progress = min(1f, abs(translationX) / swipeThreshold())
        // Rotation reaches ±15° only at a full card width, not at the threshold.
        rotation = translationX / cardWidth() * MAX_ROTATION
        binding.swipeResponseLeft.alpha = if (translationX < 0) progress else 0f
        binding.swipeResponseRight.alpha = if (translationX > 0) progress else 0f
        // The filter is at most half opaque, reached from the threshold on.
        binding.colorFilter.alpha = progress / 2
    }

    fun swipeLeft() = swipe(SwipeState.SWIPING_LEFT)

    fun swipeRight() = swipe(SwipeState.SWIPING_RIGHT)

    private fun swipe(swipeState: SwipeState) {
        // A second swipe call during a fly-out would start a second animator.
        if (swiping) return
        // With no listener, the swipe goes ahead; only an explicit false from canSwipe sends the
        // card back.
        if (cardListener?.canSwipe(this, swipeState) == false) {
            moveBack()
            return
        }
        swiping = true
        val targetX = Ref.FloatRef()
        // 1.5 widths takes the card fully off screen; for 900 px that is ±1350.
        targetX.element = (if (swipeState == SwipeState.SWIPING_RIGHT) 1.5f else -1.5f) * cardWidth()
        ObjectAnimator.ofFloat(this, View.TRANSLATION_X, targetX.element).apply {
            duration = FLY_OUT_DURATION
            // Passing the difference to cardMove makes rotation and icons follow each animated
            // frame.
            addUpdateListener { cardMove((it.animatedValue as Float) - translationX) }
            addListener(CardContainerAnimationListener(targetX, this@CardContainer))
            start()
        }
    }

    /**
     * A move back leaves swiping unset and tells the listener nothing.
     */
    private fun moveBack() {
        ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = MOVE_BACK_DURATION
            addUpdateListener { cardMove((it.animatedValue as Float) - translationX) }
            start()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                lastX = ev.rawX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Only a mostly horizontal move is taken from the card content.
                val dx = abs(ev.rawX - downX)
                if (!blockMove && !swiping && dx > touchSlop && dx > abs(ev.rawY - downY)) {
                    dragging = true
                    lastX = ev.rawX
                    // From here on, the parent cannot take the rest of this gesture away from the
                    // card.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returning true sends ACTION_CANCEL to the card content, and the rest of the gesture
        // comes to onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN means no more events of that gesture reach this view.
        if (blockMove || swiping) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                lastX = event.rawX
                // True on ACTION_DOWN is needed to receive the later moves of the gesture.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                // Only the movement since the last event is added, so the card follows the finger
                // without jumps.
                cardMove(event.rawX - lastX)
                lastX = event.rawX
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                when {
                    // A cancelled gesture always returns the card, even past the threshold.
                    event.actionMasked == MotionEvent.ACTION_CANCEL -> moveBack()
                    // Strictly past a third of the width: on a 900 px card, 300 px exactly goes
                    // back.
                    translationX > swipeThreshold() -> swipe(SwipeState.SWIPING_RIGHT)
                    translationX < -swipeThreshold() -> swipe(SwipeState.SWIPING_LEFT)
                    else -> moveBack()
                }
            }
        }
        return true
    }

    /**
     * Before layout, width is 0; the screen width keeps the threshold and rotation from dividing
     * by 0.
     */
    private fun cardWidth(): Float = (if (width > 0) width else resources.displayMetrics.widthPixels).toFloat()

    private fun swipeThreshold(): Float = cardWidth() / 3

    companion object {
        private const val MAX_ROTATION = 15f
        private const val FLY_OUT_DURATION = 300L
        private const val MOVE_BACK_DURATION = 200L
    }
}
