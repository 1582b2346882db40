package accessibility;

import android.view.View;

/**
 * The accessibility properties that views have from API 30.
 */
public final class Api30Accessibility {

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }
}
