package animation.keyframes;

import R.TrackedValues;
import animators.SingleKeyframeAnimation;

import java.util.List;

/**
 * Wraps a single value source; createAnimation casts data to List on every call, so data must hold
 * a list.
 */
public final class SingleKeyframeFactory extends TrackedValues
{
    @Override
    public final SingleKeyframeAnimation createAnimation()
    {
        return new SingleKeyframeAnimation((List) data);
    }

    // Not usable: always fails.
    public SingleKeyframeFactory()
    {
        super(0);
        throw null;
    }

    public SingleKeyframeFactory(int i, Object obj)
    {
        super(i, obj);
    }
}
