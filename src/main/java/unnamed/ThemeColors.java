/*
 * Reads a color or a color list for one theme attribute through obtainStyledAttributes, recycling
 * the TypedArray in finally so it goes back even when a read throws. getDisabledThemeAttrColor
 * builds on both: a stateful list answers for the disabled state directly, and otherwise the plain
 * color's alpha is scaled by the theme's disabledAlpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class ThemeColors {
    /**
     * The negated attribute matches any state set lacking state_enabled, so a view without
     * state_enabled picks the list's disabled entry.
     */
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];

    public static int getThemeAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            // Gives null, not an empty list, when the theme leaves the attribute unset.
            return a.hasValue(0) ? a.getColorStateList(0) : null;
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledThemeAttrColor(Context context, int attr) {
        ColorStateList list = getThemeAttrColorStateList(context, attr);
        if (list != null && list.isStateful()) {
            return list.getColorForState(DISABLED_STATE_SET, list.getDefaultColor());
        }
        TypedValue disabledAlpha = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, disabledAlpha, true);
        int color = getThemeAttrColor(context, attr);
        // Keeps the RGB bits and replaces the alpha: 0xFF with disabledAlpha 0.26 gives
        // round(66.3) = 66 = 0x42, so 0xFFF1F1F1 becomes 0x42F1F1F1.
        return Math.round((color >>> 24) * disabledAlpha.getFloat()) << 24 | color & 0xFFFFFF;
    }
}
