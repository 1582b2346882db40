package sticker;

import android.content.Context;

/**
 * A text layer: the text preview drawn into a picture, handled like a sticker but reporting to
 * its own listener.
 */
public class EditingState extends StickerView {
    public OperationListener stateListener;

    public EditingState(Context context) {
        super(context);
    }

    public void setOperationListener(OperationListener stateListener) {
        this.stateListener = stateListener;
    }

    /** A copy of this layer, a little below and to the right of it. */
    public EditingState copy() {
        EditingState copy = new EditingState(getContext());
        copy.setBitmap(bitmap);
        copy.matrix.set(matrix);
        copy.matrix.postTranslate(bitmap.getWidth() / 8f, bitmap.getHeight() / 8f);
        copy.placed = true;
        return copy;
    }

    @Override
    protected void onDeleteTap() {
        if (stateListener != null) stateListener.onRemove(this);
    }

    @Override
    protected void onCopyTap() {
        if (stateListener != null) stateListener.onDuplicate(this);
    }

    @Override
    protected void onSelectTap() {
        if (stateListener != null) stateListener.onSelect(this);
    }

    public interface OperationListener {
        void onRemove(EditingState editingState);

        void onDuplicate(EditingState editingState);

        void onSelect(EditingState editingState);
    }
}
