package base.components.checkbox;

import base.BaseConstants;
import base.core.PathIcon;
import base.core.animation.Animator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.JCheckBox;

/**
 * A JCheckBox that paints its own rounded box, an animated check, a label on either side and an
 * optional circular aura, all placed from the sizing constants below.
 */
public class BasicCheckbox extends JCheckBox implements MouseListener {

    public final static String LABEL_BEFORE = "before";
    public final static String LABEL_AFTER = "after";

    /**
     * Sizes are in pixels. With the label after the box, the layout from the left is 12 padding,
     * the 16 box, 12 padding and 4 before the text, so the text starts at 44.
     */
    protected final static int boxArc = 3;
    protected final static int selectionBoxWidth = 16;
    protected final static int checkWidth = 14;
    protected final static int boxPadding = 12;
    protected final static int textLeftPadding = 4;
    protected final static int auraDiameter = 40;

    private Animator selectionAnimator;
    private Animator auraAnimator;
    private Animator depressedAuraAnimator;
    private PathIcon checkIcon;

    private boolean isHovering;
    private String labelPosition;
    private Color buttonColor;
    private Color unselectedButtonColor;
    private Color hoverColor;
    private Color disabledColor;
    private Color selectedAuraHoverColor;
    private Color selectedAuraFocusColor;
    private Color selectedAuraDepressedColor;
    private Color unselectedAuraHoverColor;
    private Color unselectedAuraDepressedColor;
    private boolean isDepressed;
    private boolean hideAura;

    public boolean isHideAura() {
        return hideAura;
    }

    public void setHideAura(boolean hideAura) {
        this.hideAura = hideAura;
    }

    public BasicCheckbox() {
        super();
        setUp();
    }

    public BasicCheckbox(Action action) {
        super(action);
        setUp();
    }

    public BasicCheckbox(String text) {
        super(text);
        setUp();
    }

    public BasicCheckbox(String text, boolean selected) {
        super(text, selected);
        setUp();
    }

    /*
     * Maintenance Paint Methods
     * -------------------------------------------------------------------------
     */

    protected void paintBoxAura(Graphics2D g2d) {
        // Only paint an aura if the checkbox is being hovered over, focused, or is depressed, or
        // while the hover aura shrinks after the pointer leaves.
        if (hasFocus() || isHovering || isDepressed || auraAnimator.isAnimating()) {

            // Set the location x, y of the aura.
            int x = 0;
            // The aura is centred on the box. For a 40-high component y is 0. The aura's x starts
            // at 0 while the box's x starts at 12, so both centres fall at 20.
            int y = getHeight() / 2 - auraDiameter / 2;

            // With the label before the box, the aura moves right by the text width plus
            // textLeftPadding, matching the shift in paintBox.
            if (labelPosition.equals(LABEL_BEFORE)) {
                // Get the metrics.
                FontMetrics metrics = g2d.getFontMetrics();

                // Add in text length.
                if (getText() != null && getText().length() > 0) {
                    x += metrics.stringWidth(getText());
                    x += textLeftPadding;
                }
            }

            // Set the aura color.
            if (hasFocus() && isSelected()) {
                g2d.setColor(selectedAuraFocusColor);
            }
            else if (hasFocus() && !isSelected()) {
                g2d.setColor(unselectedAuraDepressedColor);
            }
            else if (isSelected()) {
                g2d.setColor(selectedAuraHoverColor);
            }
            else {
                g2d.setColor(unselectedAuraHoverColor);
            }

            // Paint the aura.
            int aniVal = auraAnimator.getCurrentValueInt();

            // Create a center location for the aura.
            int centerX = x + auraDiameter / 2;
            int centerY = y + auraDiameter / 2;

            // Expand out!
            if (auraAnimator.isAnimating()) {
                // centerX + aniVal / 2 - aniVal equals centerX - aniVal / 2, which keeps the
                // growing circle centred. At aniVal 14 and a centre of 20 the oval starts at 13.
                g2d.fillOval(centerX + aniVal / 2 - aniVal, centerY + aniVal / 2 - aniVal, aniVal, aniVal);
            }
            // Paint the default.
            else {
                g2d.fillOval(x, y, auraDiameter, auraDiameter);
            }

            // Potentially paint the depressed.
            if (isDepressed || depressedAuraAnimator.isAnimating()) {
                // Set the depressed color.
                g2d.setColor(isSelected() ? selectedAuraDepressedColor : unselectedAuraDepressedColor);

                // Paint the aura.
                if (depressedAuraAnimator.isAnimating()) {
                    // The press circle keeps animating after release and is drawn over the hover
                    // or focus aura.
                    aniVal = depressedAuraAnimator.getCurrentValueInt();
                    g2d.fillOval(centerX + aniVal / 2 - aniVal, centerY + aniVal / 2 - aniVal, aniVal, aniVal);
                }
                else {
                    g2d.fillOval(x, y, auraDiameter, auraDiameter);
                }
            }
        }
    }

