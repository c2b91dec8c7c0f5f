/*
 * A BasicCheckbox colored from one of three MatTheme palettes. Each constructor passes its text,
 * action or selection state to the base class and then calls setTheme; the no-argument constructor
 * uses PRIMARY.
 */
package mat.checkbox;

import base.components.checkbox.BasicCheckbox;

import javax.swing.Action;

import mat.MatTheme;

public class MatCheckbox extends BasicCheckbox {

    public static final String PRIMARY = "primary";

    public static final String ACCENT = "accent";

    public static final String WARN = "warn";

    public MatCheckbox() {
        this.setTheme(MatCheckbox.PRIMARY);
    }

    public MatCheckbox(String theme) {
        this.setTheme(theme);
    }

    public MatCheckbox(String theme, Action a) {
        super(a);

        this.setTheme(theme);
    }

    public MatCheckbox(String theme, String text) {
        super(text);

        this.setTheme(theme);
    }

    public MatCheckbox(String theme, String text, boolean selected) {
        super(text, selected);

        this.setTheme(theme);
    }

    /**
     * Only "primary", "accent" and "warn" pass; any other value throws IllegalArgumentException,
     * and null throws NullPointerException from equals. The selected aura uses the palette's
     * .focus tint for both the depressed and focus states, while the unselected aura uses the
     * neutral base tints.
     */
    public void setTheme(String theme) {
        if (!theme.equals(MatCheckbox.PRIMARY) &&
            !theme.equals(MatCheckbox.ACCENT) &&
            !theme.equals(MatCheckbox.WARN)) {
            throw new IllegalArgumentException(theme + " is not a valid theme");
        }

        this.setButtonColor(MatTheme.getInstance().get(theme));
        this.setSelectedAuraDepressedColor(MatTheme.getInstance().get(theme + ".focus"));
        this.setSelectedAuraFocusColor(MatTheme.getInstance().get(theme + ".focus"));
        this.setSelectedAuraHoverColor(MatTheme.getInstance().get(theme + ".hover"));


        this.setUnselectedAuraDepressedColor(MatTheme.getInstance().get("base.hover"));
        this.setUnselectedAuraHoverColor(MatTheme.getInstance().get("baseAlt.hover"));

        this.setFont(MatTheme.getInstance().getFont("normal"));
    }

}
