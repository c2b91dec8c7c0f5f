/*
 * Wraps a BasicButton in a transparent panel that paints a shadow behind it, and styles the button
 * from MatTheme according to a MatButtonType and a theme name. The constructor builds the inner
 * button with mouse overrides that deepen the shadow on hover for the RAISED, FAB and MINI_FAB
 * types. It then calls setStyle, which reads theme colors and passes them to the button, its
 * ripple and the shadow. Listener and text calls go straight to the inner button, and paint draws
 * the shadow first so the button is painted over it.
 */
package mat.button;

import base.BaseConstants;
import base.components.button.BasicButton;
import base.core.ripple.RippleEffect;
import base.core.shadow.ShadowEffect;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import mat.MatTheme;

public class MatButton extends JPanel {

    /**
     * Each theme constant is a MatTheme palette key prefix; BASIC maps to "baseAlt".
     */
    public static final String BASIC = "baseAlt";

    public static final String PRIMARY = "primary";

    public static final String ACCENT = "accent";

    public static final String WARN = "warn";

    private final BasicButton button;

    private final ShadowEffect shadowEffect;

    /**
     * Kept so that setTheme can restyle the button with the same type; only the constructor
     * assigns it.
     */
    private MatButtonType type;

    public MatButton(String text, MatButtonType buttonType, String theme) {
        super(new BorderLayout());

        this.type = buttonType;
        this.button = new BasicButton(text) {
            @Override
            public void mouseEntered(MouseEvent e) {
                // For shadowed types, hovering raises the shadow opacity from 0.5 to 0.8; all
                // other types keep the 0 opacity that setStyle gave them.
                if (buttonType == MatButtonType.RAISED ||
                    buttonType == MatButtonType.FAB ||
                    buttonType == MatButtonType.MINI_FAB) {
                    MatButton.this.setShadow(.8f);
                }

                super.mouseEntered(e);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                if (buttonType == MatButtonType.RAISED ||
                    buttonType == MatButtonType.FAB ||
                    buttonType == MatButtonType.MINI_FAB) {
                    // Restores the resting opacity of 0.5 that setStyle gives these types.
                    MatButton.this.setShadow(.5f);
                }

                super.mouseExited(e);
            }
        };
        // Must be created before setStyle runs below, because setStyle calls setShadow.
        this.shadowEffect = new ShadowEffect(Color.BLACK);

        this.add(this.button);

        // The panel is not opaque, so it fills no background over the shadow that paint draws.
        this.setOpaque(false);
        this.setStyle(buttonType, theme);
    }

    public void addActionListener(ActionListener l) {
        this.button.addActionListener(l);
    }

    public int getShadowSize() {
        return this.shadowEffect.getShadowSize();
    }

    public String getText() {
        return this.button.getText();
    }

    public void setText(String text) {
        this.button.setText(text);
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHints(BaseConstants.RENDER_HINTS);

        // The shadow takes the button's current background and border radius, and is drawn before
        // super.paint so the child button lands on top of it.
        this.shadowEffect.paintShadow(g, getWidth(), getHeight(), this.button.getBackground(), this.button.getBorderRadius());

        super.paint(g2);
    }

    public void removeActionListener(ActionListener l) {
        this.button.removeActionListener(l);
    }

    public void setTheme(String theme) {
        // Keeps the type given at construction; only the colors change.
        this.setStyle(this.type, theme);
    }

    /**
     * Every call, including the one from setStyle, sets an empty border of 1, 1, 4, 1 (top, left,
     * bottom, right), which leaves 4 pixels below the button to match shadow size 4. Types with
     * opacity 0 get this border too.
     */
    private void setShadow(float opacity) {
        this.setBorder(BorderFactory.createEmptyBorder(1, 1, 4, 1));
        this.shadowEffect.setShadowOpacity(opacity);
        this.shadowEffect.setShadowSize(4);

        this.repaint();
    }

    /**
     * Builds every key as theme plus a suffix; for example, "primary" reads "primary",
     * "primary.hover", "primary.textColor" and "primary.textColor.hover". An unknown theme gives
     * MatTheme's error color, not an exception, but BASIC and STROKED call theme.equals, so for
     * them the theme must not be null.
     */
    private void setStyle(MatButtonType buttonType, String theme) {
        Color background = MatTheme.getInstance().get(theme);
        Color hoverColor = MatTheme.getInstance().get(theme + ".hover");
        Color textColor = MatTheme.getInstance().get(theme + ".textColor");
        Color borderColor = MatTheme.getInstance().get("border");
        Color rippleColor = MatTheme.getInstance().get(theme + ".textColor.hover");

        // These defaults hold for any type the switch leaves alone: a shadow at half opacity, a
        // 1-pixel border and a radius of 10.
        float opacity = .5f;
        int borderWidth = 1;
        int borderRadius = 10;

        switch (buttonType) {
            case BASIC:
                // Text-only styles use the palette color as the text color, except for the BASIC
                // theme, which keeps baseAlt.textColor. The ripple uses the .hover tint and the
                // background becomes transparent.
                if (!theme.equals(MatButton.BASIC)) {
                    textColor = background;
                }

                rippleColor = MatTheme.getInstance().get(theme + ".hover");
                background = MatTheme.NO_COLOR;
                borderWidth = 0;
                opacity = 0f;
                break;
            case RAISED:
                // Raised buttons use the neutral baseAlt hover tint instead of the palette's own.
                hoverColor = MatTheme.getInstance().get("baseAlt.hover");
                borderWidth = 0;
                break;
            // Same as BASIC, except that it keeps the 1-pixel border in the "border" color.
            case STROKED:
                if (!theme.equals(MatButton.BASIC)) {
                    textColor = background;
                }

                rippleColor = MatTheme.getInstance().get(theme + ".hover");
                background = MatTheme.NO_COLOR;
                opacity = 0f;
                break;
            case FLAT:
                opacity = 0f;
                borderWidth = 0;
                hoverColor = MatTheme.getInstance().get("baseAlt.hover");
                break;
            case ICON:
                opacity = 0f;
                borderWidth = 0;
                break;
            case FAB:
            case MINI_FAB:
                borderWidth = 0;
                hoverColor = MatTheme.getInstance().get("baseAlt.hover");
                break;
        }

        this.button.setBackground(background);
        this.button.setForeground(textColor);
        this.button.setHoverColor(hoverColor);
        // The depressed color is always transparent, whatever the palette's .depressed entry
        // holds.
        this.button.setDepressedColor(MatTheme.NO_COLOR);
        // Each restyle creates a new RippleEffect.
        this.button.setRippleEffect(new RippleEffect(this.button, rippleColor));

        this.button.setBorder(borderColor, borderWidth, borderRadius);
        this.button.setFont(MatTheme.getInstance().getFont("normal"));

        // Applies the chosen opacity with the fixed shadow size of 4 and the border; the hover
        // overrides later move shadowed types between 0.5 and 0.8.
        this.setShadow(opacity);
        this.repaint();
    }
}