    protected void paintText(Graphics2D g2) {
        // Set the proper font and text color.
        g2.setFont(getFont());
        g2.setColor(isEnabled() ? getForeground() : disabledColor);

        // Get the location x, y of the text.
        FontMetrics metrics = g2.getFontMetrics();
        int x = 0;
        // Adding half of ascent minus descent to the midline puts the glyphs' visible body in the
        // vertical centre.
        int y = getHeight() / 2 + (metrics.getAscent() - metrics.getDescent()) / 2;

        // Check for text label position.
        if (labelPosition.equals(LABEL_AFTER)) {
            // Add needed padding for check box width and padding.
            x += selectionBoxWidth + boxPadding * 2 + textLeftPadding;
        }

        // Draw the text, if there is any.
        if (getText() != null) {
            g2.drawString(getText(), x, y);
        }
    }

    protected void paintBox(Graphics2D g2) {
        // Choose the proper color.
        if (!isEnabled()) {
            // Disabled takes priority, then selected, then hover. The selected outline uses the
            // same color as the fill, so the two merge.
            g2.setColor(disabledColor);
        }
        else if (isSelected()) {
            g2.setColor(buttonColor);
        }
        else if (isHovering) {
            g2.setColor(hoverColor);
        }
        // Only the box is painted
        else {
            g2.setColor(unselectedButtonColor);
        }

        // Set them stroke!
        g2.setStroke(BaseConstants.TWO_WIDTH_STROKE);

        // Get the location x, y of the box.
        int x = boxPadding;
        // The box is vertically centred, so for a 40-high component y is 12.
        int y = getHeight() / 2 - selectionBoxWidth / 2;

        // Check for text label position.
        if (labelPosition.equals(LABEL_BEFORE)) {
            // Get the metrics.
            FontMetrics metrics = g2.getFontMetrics();

            // Add the width of the text plus the text left padding.
            if (getText() != null && getText().length() > 0) {
                x += metrics.stringWidth(getText());
                x += textLeftPadding;
            }
        }

        // Paint the box.
        g2.drawRoundRect(x, y, selectionBoxWidth, selectionBoxWidth, boxArc, boxArc);
    }

    protected void paintBoxSelected(Graphics2D g2) {
        // Choose the proper color.
        if (buttonColor != null && isEnabled()) {
            g2.setColor(buttonColor);
        }
        else if (disabledColor != null && !isEnabled()){
            g2.setColor(disabledColor);
        }

        // Get the location x, y of the box.
        int x = boxPadding;
        int y = getHeight() / 2 - selectionBoxWidth / 2;

        // Check for text label position.
        if (labelPosition.equals(LABEL_BEFORE)) {
            // Get the metrics.
            FontMetrics metrics = g2.getFontMetrics();

            // Add the width of the text plus the text left padding.
            if (getText() != null && getText().length() > 0) {
                x += metrics.stringWidth(getText());
                x += textLeftPadding;
            }
        }

        // The current clip is saved so the triangular reveal below affects only the check, and it
        // is restored afterwards.
        Shape clip = g2.getClip();

        // Paint the box.
        g2.fillRoundRect(x, y, selectionBoxWidth, selectionBoxWidth, boxArc, boxArc);

        // While animating, the check is clipped to a right triangle at the bottom-left corner
        // whose two legs both equal the animator value, so the check appears along a growing
        // diagonal.
        if (selectionAnimator.isAnimating()) {
            // Create a small little clip to show a growing animation.
            g2.setClip(
                    new Polygon(
                            new int[] {0, selectionAnimator.getCurrentValueInt(), 0},
                            new int[] {getHeight(), getHeight(), getHeight() - selectionAnimator.getCurrentValueInt()},
                            3
                    )
            );
        }

        // Paint the check. The icon paints at its own origin, so it is moved to its bounds here.
        g2.translate(checkIcon.getX(), checkIcon.getY());
        checkIcon.paint(g2);
        g2.translate(-checkIcon.getX(), -checkIcon.getY());

        g2.setClip(clip);
    }

