package base;

import base.core.PathIcon;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

/**
 * The {@link BaseConstants} class hosts many of the internal and/or colors, various cursors, render hints, and simpler icons.
 */
public class BaseConstants {

    /**
     * The main rendering hints for Base.
     */
    public static final RenderingHints RENDER_HINTS = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    /**
     * The simple hand cursor.
     */
    public static final Cursor HAND_CURSOR = new Cursor(Cursor.HAND_CURSOR);

    /**
     * The simple text cursor.
     */
    public static final Cursor TEXT_CURSOR = new Cursor(Cursor.TEXT_CURSOR);

    /**
     * A transparent color.
     */
    public static final Color CLEAR = new Color(0, 0, 0, 0);

    /**
     * The basic blue color.
     */
    public static final Color BASIC_BLUE = new Color(0x00007bff, false);

    /**
     * A stroke two pixels wide.
     */
    public static final BasicStroke TWO_WIDTH_STROKE = new BasicStroke(2f);

    /**
     * The translucent backdrop color behind dialogs.
     */
    public static final Color DIALOG_BACKDROP = new Color(0, 0, 0, .32f);

    /**
     * Get the simple check shape.
     * @return The simple check shape.
     */
    public static PathIcon getCheckIcon(int width, int height) {
        // Builds an open two-segment tick, a short stroke down to the low point and then a long
        // stroke up to the right, and returns it as a PathIcon of the requested size.
        Path2D p = new Path2D.Double();
        p.moveTo(1.73,12.91);
        p.lineTo(8.1,19.28);
        p.lineTo(22.79,4.59);
        // Starting a fresh subpath at the end point before closePath closes only that empty
        // subpath, so no third edge joins the tip of the tick back to its start.
        p.moveTo(22.79, 4.59);
        p.closePath();
        return new PathIcon(p, width, height);

    }
}
