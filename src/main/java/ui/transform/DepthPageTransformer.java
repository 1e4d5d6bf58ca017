/*
 * Animates ViewPager pages so that a page to the right of center fades and shrinks while held in
 * place, and every other position is drawn normally.
 */
package ui.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 深度页面转换器
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {

        // Only positions strictly between 0 and 1 are changed. At 0.5, alpha is 0.5, the page
        // shifts left by half its width against the swipe, and scale is 0.75+0.25*0.5=0.875.
        if (!(position > 0 && position < 1)) {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
            return;
        }

        view.setAlpha(1 - position);
        view.setTranslationX(-position * view.getWidth());
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

}
