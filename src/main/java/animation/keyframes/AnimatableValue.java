package animation.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Source of keyframes for one property; K is the keyframe value type, A the type the animation
 * yields.
 */
public interface AnimatableValue<K, A>
{
    BaseKeyframeAnimation<K, A> createAnimation();
    /**
     * Implementations may throw instead of returning a list, as AnimatableSplitDimensionPathValue does.
     */
    List<Keyframe<K>> getKeyframes();
    boolean isStatic();
}
