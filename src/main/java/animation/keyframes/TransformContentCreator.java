package animation.keyframes;

import android.graphics.PointF;

import com.airbnb.lottie.h;
import com.airbnb.lottie.v_2;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Holds the animatable parts of a transform; any part may be null, since the no-argument
 * constructor leaves all of them null.
 */
public final class TransformContentCreator
        implements ContentModel
{
    public final AnimatablePathValue anchorProperty;
    public final AnimatableValue<PointF, PointF> positionValue;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean autoOrient = false;
    public final KeyframeValueFactory scaleValue;
    public final SingleKeyframeFactory rotationValue;
    public final KeyframeValueFactory opacityValue;
    public final SingleKeyframeFactory startOpacity;
    public final SingleKeyframeFactory endOpacity;
    public final SingleKeyframeFactory skew;
    public final SingleKeyframeFactory skewAngle;

    public TransformContentCreator()
    {
        this(null, null, null, null, null, null, null, null, null);
    }

    public TransformContentCreator(AnimatablePathValue anchorProperty, AnimatableValue<PointF, PointF> positionValue, KeyframeValueFactory scaleValue, SingleKeyframeFactory rotationValue, KeyframeValueFactory opacityValue, SingleKeyframeFactory startOpacity, 
            SingleKeyframeFactory endOpacity, SingleKeyframeFactory skew, SingleKeyframeFactory skewAngle)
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
        // Always returns null, so callers must cope with no content for this model.
        return null;
    }
}
