/*
 * Lays out a labeled form field: a MatFormFieldControl wrapping the given component in the center,
 * and a hint or error label at the bottom. The floating label is painted by this panel itself.
 * Subclasses report focus changes through handleFocusGain and handleFocusLoss, then call
 * setLabelUpFor with the current text. setLabelUp runs an Animator between 1 and 0.75, and paint
 * uses the animator's value to place the label between its resting line and its raised position,
 * which differs for OUTLINE and the other form types. setTheme pulls colors and fonts from
 * MatTheme.
 */
package mat.formfield;

import base.BaseConstants;
import base.core.animation.Animator;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import mat.MatTheme;

public abstract class AbstractMatFormField<C extends JComponent> extends JPanel {

    public static final String PRIMARY = "primary";

    public static final String ACCENT = "accent";

    public static final String WARN = "warn";

    /**
     * The raised label's font size as a fraction of the normal font, and also the animator's lower
     * bound.
     */
    public static final float COLLAPSED_LABEL_SCALE = 0.75f;

    /**
     * paint also uses the top inset of PADDING to place the raised label.
     */
    private static final EmptyBorder PADDING = new EmptyBorder(16, 0, 16, 0);

    private static final EmptyBorder HINT_ERROR_PADDING = new EmptyBorder(0, 16, 0, 16);

    /**
     * Protected so that subclasses can read and listen to the wrapped component.
     */
    protected final C formComponent;

    private final MatFormFieldControl matFormFieldControl;

    /**
     * Starts at 0; paint reads its value only while isAnimating is true.
     */
    private final Animator labelAnimator;

    private final MatFormType matFormType;

    private final JLabel hintErrorLabel;

    /**
     * The target state of the label; while an animation runs, paint uses the animator value
     * instead.
     */
    private boolean isLabelUp;

    private boolean isFocused;

    /**
     * The MatTheme key used for the focused border color and the focused label color.
     */
    private String theme;

    private String hintText;

    private String errorText;

    private String labelText;

    public AbstractMatFormField(C component, MatFormType matFormType, String theme) {
        super(new BorderLayout());
        // Checked after the super call, which must come first; none of the three arguments may be
        // null.
        if (component == null || matFormType == null || theme == null) {
            throw new IllegalArgumentException("AbstractMatFormField parameters must not be null");
        }

        this.formComponent = component;


        this.setOpaque(false);
        this.setBorder(AbstractMatFormField.PADDING);

        this.labelAnimator = new Animator(0);
        // The listener repaints the panel, so paint picks up the animator's new value.
        this.labelAnimator.addListener(this::repaint);
        this.matFormType = matFormType;

        this.hintErrorLabel = new JLabel();
        this.hintErrorLabel.setBorder(AbstractMatFormField.HINT_ERROR_PADDING);
        // The wrapper added below has no constraint, so BorderLayout places it in the center.
        this.add(this.hintErrorLabel, BorderLayout.SOUTH);

        // Adds the form component to the panel.
        this.matFormFieldControl = new MatFormFieldControl(component, matFormType);
        final JPanel wrapper = new JPanel(new BorderLayout());
        wrapper.setOpaque(false);
        wrapper.add(this.matFormFieldControl);
        this.add(wrapper);

        // Called last because setTheme writes to matFormFieldControl and hintErrorLabel, which
        // must already exist.
        this.setTheme(theme);
    }

    /**
     * Only updates the focus state; the label moves when setLabelUpFor is called.
     */
    protected void handleFocusLoss() {
        this.isFocused = false;

        this.matFormFieldControl.handleFocusLoss();
    }

    /**
     * isFocused is read by setLabelUpFor to decide the label position and by paint to pick the
     * label color.
     */
    protected void handleFocusGain() {
        this.isFocused = true;

        this.matFormFieldControl.handleFocusGain();
    }

    protected boolean isLabelUp() {
        return this.isLabelUp;
    }

    /**
     * Puts the label up while the field is focused or holds text, and down otherwise.
     */
    protected void setLabelUpFor(String text) {
        this.setLabelUp(this.isFocused || (text != null && text.length() > 0));
    }

    /**
     * An animation starts only when the state changes. Going up runs from 1 to 0.75, going down
     * runs from 0.75 back to 1, and the step is (1 - 0.75) / 6, about 0.0417.
     */
    protected void setLabelUp(boolean labelUp) {
        if (this.isLabelUp != labelUp) {
            final float start = 1f;
            final float end = AbstractMatFormField.COLLAPSED_LABEL_SCALE;
            final float step = (start - end) / 6.0f;

            // Reads the old state, before it is overwritten below, to choose the direction.
            if (!this.isLabelUp) {
                this.labelAnimator.start(start, end, step);
            } else {
                this.labelAnimator.start(end, start, step);
            }
        }

        this.isLabelUp = labelUp;

        // With no label text, the control's label gap and width are left as they are.
        final boolean hasLabel = this.getLabelText() != null && this.getLabelText().length() > 0;

        if (hasLabel) {
            this.matFormFieldControl.setLeaveSpaceForLabel(labelUp);

            // The width is measured at the raised size; for example, a 16 point font becomes 12
            // point.
            final Font derived = this.getFont().deriveFont(this.getFont().getSize() * COLLAPSED_LABEL_SCALE);
            final float w = this.getFontMetrics(derived).stringWidth(this.labelText);

            this.matFormFieldControl.setLabelWidth(w);
        }
    }

