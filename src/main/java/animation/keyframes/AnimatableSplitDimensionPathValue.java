/*
 * Animates a point as two independent float values. Each axis builds its own float animation, and
 * a SplitDimensionPathKeyframeAnimation merges the two into PointF results.
 */
package animation.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF>
{
    public final AnimatableFloatValue xValue;
    public final AnimatableFloatValue yValue;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue)
    {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation()
    {
        // Each call builds two fresh axis animations; if xValue or yValue is null, this throws a
        // NullPointerException.
        return new SplitDimensionPathKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes()
    {
        // A split path has no single keyframe list, so callers must use createAnimation instead of
        // this method.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic()
    {
        // The value is static only when both axes are; if x is not static, y is never checked.
        return xValue.isStatic() && yValue.isStatic();
    }
}
