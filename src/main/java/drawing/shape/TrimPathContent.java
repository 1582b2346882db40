/*
 * Holds the animated start, end and offset of a trim and passes their change notifications on to
 * registered listeners, such as a compound path that applies the trim. The constructor registers
 * all three animations with the layer and subscribes to each one.
 */
package drawing.shape;

import java.util.ArrayList;
import java.util.List;

import keyframe.FloatKeyframeAnimation;
import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import model.TrimPathModel;

public final class TrimPathContent implements Content, KeyframeAnimation.AnimationListener {
    /**
     * Notified in the order they were added; the same listener added twice is notified twice.
     */
    public final ArrayList<KeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final int type;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;
    public final boolean hidden;

    public TrimPathContent(BaseLayer layer, TrimPathModel trimPath) {
        this.hidden = trimPath.hidden;
        this.type = trimPath.type;
        this.startAnimation = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        this.endAnimation = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        this.offsetAnimation = (FloatKeyframeAnimation) trimPath.offset.createAnimation();
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public final void onPathChanged() {
        // Any change to start, end or offset arrives here and is forwarded, so each listener
        // rebuilds its path.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPathChanged();
        }
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public final void addListener(KeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
