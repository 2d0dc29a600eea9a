// Stand-in for Android Simple Tooltip (io.github.douglasjunior.androidSimpleTooltip): a tooltip built
// from a content layout, its text put in the given TextView, shown in a PopupWindow beside the
// anchor view (above for Gravity.TOP, below for BOTTOM, at the side for START/END/LEFT/RIGHT).
// No arrow and no dimmed overlay are drawn, so modal(true) is refused.
package io.github.douglasjunior.androidSimpleTooltip;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final View anchorView;
    private final int gravity;
    private final boolean animated;
    private final long animationDuration;
    private final float animationPadding;
    private final View contentView;
    private final PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        if (builder.anchorView == null) {
            throw new IllegalArgumentException("Anchor view not specified.");
        }
        if (builder.modal) {
            throw new UnsupportedOperationException("The SimpleTooltip stand-in has no modal overlay.");
        }
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        animated = builder.animated;
        animationDuration = builder.animationDuration;
        animationPadding = builder.animationPadding;

        if (builder.contentLayout != 0) {
            contentView = LayoutInflater.from(builder.context).inflate(builder.contentLayout, null, false);
        } else {
            contentView = new TextView(builder.context);
        }
        TextView textView = findTextView(builder.textViewId == 0 ? contentView : contentView.findViewById(builder.textViewId));
        if (textView == null) {
            throw new IllegalArgumentException("The tooltip's content view holds no TextView for the text.");
        }
        textView.setText(builder.text);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        final boolean dismissOnInside = builder.dismissOnInsideTouch;
        final boolean dismissOnOutside = builder.dismissOnOutsideTouch;
        popupWindow.setTouchInterceptor((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_OUTSIDE && dismissOnOutside)
                    || (event.getAction() == MotionEvent.ACTION_UP && dismissOnInside)) {
                dismiss();
            }
            return false;
        });
    }

    /** The view itself if it is a TextView, else the first TextView inside it. */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view of the tooltip's content layout. */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** Shows the tooltip once the anchor is laid out in its window. */
    public void show() {
        anchorView.post(() -> {
            if (anchorView.getWindowToken() == null || popupWindow.isShowing()) {
                return;
            }
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = contentView.getMeasuredWidth();
            int height = contentView.getMeasuredHeight();
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int centreX = location[0] + (anchorView.getWidth() - width) / 2;
            int centreY = location[1] + (anchorView.getHeight() - height) / 2;
            int x = centreX;
            int y = centreY;
            String axis = "translationY";
            float bounce = animationPadding;
            // The tooltip sits flush against the anchor's edge, whereas the library leaves its
            // margin (and the arrow) between them.
            switch (gravity) {
                case Gravity.TOP:
                    y = location[1] - height;
                    bounce = -animationPadding;
                    break;
                case Gravity.BOTTOM:
                    y = location[1] + anchorView.getHeight();
                    break;
                case Gravity.START:
                case Gravity.LEFT:
                    x = location[0] - width;
                    axis = "translationX";
                    bounce = -animationPadding;
                    break;
                case Gravity.END:
                case Gravity.RIGHT:
                    x = location[0] + anchorView.getWidth();
                    axis = "translationX";
                    break;
                default:
                    break;
            }
            popupWindow.showAtLocation(anchorView.getRootView(), Gravity.NO_GRAVITY, x, y);
            if (animated) {
                // A few bounces away from the anchor and back (the library bounces for as long as
                // the tooltip is up); it ends where it started.
                ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, axis, 0f, bounce);
                animator.setDuration(animationDuration);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.setRepeatCount(3);
                animator.start();
            }
        });
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {

        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean modal;
        private boolean animated;
        private long animationDuration = 800;
        /**
         * Stays zero unless animationPadding is called, so animated(true) alone runs an animation
         * that moves nothing; the library falls back to a padding from its own resources.
         */
        private float animationPadding;
        private int contentLayout;
        private int textViewId;
        private boolean focusable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Gravity.TOP, BOTTOM, START, END, LEFT or RIGHT of the anchor. */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder animationDuration(long animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }

        /** How far, in pixels, the animation moves the tooltip. */
        public Builder animationPadding(float animationPadding) {
            this.animationPadding = animationPadding;
            return this;
        }

        /** The tooltip's layout and the id of the TextView in it that shows the text. */
        public Builder contentView(int contentLayout, int textViewId) {
            this.contentLayout = contentLayout;
            this.textViewId = textViewId;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
