/*
 * Stores keyframe data with an integer type code. When createAnimation is called, it maps that
 * code to an animation class and an index, and passes both along with the data list.
 */
package animation.keyframes;

import R.TrackedValues;
import animators.IndexedKeyframeAnimation;
import animators.IndexedValueAnimation;
import animators.ListKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public final class KeyframeValueFactory extends TrackedValues
{
	/**
	 * Set once by the constructor; codes 0 to 5 select specific animations, and any other value
	 * uses the default branch.
	 */
	public final int type;

	// Picks the animation implementation by the value type code.
	@Override
	public final BaseKeyframeAnimation createAnimation()
	{
		// For example, type 3 builds IndexedValueAnimation(1, data), while type 9 or -1 reaches
		// the default and builds IndexedKeyframeAnimation(2, data).
		switch(type)
		{
			case 0:
                return new IndexedKeyframeAnimation(0, (List) data);
            case 1:
                return new IndexedValueAnimation(0, (List) data);
            case 2:
                return new IndexedKeyframeAnimation(1, (List) data);
            case 3:
                return new IndexedValueAnimation(1, (List) data);
            case 4:
                return new IndexedValueAnimation(2, (List) data);
            case 5:
                return new ListKeyframeAnimation((List) data);
            default:
                return new IndexedKeyframeAnimation(2, (List) data);
        }
    }

    public KeyframeValueFactory(int i, List list)
    {
		// The base class always receives 1, whatever the code; the type code is kept only in type.
		super(1, list);
		type = i;
	}
}
