/*
 * Reads and writes one accessibility property of a view, choosing the path by platform level. From
 * frameworkMinSdk on, the subclass's getValue and setValue reach the framework. Below that level,
 * the value lives in the view tag tagId. A tag write happens only when valuesDiffer reports a
 * change, and then, if accessibility is enabled, a window-content-changed event carrying
 * contentChangeType is sent so services re-read the view.
 */
package accessibility;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * An accessibility property of a view: from frameworkMinSdk the view's own, below it kept in a
 * view tag, with accessibility services told when it changes.
 */
public abstract class TaggedViewProperty {
    public final int tagId;
    public final Class<?> type;
    public final int contentChangeType;
    public final int frameworkMinSdk;

    public TaggedViewProperty(int tagId, Class<?> type, int contentChangeType, int frameworkMinSdk) {
        this.tagId = tagId;
        this.type = type;
        this.contentChangeType = contentChangeType;
        this.frameworkMinSdk = frameworkMinSdk;
    }

    public Object get(View view) {
        if (Build.VERSION.SDK_INT >= frameworkMinSdk) {
            return getValue(view);
        }
        // A tag holding some other type reads as null rather than failing later in a cast.
        Object value = view.getTag(tagId);
        return type.isInstance(value) ? value : null;
    }

    public void set(View view, Object value) {
        if (Build.VERSION.SDK_INT >= frameworkMinSdk) {
            setValue(view, value);
        } else if (valuesDiffer(get(view), value)) {
            view.setTag(tagId, value);
            AccessibilityManager manager =
                    (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (manager.isEnabled()) {
                AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
                event.setContentChangeTypes(contentChangeType);
                view.sendAccessibilityEventUnchecked(event);
            }
        }
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public abstract boolean valuesDiffer(Object value1, Object value2);

    /**
     * A null Boolean counts as false.
     */
    public static boolean booleansEqual(Boolean value1, Boolean value2) {
        // Example: null and FALSE both collapse to false, so they compare equal, while null and
        // TRUE differ.
        return (value1 != null && value1) == (value2 != null && value2);
    }
}
