/*
 * Builds one row of a MatList as a transparent panel, with the value's text on the left and,
 * depending on the list type, a radio button, checkbox or custom component on the right. The
 * constructor picks padding, cursor and hover, focus and ripple colours from MatTheme keys based
 * on the list type and theme. Mouse events set a hover flag and start or cancel a ripple, and
 * paint fills the background with the focus or hover colour before drawing the children.
 */
package mat.list;

import base.BaseConstants;
import base.core.ripple.RippleEffect;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import mat.MatTheme;
import mat.checkbox.MatCheckbox;
import mat.radiobutton.MatRadioButton;

public class MatListItem<E> extends JPanel implements MouseListener {

    /**
     * Plain rows get this padding on all four sides, while selectable rows get it only on the
     * left.
     */
    private static final int PADDING = 16;

    private JLabel content;
    private Color hoverColor;
    private Color focusColor;
    private boolean isHovering;
    private final boolean isFocusing;
    private final RippleEffect rippleEffect;

    public MatListItem(E value, String theme, boolean isSelected, boolean hasFocus, int listType, JComponent customSelectionComponent) {
        super(new BorderLayout());

        setOpaque(false);
        addMouseListener(this);
        isFocusing = hasFocus;

        // For LIST_BASIC this stays null, and hoverColor and focusColor are never set, so paint
        // skips both fills.
        Color rippleColor = null;
        if (listType != MatList.LIST_BASIC) {
            setBorder(new EmptyBorder(0, PADDING, 0, 0));
            hoverColor = MatTheme.getInstance().get("baseAlt.hover");
            focusColor = MatTheme.getInstance().get("base.hover");
            rippleColor = MatTheme.getInstance().get("baseAlt.focus");
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else {
            setBorder(new EmptyBorder(PADDING, PADDING, PADDING, PADDING));
        }

        // The control mirrors the JList selection state passed in; its aura is hidden so only the
        // row's own fill shows.
        if (listType == MatList.LIST_SINGLE_SELECTION) {
            MatRadioButton radioButton = new MatRadioButton(theme, "", isSelected);
            radioButton.setHideAura(true);
            add(radioButton, BorderLayout.EAST);
        } else if (listType == MatList.LIST_MULTIPLE_SELECTION) {
            MatCheckbox checkbox = new MatCheckbox(theme, "", isSelected);
            checkbox.setHideAura(true);
            add(checkbox, BorderLayout.EAST);
        } else if (listType == MatList.LIST_SINGLE_SELECTION_CUSTOM) {
            // Because a Swing component can have only one parent, adding the same custom instance
            // moves it into whichever selected item was built most recently.
            if (customSelectionComponent != null && isSelected) {
                add(customSelectionComponent, BorderLayout.EAST);
            }
        }

        // Custom lists replace the base colours chosen above with theme-prefixed keys, e.g. theme
        // "accent" reads "accent.hover" and "accent.focus".
        if (listType == MatList.LIST_SINGLE_SELECTION_CUSTOM) {
            hoverColor = MatTheme.getInstance().get(theme + ".hover");
            focusColor = MatTheme.getInstance().get(theme + ".focus");
            rippleColor = MatTheme.getInstance().get(theme + ".focus");
        }
        rippleEffect = new RippleEffect(this, rippleColor);

        // Uses the value's toString for the label; a null value throws NullPointerException here.
        content = new JLabel(value.toString());
        add(content, BorderLayout.WEST);

    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {
        isHovering = true;
    }

    @Override
    public void mouseExited(MouseEvent e) {
        isHovering = false;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        System.out.println("pressed");
        // The ripple starts at the press point in this item's coordinates, and mouseReleased
        // cancels it.
        rippleEffect.triggerRipple(e.getX(), e.getY(), true);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        rippleEffect.cancelRipple();
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHints(BaseConstants.RENDER_HINTS);

        // Focus takes priority over hover, and the fill is drawn before super.paint so the label
        // and control appear on top of it.
        if (isFocusing && focusColor != null) {
            g2.setColor(focusColor);
            g2.fillRect(0, 0, getWidth(), getHeight());
        } else if (isHovering && hoverColor != null) {
            g2.setColor(hoverColor);
            g2.fillRect(0, 0, getWidth(), getHeight());
        }

        super.paint(g2);
    }
}
