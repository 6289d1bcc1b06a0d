/*
 * Robolectric checks of RequestHelper's tint role against the app theme. They cover which color
 * state list each appcompat drawable gets, how the switch thumb builds its disabled color, how
 * button lists blend a highlight over a base color, how a color filter is applied, and how the
 * rating star layer drawable is put together.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ContextThemeWrapper;

import com.globalseaways.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TintTest {
    /**
     * A state set lacking state_enabled, so it matches each list's disabled entry.
     */
    private static final int[] DISABLED = ThemeColors.DISABLED_STATE_SET;
    // A view that is enabled carries state_enabled, else the disabled entry matches first.
    private static final int[] PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    private static final int[] CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final RequestHelper tints = new RequestHelper();

    @Test
    public void eachGroupGetsItsList() {
        // Pairs a drawable with the color list resource expected for it; both spinner drawables
        // map to the same list.
        int[][] resourceLists = {{R.drawable.abc_edit_text_material, R.color.abc_tint_edittext},
                {R.drawable.abc_switch_track_mtrl_alpha, R.color.abc_tint_switch_track},
                {R.drawable.abc_textfield_search_material, R.color.abc_tint_default},
                {R.drawable.abc_btn_radio_material_anim, R.color.abc_tint_btn_checkable},
                {R.drawable.abc_seekbar_thumb_material, R.color.abc_tint_seek_thumb},
                {R.drawable.abc_spinner_mtrl_am_alpha, R.color.abc_tint_spinner},
                {R.drawable.abc_spinner_textfield_background_material, R.color.abc_tint_spinner}};
        for (int[] pair : resourceLists) {
            // Compared by toString, since ColorStateList does not override equals.
            assertEquals(context.getColorStateList(pair[1]).toString(), tints.getTintList(context, pair[0]).toString());
        }
        // Menu icons get a list whose default color is 0xFF757575 under this theme.
        assertEquals(0xFF757575, tints.getTintList(context, R.drawable.abc_ic_menu_cut_mtrl_alpha).getDefaultColor());
        // A drawable outside every group gets null, not an empty list.
        assertNull(tints.getTintList(context, R.drawable.abc_star_black_48dp));
    }

    @Test
    public void switchThumbTakesDisabledFromStatefulListOrDisabledAlpha() {
        ColorStateList stateful = tints.getTintList(context, R.drawable.abc_switch_thumb_material);
        // AppTheme gives a stateful thumb list, so its own disabled entry, 0xFFBDBDBD, is used as
        // is.
        assertEquals(0xFFBDBDBD, stateful.getColorForState(DISABLED, 0));
        assertEquals(0xFF3F51B5, stateful.getColorForState(CHECKED, 0));
        assertEquals(0xFFFAFAFA, stateful.getDefaultColor());

        // PlainThumb gives a non-stateful thumb color, so the disabled color goes through
        // disabledAlpha instead.
        Context plainTheme = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_PlainThumb);
        ColorStateList plain = tints.getTintList(plainTheme, R.drawable.abc_switch_thumb_material);
        // disabledAlpha 0.26 of 0xFF rounds to 0x42.
        assertEquals(0x42F1F1F1, plain.getColorForState(DISABLED, 0));
        assertEquals(0xFF3F51B5, plain.getColorForState(CHECKED, 0));
        assertEquals(0xFFF1F1F1, plain.getDefaultColor());
    }

    @Test
    public void buttonsCompositeHighlightOverBase() {
        ColorStateList colored = tints.getTintList(context, R.drawable.abc_btn_colored_material);
        assertEquals(0xFFFF4081, colored.getDefaultColor());
        // Each channel is scaled by 224/255, as when the 0x1F000000 seen on the borderless pressed
        // state is drawn over an opaque color: 0xFF to 0xE0, 0x40 to 0x38, 0x81 to 0x71.
        assertEquals(0xFFE03871, colored.getColorForState(PRESSED, 0));
        // Disabled keeps the default button color 0xFFD6D7D7 with alpha 0x42, the disabledAlpha
        // scaling traced in ThemeColors.
        assertEquals(0x42D6D7D7, colored.getColorForState(DISABLED, 0));
        assertEquals(0xFFD6D7D7, tints.getTintList(context, R.drawable.abc_btn_default_mtrl_shape).getDefaultColor());
        ColorStateList borderless = tints.getTintList(context, R.drawable.abc_btn_borderless_material);
        assertEquals(0x1F000000, borderless.getColorForState(PRESSED, 0));
        // Borderless has a transparent base, so pressed shows the highlight alone.
        assertEquals(0, borderless.getDefaultColor());
    }

    @Test
    public void colorFilterGoesOnMutatedDrawable() {
        Drawable tinted = context.getDrawable(R.drawable.abc_ic_menu_copy_mtrl_am_alpha);
        // A null mode falls back to SRC_IN, TintFilters' default mode.
        RequestHelper.setPorterDuffColorFilter(tinted, 0xFF00FF00, null);
        assertEquals(new PorterDuffColorFilter(0xFF00FF00, PorterDuff.Mode.SRC_IN), tinted.getColorFilter());
        RequestHelper.setPorterDuffColorFilter(tinted, 0xFF00FF00, PorterDuff.Mode.MULTIPLY);
        assertEquals(new PorterDuffColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY), tinted.getColorFilter());
        // A freshly loaded drawable of the same resource has no filter, so the filter did not
        // reach state shared between drawables.
        assertNull(context.getDrawable(R.drawable.abc_ic_menu_copy_mtrl_am_alpha).getColorFilter());
    }

    @Test
    public void starLayersAreIdentifiedAndProgressTiles() {
        // Layer size comes from the dimen resource passed last.
        LayerDrawable stars = RequestHelper.buildStarLayerDrawable(new DrawableLoader(), context,
                android.R.dimen.app_icon_size);
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        assertEquals(3, stars.getNumberOfLayers());
        // Layers run background, secondaryProgress, progress, each also findable by its platform
        // id.
        assertSame(stars.getDrawable(0), stars.findDrawableByLayerId(android.R.id.background));
        assertSame(stars.getDrawable(1), stars.findDrawableByLayerId(android.R.id.secondaryProgress));
        BitmapDrawable progress = (BitmapDrawable) stars.findDrawableByLayerId(android.R.id.progress);
        assertSame(stars.getDrawable(2), progress);
        // The progress bitmap repeats along x, and the bitmaps are one dimen size wide and tall.
        assertEquals(Shader.TileMode.REPEAT, progress.getTileModeX());
        assertEquals(size, progress.getBitmap().getWidth());
        assertEquals(size, ((BitmapDrawable) stars.getDrawable(1)).getBitmap().getHeight());
    }
}
