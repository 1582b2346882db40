/*
 * Builds one path from the current value of a shape animation, applies the trim paths gathered
 * from earlier contents, and asks the drawable to redraw whenever the shape or a trim changes. The
 * constructor registers the shape animation with the layer and subscribes to it. setContents
 * splits the preceding contents into trim paths, which go into trimPaths and get this object as a
 * listener, and modifiers, which are handed to the shape animation. getPath reuses the cached path
 * while pathValid holds, and onPathChanged clears that flag so the next call rebuilds it.
 */
package drawing.shape;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import animation.CompositionDrawable;
import keyframe.KeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeModel;

/**
 * This takes in a list of {@link ModifierContent} and a list of
 * {@link TrimPathContent} and generates a single {@link Path}.
 */
public final class CompoundPathContent implements PathContent, KeyframeAnimation.AnimationListener {
    public final CompositionDrawable drawable;
    public final ShapeKeyframeAnimation shapeAnimation;

    public final Path path = new Path();
    public final TrimPathList trimPaths = new TrimPathList(0);

    /**
     * Cache flag: set only by getPath after a rebuild and cleared by onPathChanged, so while it is
     * true getPath returns path untouched.
     */
    public boolean pathValid;

    public CompoundPathContent(CompositionDrawable drawable, BaseLayer layer, ShapeModel shapeModel) {
        this.hidden = shapeModel.hidden;
        this.drawable = drawable;
        shapeAnimation = new ShapeKeyframeAnimation((List) shapeModel.shapeValue.keyframes);
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public final void onPathChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no ModifierContent precedes this shape, so the animation then gets null
        // modifiers rather than an empty list.
        List<ModifierContent> pathContents = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // only trim paths of type 1 are applied to this path
                if (trimPath.type == 1) {
                    trimPaths.contents.add(trimPath);
                    trimPath.addListener(this);
                    continue;
                }
            }
            if (content instanceof ModifierContent) {
                if (pathContents == null) {
                    pathContents = new ArrayList<>();
                }
                pathContents.add((ModifierContent) content);
            }
        }
        // Replaces any modifiers set by an earlier call instead of adding to them.
        shapeAnimation.modifiers = pathContents;
    }

    public final boolean hidden;

    @Override
    public final Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();


        // A hidden shape is cached as the empty path left by reset, so later calls skip all work.
        if (hidden) {
            pathValid = true;
            return path;
        }



        Path animPath = (Path) shapeAnimation.getValue();
        // Returns the reset, empty path without setting pathValid, so the next call tries the
        // animation again.
        if (animPath == null) return path;

        // Copies the animation's path into the owned path, so the fill type and trims below change
        // this copy only.
        path.set(animPath);

        path.setFillType(Path.FillType.EVEN_ODD);


        // applies the collected trim paths
        trimPaths.apply(path);



        pathValid = true;
        return path;
    }
}
