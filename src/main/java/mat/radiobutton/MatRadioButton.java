/*
 * A BasicRadioButton that accepts only the themes primary, accent and warn. Every constructor ends
 * in setTheme, which checks the name and then loads the button colour, aura colours and font from
 * MatTheme.
 */
package mat.radiobutton;

import base.components.radiobutton.BasicRadioButton;

import javax.swing.Action;

import mat.MatTheme;

public class MatRadioButton extends BasicRadioButton {

    public static final String PRIMARY = "primary";
    public static final String ACCENT = "accent";
    public static final String WARN = "warn";

    /**
     * With no arguments the button uses the primary theme.
     */
    public MatRadioButton() {
        setTheme(PRIMARY);
    }

    public MatRadioButton(String theme) {
        setTheme(theme);
    }

    public MatRadioButton(String theme, Action a) {
        super(a);
        setTheme(theme);
    }

    public MatRadioButton(String theme, String text) {
        super(text);
        setTheme(theme);
    }

    public MatRadioButton(String theme, String text, boolean selected) {
        super(text, selected);
        setTheme(theme);
    }

    /**
     * For "warn", the button colour comes from key "warn", the selected depressed and focus auras
     * from "warn.focus", and the selected hover aura from "warn.hover". The unselected auras use
     * the same base keys for every theme.
     */
    public void setTheme(String theme) {
        if (!theme.equals(PRIMARY) && !theme.equals(ACCENT) && !theme.equals(WARN)) {
            throw new IllegalArgumentException(theme + " is not a valid theme");
        }
        setButtonColor(MatTheme.getInstance().get(theme));
        setSelectedAuraDepressedColor(MatTheme.getInstance().get(theme + ".focus"));
        setSelectedAuraFocusColor(MatTheme.getInstance().get(theme + ".focus"));
        setSelectedAuraHoverColor(MatTheme.getInstance().get(theme + ".hover"));
        setUnselectedAuraDepressedColor(MatTheme.getInstance().get("base.hover"));
        setUnselectedAuraHoverColor(MatTheme.getInstance().get("baseAlt.hover"));
        setFont(MatTheme.getInstance().getFont("normal"));
    }
}
