package animation.keyframes;

import android.graphics.PointF;

import com.airbnb.lottie.h;
import com.airbnb.lottie.v_2;

import content.Content;
import contentmodel.ContentCreator;
import layer.ContentLayer;
import properties.AnchorValue;

/**
 * Holds the animatable parts of a transform; any part may be null, since the no-argument
 * constructor leaves all of them null.
 */
public final class TransformContentCreator
        implements ContentCreator
{
    public final AnchorValue anchorProperty;
    public final AnimatableValue<PointF, PointF> positionValue;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean isDirty = false;
    public final KeyframeValueFactory scaleValue;
    public final SingleKeyframeFactory rotationValue;
    public final KeyframeValueFactory opacityValue;
    public final SingleKeyframeFactory skewValue;
    public final SingleKeyframeFactory skewAxisValue;
    public final SingleKeyframeFactory startOpacity;
    public final SingleKeyframeFactory endOpacity;

    public TransformContentCreator()
    {
        this(null, null, null, null, null, null, null, null, null);
    }

    public TransformContentCreator(AnchorValue anchorProperty, AnimatableValue<PointF, PointF> positionValue, KeyframeValueFactory scaleValue, SingleKeyframeFactory rotationValue, KeyframeValueFactory opacityValue, SingleKeyframeFactory skewValue, 
            SingleKeyframeFactory skewAxisValue, SingleKeyframeFactory startOpacity, SingleKeyframeFactory endOpacity)
    {
        this.anchorProperty = anchorProperty;
        this.positionValue = positionValue;
        this.scaleValue = scaleValue;
        this.rotationValue = rotationValue;
        this.opacityValue = opacityValue;
        this.skewValue = skewValue;
        this.skewAxisValue = skewAxisValue;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final Content createContent(v_2 target, h source, ContentLayer layer)
    {
        // Always returns null, so callers must cope with no content for this model.
        return null;
    }
}
