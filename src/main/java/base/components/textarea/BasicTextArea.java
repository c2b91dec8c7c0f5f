/*
 * Text area that, while its text is empty, draws a placeholder string in its own colour over the
 * normal painting. Both the string and the colour must be set before anything is drawn. Two of the
 * constructors also replace the border with zero insets.
 */
package base.components.textarea;

import base.BaseConstants;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class BasicTextArea extends JTextArea {
    private String placeHolder;
    private Color placeHolderColor;

    public BasicTextArea(String text) {super(text);}
    public BasicTextArea(int rows, int columns) {
        super(rows, columns);
        setBorder(new EmptyBorder(0, 0, 0, 0));
    }
    public BasicTextArea(String text, int rows, int columns) {
        super(text, rows, columns);
        setBorder(new EmptyBorder(0, 0, 0, 0));
    }

    @Override
    public void paint(Graphics g) {
        // Painting uses a copy so the rendering hints stay off the caller's Graphics; the copy is
        // disposed at the end.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHints(BaseConstants.RENDER_HINTS);
        // The component paints first, so its background does not cover the placeholder.
        super.paint(g2d);

        if (placeHolder != null && placeHolderColor != null) {
            if ((getText() == null || getText().length() == 0)) {
                g2d.setColor(placeHolderColor);
                g2d.setFont(getFont());
                int xOffset = getBorder().getBorderInsets(this).left;
                // The baseline is the top inset plus the font ascent, so the text's top lines up
                // with the inset; with the zero borders it sits at x 0 and y equal to the ascent.
                int yOffset= getBorder().getBorderInsets(this).top + g2d.getFontMetrics().getAscent();
                g2d.drawString(placeHolder, xOffset, yOffset);
            }
        }
        g2d.dispose();
    }

    public String getPlaceHolder() {return placeHolder;}
    /**
     * These setters do not repaint; a change appears at the next paint.
     */
    public void setPlaceHolder(String placeHolder) {this.placeHolder = placeHolder;} 

    public Color getPlaceHolderColor() {return placeHolderColor;}
    public void setPlaceHolderColor(Color placeHolderColor) {this.placeHolderColor = placeHolderColor;}
}
