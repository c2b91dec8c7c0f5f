package base.components.border;

import java.awt.Color;
import java.awt.Shape;

import javax.swing.border.AbstractBorder;

/**
 * Create an {@link AbstractDynamicBorder} class similar to {@link Border} but with a manipulatable manner.
 */
public abstract class AbstractDynamicBorder extends AbstractBorder {

    /**
     * Retrieve a shape that is used to clip a component.
     * @return A shape that is used to clip a {@link JComponent}.
     */
    public abstract Shape getBorderClip();

    /**
     * Set the color and thickness of the border.
     * @param newColor The color of the border.
     * @param newWidth The width/thickness of the border.
     * @param newArc The border radius.
     */
    public abstract void setBorder(Color newColor, int newWidth, int newArc);
}
