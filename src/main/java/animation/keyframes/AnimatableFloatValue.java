/*
 * Holds float keyframe data in the inherited data field and wraps it in a FloatKeyframeAnimation
 * on request.
 */
package animation.keyframes;

import R.TrackedValues;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

public final class AnimatableFloatValue extends TrackedValues
{
    @Override
    public final FloatKeyframeAnimation createAnimation()
    {
        // The cast is unchecked, so if data is not a List this throws a ClassCastException.
        return new FloatKeyframeAnimation((List) data);
    }

    // Not usable: always fails.
    public AnimatableFloatValue()
    {
        super(0);
        throw null;
    }

    public AnimatableFloatValue(int i, Object obj)
    {
        super(i, obj);
    }
}
