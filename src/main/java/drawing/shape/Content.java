package drawing.shape;

import java.util.List;

/**
 * A piece of a shape layer. It is told which contents come before and after it in its group.
 */
public interface Content {

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
