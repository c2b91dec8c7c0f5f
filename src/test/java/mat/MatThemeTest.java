/*
 * Checks lookups of colours and fonts by key in the shared theme, and the fallbacks for keys it
 * lacks: magenta (255, 0, 255) for colours and plain Arial 16 for fonts. getInstance returns one
 * shared theme. The colour map test therefore saves every default colour it can change and
 * restores them afterwards, so that other tests still see the defaults.
 */
package mat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MatThemeTest {

    @Test
    void coloursAndFontsByKeyWithErrorFallbacks() {
        MatTheme theme = MatTheme.getInstance();
        Color error = new Color(255, 0, 255);
        assertEquals(new Color(63, 81, 181), theme.get("primary"));
        // warn.depressed is a translucent colour with alpha 52.
        assertEquals(new Color(244, 67, 54, 52), theme.get("warn.depressed"));
        assertEquals(error, theme.get("unknown"));
        assertEquals(error, theme.get(""));
        // Empty and null keys give the same fallback as an unknown key.
        assertEquals(error, theme.get(null));

        assertEquals(new Font("Arial", Font.BOLD, 12), theme.getFont("small.bold"));
        Font errorFont = new Font("Arial", Font.PLAIN, 16);
        assertEquals(errorFont, theme.getFont("huge"));
        assertEquals(errorFont, theme.getFont(""));
    }

    @Test
    void setColorMapReplacesTheColours() {
        MatTheme theme = MatTheme.getInstance();
        // The default colours are kept by key, to be put back for the other tests.
        Map<String, Color> defaults = new HashMap<>();
        // The saved keys are four plain colours plus six variants for each of five colour names,
        // 34 entries in all.
        for (String key : new String[] {"normalTextColor", "altTextColor", "border", "background"}) {
            defaults.put(key, theme.get(key));
        }
        for (String name : new String[] {"base", "baseAlt", "primary", "accent", "warn"}) {
            for (String suffix : new String[] {"", ".depressed", ".focus", ".hover", ".textColor", ".textColor.hover"}) {
                defaults.put(name + suffix, theme.get(name + suffix));
            }
        }

        Map<String, Color> colours = new HashMap<>();
        colours.put("primary", Color.GREEN);
        // The new map replaces the whole colour set. That is why accent, which the map lacks,
        // falls back to magenta.
        theme.setColorMap(colours);
        try {
            assertEquals(Color.GREEN, theme.get("primary"));
            assertEquals(new Color(255, 0, 255), theme.get("accent"));
        } finally {
            // The restore sits in finally, so a failed assertion cannot leave the shared theme
            // with only a green primary.
            theme.setColorMap(defaults);
        }
    }
}
