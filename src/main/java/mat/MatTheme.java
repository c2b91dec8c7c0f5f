/*
 * Supplies one shared set of named colors and fonts for the Mat components; the set is created on
 * the first getInstance call and both maps are filled with defaults at that point. Callers pass a
 * key such as "primary.hover" and get the matching value. A missing, null or empty key never
 * yields null: it falls back to a fixed error color or font. setColorMap replaces the whole color
 * map for every later get call, and the font map has no setter.
 */
package mat;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * Theme object that should be used for styling Mat Design objects.
 * <p>The styling for a default theme can also be found in this class</p>
 * <p>The defaults can be overridden by using <code>setColorMap</code> to replace the map of all colors.</p>
 */
public class MatTheme {

    /**
     * Fully transparent black with alpha 0; components use it where nothing should be painted,
     * such as the background of a text-only button or its depressed state.
     */
    public static final Color NO_COLOR = new Color(0, 0, 0, 0);

    /**
     * Returned by get for any key that has no color, in place of null.
     */
    private static final Color ERROR_COLOR = new Color(255, 0, 255);

    private static final Font ERROR_FONT = new Font("Arial", Font.PLAIN, 16);

    /**
     * Created by the first getInstance call and returned to every later caller.
     */
    private static MatTheme instance;

    /**
     * Built from the defaults when the instance is constructed, and replaced as a whole by
     * setColorMap.
     */
    private Map<String, Color> colorMap = this.getDefaultMap();

    private Map<String, Font> fontMap = this.getDefaultFontMap();

    /**
     * Private, so the only instance comes through getInstance.
     */
    private MatTheme() {
    }

    /**
     * Gets instance of MatTheme
     * @return instance of MatTheme
     */
    public static MatTheme getInstance() {
        if (MatTheme.instance == null) {
            MatTheme.instance = new MatTheme();
        }

        return MatTheme.instance;
    }

    /**
     * A null key, an empty key, an absent key and a key mapped to null all return ERROR_COLOR, so
     * callers can use the result without a null check.
     */
    public Color get(String property) {
        if (property == null || property.length() == 0) {
            return MatTheme.ERROR_COLOR;
        }

        final Color c = this.colorMap.get(property);

        return c != null ? c : MatTheme.ERROR_COLOR;
    }

    /**
     * Uses the same fallback rules as get, with ERROR_FONT in place of the error color.
     */
    public Font getFont(String property) {
        if (property == null || property.length() == 0) {
            return MatTheme.ERROR_FONT;
        }

        final Font font = this.fontMap.get(property);

        return font != null ? font : MatTheme.ERROR_FONT;
    }

    /**
     * The caller's map object is stored directly, so later changes to it show up in get. Defaults
     * are not merged in, so any key missing from the new map resolves to ERROR_COLOR.
     */
    public void setColorMap(Map<String, Color> colorMap) {
        this.colorMap = colorMap;
    }

    /**
     * Holds 16 and 12 point fonts, each plain and bold; "normal" has the same family, style and
     * size as ERROR_FONT.
     */
    private Map<String, Font> getDefaultFontMap() {
        final Map<String, Font> map = new HashMap<>();
        map.put("normal", new Font("Arial", Font.PLAIN, 16));
        map.put("normal.bold", new Font("Arial", Font.BOLD, 16));
        map.put("small", new Font("Arial", Font.PLAIN, 12));
        map.put("small.bold", new Font("Arial", Font.BOLD, 12));
        return map;
    }

    /**
     * Keys are a palette name (base, baseAlt, primary, accent, warn), optionally followed by
     * .depressed, .focus, .hover, .textColor or .textColor.hover; components build keys by adding
     * these suffixes to a theme name.
     */
    private Map<String, Color> getDefaultMap() {
        final Map<String, Color> themeMap = new HashMap<>();

        themeMap.put("normalTextColor", new Color(0, 0, 0, 222));
        themeMap.put("altTextColor", new Color(0, 0, 0, 138));
        // Alpha is (int) (.10 * 255): 25.5 truncates to 25.
        themeMap.put("border", new Color(0, 0, 0, (int) (.10 * 255)));
        themeMap.put("background", new Color(250, 250, 250));

        // Base
        themeMap.put("base", Color.BLACK);
        themeMap.put("base.depressed", new Color(0, 0, 0, 80));
        themeMap.put("base.focus", new Color(0, 0, 0, 50));
        themeMap.put("base.hover", new Color(0, 0, 0, (int) (0.10 * 255)));
        themeMap.put("base.textColor", Color.WHITE);
        // 0.14 * 255 = 35.7, which truncates to alpha 35.
        themeMap.put("base.textColor.hover", new Color(255, 255, 255, (int) (0.14 * 255)));

        // Base alt
        themeMap.put("baseAlt", Color.WHITE);
        themeMap.put("baseAlt.depressed", new Color(1, 1, 1, 65));
        themeMap.put("baseAlt.focus", new Color(1, 1, 1, (int) (0.14 * 255)));
        // 0.06 * 255 = 15.3, which truncates to alpha 15.
        themeMap.put("baseAlt.hover", new Color(1, 1, 1, (int) (0.06 * 255)));
        themeMap.put("baseAlt.textColor", Color.BLACK);
        themeMap.put("baseAlt.textColor.hover", new Color(0, 0, 0, (int) (0.14 * 255)));
        // Primary
        themeMap.put("primary", new Color(63, 81, 181));
        // Each palette's tints keep its base RGB and lower only the alpha: 52 for depressed, 50
        // for focus and 25 for hover.
        themeMap.put("primary.depressed", new Color(63, 81, 181, 52));
        themeMap.put("primary.focus", new Color(63, 81, 181, 50));
        themeMap.put("primary.hover", new Color(63, 81, 181, (int) (255 * 0.10)));
        themeMap.put("primary.textColor", Color.WHITE);
        themeMap.put("primary.textColor.hover", new Color(255, 255, 255, (int) (0.14 * 255)));
        // Accent
        themeMap.put("accent", new Color(255, 64, 129));
        themeMap.put("accent.depressed", new Color(255, 64, 129, 52));
        themeMap.put("accent.focus", new Color(255, 64, 129, 50));
        themeMap.put("accent.hover", new Color(255, 64, 129, (int) (255 * 0.10)));
        themeMap.put("accent.textColor", Color.WHITE);
        themeMap.put("accent.textColor.hover", new Color(255, 255, 255, (int) (0.14 * 255)));
        // Warn
        themeMap.put("warn", new Color(244, 67, 54));
        themeMap.put("warn.depressed", new Color(244, 67, 54, 52));
        themeMap.put("warn.focus", new Color(244, 67, 54, 50));
        themeMap.put("warn.hover", new Color(244, 67, 54, (int) (255 * 0.10)));
        themeMap.put("warn.textColor", Color.WHITE);
        themeMap.put("warn.textColor.hover", new Color(255, 255, 255, (int) (0.14 * 255)));

        return themeMap;
    }

}
