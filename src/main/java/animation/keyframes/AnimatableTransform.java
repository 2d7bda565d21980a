/*
 * Bundles the animatable values of a transform; all of them are fixed in the constructor except
 * autoOrient, which stays mutable. As a content model it produces nothing, because toContent
 * returns null.
 */
package animation.keyframes;

import android.graphics.PointF;

import com.airbnb.lottie.h;
import com.airbnb.lottie.v_2;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class AnimatableTransform
        implements ContentModel
{
    public final AnimatablePathValue anchorProperty;
    public final AnimatableValue<PointF, PointF> positionValue;
    /**
     * Starts false and is the only field that can change after construction.
     */
    public boolean autoOrient = false;
    /**
     * Scale and opacity are KeyframeValueFactory values, so their animation class depends on that
     * factory's type code, not on a fixed float animation.
     */
    public final KeyframeValueFactory scaleValue;
    public final AnimatableFloatValue rotationValue;
    public final KeyframeValueFactory opacityValue;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;

    /**
     * Every value here is null, so code reading these fields on such an instance must handle null.
     */
    public AnimatableTransform()
    {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are stored exactly as given, without null checks.
     */
    public AnimatableTransform(AnimatablePathValue anchorProperty, AnimatableValue<PointF, PointF> positionValue, KeyframeValueFactory scaleValue, AnimatableFloatValue rotationValue, KeyframeValueFactory opacityValue, AnimatableFloatValue startOpacity, 
            AnimatableFloatValue endOpacity, AnimatableFloatValue skew, AnimatableFloatValue skewAngle)
    {
        this.anchorProperty = anchorProperty;
        this.positionValue = positionValue;
        this.scaleValue = scaleValue;
        this.rotationValue = rotationValue;
        this.opacityValue = opacityValue;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public final Content toContent(v_2 drawable, h composition, BaseLayer layer)
    {
        // Always null, so callers converting models to content get nothing for a transform.
        return null;
    }
}