    public String getErrorText() {
        return this.errorText;
    }

    /**
     * While the error text is not null or empty, hintErrorLabel shows it instead of the hint.
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        // A null or empty error falls back to the hint text, which may itself be null.
        this.hintErrorLabel.setText(errorText != null && errorText.length() > 0 ? errorText : this.hintText);
    }

    public C getFormComponent() {
        return formComponent;
    }

    public String getHintText() {
        return this.hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        // Re-runs setErrorText so that the label refreshes; an active error still takes priority
        // over the new hint.
        this.setErrorText(this.errorText);
    }

    public String getLabelText() {
        return this.labelText;
    }

    /**
     * Takes effect on the next paint; the label width and gap are recomputed as in setLabelUp.
     */
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        // Passing the current state starts no animation, but it refreshes the label width and the
        // space left for it.
        this.setLabelUp(this.isLabelUp);
    }

    public MatFormType getMatFormType() {
        return matFormType;
    }

    public String getTheme() {
        return this.theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;

        // The borders and fills use neutral tints; only the focused border follows the theme.
        this.matFormFieldControl.setBorderColor(MatTheme.getInstance().get("altTextColor"));
        this.matFormFieldControl.setBorderFocusedColor(MatTheme.getInstance().get(theme));
        this.matFormFieldControl.setBorderHoverColor(MatTheme.getInstance().get("base"));
        this.matFormFieldControl.setFillBackgroundColor(MatTheme.getInstance().get("base.hover"));
        this.matFormFieldControl.setHoverColor(MatTheme.getInstance().get("baseAlt.focus"));
        this.matFormFieldControl.setFocusedColor(MatTheme.getInstance().get("base.focus"));

        this.hintErrorLabel.setForeground(MatTheme.getInstance().get("normalTextColor"));
        this.setFont(MatTheme.getInstance().getFont("normal"));
        this.hintErrorLabel.setFont(MatTheme.getInstance().getFont("small"));

        this.repaint();
    }

    @Override
    public void paint(Graphics g) {
        // Draws on a copy, so the font and hint changes do not reach super.paint, which receives
        // the original g.
        final Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHints(BaseConstants.RENDER_HINTS);

        // A null label draws nothing, while an empty label is drawn as an empty string.
        if (this.labelText != null) {
            g2.setColor(
                this.isFocused ? MatTheme.getInstance().get(this.theme) :
                    MatTheme.getInstance().get("altTextColor"));

            final Font upFont = this.getFont().deriveFont(this.getFont().getSize() * COLLAPSED_LABEL_SCALE);
            // The resting baseline centers one font height in the area above the hint label and
            // then subtracts the descent. For example, height 80, hint 16, font height 19 and
            // descent 4 give (80 - 16 + 19) / 2 - 4 = 37.5.
            final float labelDefaultY =
                ((this.getHeight() - this.hintErrorLabel.getHeight() +
                    this.getFontMetrics(this.getFont()).getHeight())
                    / 2.0f) - this.getFontMetrics(this.getFont()).getDescent();
            // For example, with a top inset of 16 and a raised font height of 14: 16 + 14 * 1.25 =
            // 33.5.
            final float endFillY =
                AbstractMatFormField.PADDING.getBorderInsets().top +
                    this.getFontMetrics(upFont).getHeight() * 1.25f;
            final float endOutlineY =
                AbstractMatFormField.PADDING.getBorderInsets().top +
                    (this.getFontMetrics(upFont).getHeight() / 2.0f) -
                    this.getFontMetrics(upFont).getLeading();

            // While animating, the label is drawn at the raised size for the whole motion; only
            // its y position changes.
            if (this.labelAnimator.isAnimating()) {
                g2.setFont(upFont);

                final float end = this.matFormType == MatFormType.OUTLINE ?
                    endOutlineY :
                    endFillY;
                // The animator runs between 1 and COLLAPSED_LABEL_SCALE, mapped onto the offset
                // from end: a value of 1 places the label at labelDefaultY and 0.75 at end.
                final float currentY = (labelDefaultY - end) *
                    (this.labelAnimator.getCurrentValueFloat() - COLLAPSED_LABEL_SCALE) / (1 - COLLAPSED_LABEL_SCALE);

                // For example, with labelDefaultY 37.5, end 33.5 and an animator value of 0.875,
                // currentY is 4 * 0.125 / 0.25 = 2, so the label is drawn at 35.5.
                g2.drawString(this.labelText, this.matFormFieldControl.getTextX(), end + currentY);
            } else if (this.isLabelUp()) {
                g2.setFont(upFont);

                if (this.matFormType == MatFormType.OUTLINE) {
                    g2.drawString(this.labelText, this.matFormFieldControl.getTextX(), endOutlineY);
                } else {
                    g2.drawString(this.labelText, this.matFormFieldControl.getTextX(), endFillY);
                }
            } else {
                g2.drawString(
                    this.labelText,
                    this.matFormFieldControl.getTextX(),
                    labelDefaultY);
            }
        }

        // The copy is disposed before super.paint, so the child components are painted with the
        // original graphics, on top of the label.
        g2.dispose();

        super.paint(g);
    }

    /**
     * Prefix and suffix components are passed to the control, which places them.
     */
    public void setPrefix(JComponent c) {
        this.matFormFieldControl.setPrefix(c);
    }

    public void setSuffix(JComponent c) {
        this.matFormFieldControl.setSuffix(c);
    }

}