    protected void resize() {
        // Set the default width and height.
        int fontWidth = 0;
        int fontHeight = 0;

        // Without text or a font, only the box and paddings are measured. This can run from
        // setText while the superclass constructor sets the text, before a font is installed.
        if (getText() != null && getFont() != null) {
            fontWidth = getFontMetrics(getFont()).stringWidth(getText());
            fontHeight = getFontMetrics(getFont()).getHeight();
        }

        // For example, text 50 wide gives 16 + 24 + 8 + 50 = 98 wide. The height is 40 unless the
        // font's line height is taller.
        int width = selectionBoxWidth + boxPadding * 2 + textLeftPadding * 2 + fontWidth;
        int height = selectionBoxWidth + boxPadding * 2;

        // Set the new size.
        setPreferredSize(new Dimension(width, Math.max(fontHeight, height)));
    }

    /*
     * Methods to change properties
     * -------------------------------------------------------------------------
     */
    public Color getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(Color buttonColor) {
        this.buttonColor = buttonColor;
        repaint();
    }

    public Color getDisabledColor() {
        return disabledColor;
    }

    public void setDisabledColor(Color disabledColor) {
        this.disabledColor = disabledColor;
    }

    public Color getHoverColor() {
        return hoverColor;
    }

    public void setHoverColor(Color hoverColor) {
        this.hoverColor = hoverColor;
        repaint();
    }

    public String getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(String labelPosition) {
        // Only the two label constants are accepted. Moving the label changes the check's x, so
        // boundCheck follows.
        if (labelPosition == null || (!labelPosition.equals(LABEL_BEFORE) && !labelPosition.equals(LABEL_AFTER))) {
            throw new IllegalArgumentException("Label position must be LABEL_BEFORE or LABEL_AFTER");
        }

        this.labelPosition = labelPosition;
        boundCheck();
        repaint();
    }

    public Color getSelectedAuraDepressedColor() {
        return selectedAuraDepressedColor;
    }

    public void setSelectedAuraDepressedColor(Color selectedAuraDepressedColor) {
        this.selectedAuraDepressedColor = selectedAuraDepressedColor;
    }

    public Color getSelectedAuraFocusColor() {
        return selectedAuraFocusColor;
    }

    public void setSelectedAuraFocusColor(Color selectedAuraFocusColor) {
        this.selectedAuraFocusColor = selectedAuraFocusColor;
    }

    public Color getSelectedAuraHoverColor() {
        return selectedAuraHoverColor;
    }

    public void setSelectedAuraHoverColor(Color selectedAuraHoverColor) {
        this.selectedAuraHoverColor = selectedAuraHoverColor;
    }

    public Color getUnselectedAuraDepressedColor() {
        return unselectedAuraDepressedColor;
    }

    public void setUnselectedAuraDepressedColor(Color unselectedAuraDepressedColor) {
        this.unselectedAuraDepressedColor = unselectedAuraDepressedColor;
    }

    public Color getUnselectedAuraHoverColor() {
        return unselectedAuraHoverColor;
    }

    public void setUnselectedAuraHoverColor(Color unselectedAuraHoverColor) {
        this.unselectedAuraHoverColor = unselectedAuraHoverColor;
    }

    public Color getUnselectedButtonColor() {
        return unselectedButtonColor;
    }

    public void setUnselectedButtonColor(Color unselectedButtonColor) {
        this.unselectedButtonColor = unselectedButtonColor;
        repaint();
    }

    /*
     * Mouse events  and Paint components
     * -------------------------------------------------------------------------
     */

    @Override
    public void mouseClicked(MouseEvent e) {}

    @Override
    public void mouseEntered(MouseEvent e) {
        isHovering = true;

        if (!hasFocus() && isEnabled()) {
            // Hovering grows the aura from 14 to the full 40 pixels and leaving shrinks it back. A
            // focused checkbox keeps its aura, so no animation starts then.
            auraAnimator.start(14, auraDiameter, 4);
        }
        
        repaint();

    }

