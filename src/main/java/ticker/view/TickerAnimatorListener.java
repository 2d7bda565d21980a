/*
 * Drives a TickerView from a ValueAnimator: on each frame it hands the animated fraction to the
 * view's r field, calls the view's a method, then invalidates it.
 */
package ticker.view;

import android.animation.ValueAnimator;

import com.robinhood.ticker.TickerView;

public final class TickerAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final TickerView ticker;

    public TickerAnimatorListener(TickerView ticker)
    {
        this.ticker = ticker;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        ticker.r.e(animation.getAnimatedFraction());
        ticker.a();
        // Invalidating last ensures the redraw happens after both calls above have run.
        ticker.invalidate();
    }
}