    @Override
    public void mouseExited(MouseEvent e) {
        isHovering = false;

        if (!hasFocus() && isEnabled()) {
            auraAnimator.start(auraDiameter, 14, 4);
        }

        repaint();
    }

    @Override
    public void mousePressed(MouseEvent e) {
        isDepressed = true;

        if (isEnabled()) {
            // The press circle grows from 14 to 40 regardless of focus.
            depressedAuraAnimator.start(14, auraDiameter, 4);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        isDepressed = false;
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHints(BaseConstants.RENDER_HINTS);

        // Order matters: the filled box and check come first, paintBox draws the outline over
        // them, and the aura is painted last, over the box and text.
        // The filled box is also painted while the check shrinks after deselection.
        if (isSelected() || selectionAnimator.isAnimating()) {
            paintBoxSelected(g2d);
        }

        paintBox(g2d);
        paintText(g2d);

        // If there is no need for aura, don't paint it.
        if (!hideAura) {
            // Paint the box aura.
            paintBoxAura(g2d);
        }

        g2d.dispose();
    }

    /**
     * The check's y depends on the height, so it is repositioned whenever the bounds change.
     */
    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);

        boundCheck();
    }

    /*
     * Other Methods
     * -------------------------------------------------------------------------
     */

    public void setCheckColor(Color checkColor) {
        if (checkIcon == null) {
            return;
        }

        checkIcon.setIconColor(checkColor);
        repaint();
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        resize();
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        resize();
    }

    private void boundCheck() {
        // setUp calls setLabelPosition before the check icon exists, and setBounds may run earlier
        // still, so a missing icon is skipped.
        if (checkIcon == null) {
            return;
        }

        // Center the check inside the box.
        int checkX = boxPadding + (selectionBoxWidth - checkWidth) / 2;

        // Find X by adding to the text width.
        if (labelPosition.equals(LABEL_BEFORE)) {
            // Only do this if the length of the text is greater than 0 and not null
            checkX += (getText() != null && getText().length() > 0) ? (getFontMetrics(getFont()).stringWidth(getText()) + textLeftPadding) : 0;
        }

        // checkY matches the top of the box, and the check is then placed one pixel lower.
        int checkY = getHeight() / 2 - selectionBoxWidth / 2;
        checkIcon.setBounds(checkX, checkY + 1, checkWidth, checkWidth);
    }

    private void setUp() {
        auraAnimator = new Animator();
        auraAnimator.addListener(this::repaint); // Pass repaint method to the animator

        depressedAuraAnimator = new Animator();
        depressedAuraAnimator.addListener(this::repaint); // Pass repaint method to the animator

        selectionAnimator = new Animator();
        selectionAnimator.addListener(this::repaint);

        // Selecting reveals the check by growing the clip triangle from 0 to the component width.
        // Deselecting runs it back to 0.
        addItemListener(event -> {
            if (isSelected()) {
                selectionAnimator.start(0, getWidth(), 8);
            }
            else {
                selectionAnimator.start(getWidth(), 0, 8);
            }
        });

        setFocusPainted(false);
        setOpaque(false);

        addMouseListener(this);

        setCursor(BaseConstants.HAND_CURSOR);

        setButtonColor(BaseConstants.BASIC_BLUE);
        setHoverColor(Color.BLACK);

        setUnselectedButtonColor(Color.GRAY);

        setDisabledColor(Color.LIGHT_GRAY);

        // This runs before checkIcon exists, so its boundCheck returns early. The check is
        // positioned later by setBounds or setLabelPosition.
        setLabelPosition(LABEL_AFTER);

        checkIcon = BaseConstants.getCheckIcon(checkWidth, checkWidth);
        checkIcon.setIconColor(Color.WHITE);

        resize();

        // All aura colors default to fully transparent, so the aura is painted but stays invisible
        // until these are changed.
        setSelectedAuraDepressedColor(BaseConstants.CLEAR);
        setSelectedAuraFocusColor(BaseConstants.CLEAR);
        setSelectedAuraHoverColor(BaseConstants.CLEAR);

        setUnselectedAuraDepressedColor(BaseConstants.CLEAR);
        setUnselectedAuraHoverColor(BaseConstants.CLEAR);
    }
}
