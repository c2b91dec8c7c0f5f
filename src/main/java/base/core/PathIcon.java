/*
 * Component that draws an outline path scaled to fit its size, keeping the path's proportions. The
 * constructor and every setBounds call go through scaleIcon. scaleIcon rebuilds a scaled copy of
 * the original path only when the requested size differs from the last one it scaled to. paint
 * then strokes that copy with the current colour and stroke width.
 */
package base.core;

import base.BaseConstants;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

import javax.swing.JComponent;

public class PathIcon extends JComponent {
    private final Path2D originalPath;
    private Path2D scaledPath;
    private Color iconColor;
    private BasicStroke iconStroke;
    private int currentScaledWidth, currentScaledHeight;

    public PathIcon(Path2D path, int width, int height) {
        this.originalPath = path;
        setPreferredSize(new Dimension(width, height));
        setIconColor(Color.BLACK);
        // Must run before scaleIcon, which reads the stroke width to leave room for the line.
        setIconStroke(2);
        
        scaleIcon(width, height);
    }
    
    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHints(BaseConstants.RENDER_HINTS);
        
        g2.setColor(Color.red);            

        if (iconColor != null) g2.setColor(iconColor);
        if (iconStroke != null) g2.setStroke(iconStroke);
        // Nothing is drawn until a path has been scaled.
        if (scaledPath != null) g2.draw(scaledPath);

        super.paint(g2);
        g2.dispose();
    }
    
    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Rescaling before the bounds change means the next paint already sees a path fitted to
        // the new size.
        scaleIcon(width, height);
        super.setBounds(x, y, width, height);
    }
    
    public void setIconColor(Color iconColor) {
        this.iconColor = iconColor;
        repaint();
    }
    
    public void setIconStroke(int stroke) {
        this.iconStroke = new BasicStroke(stroke);
        repaint();
    }
    
    private void scaleIcon(int width, int height) {
        // Skips the work when there is no path or when the size is unchanged since the last scale.
        if (originalPath == null || (currentScaledWidth == width && currentScaledHeight == height)) return;

        int oldWidth = originalPath.getBounds().width, oldHeight = originalPath.getBounds().height;
        Path2D transformedPath = new Path2D.Float();
        PathIterator iterator = originalPath.getPathIterator(null);
    
        // A single factor for both axes keeps proportions, and the stroke width is subtracted so
        // the line fits. With a 24 by 24 area, stroke 2 and path bounds of 100 by 50, the factor
        // is min(22/100, 22/50) = 0.22.
        float factor = Math.min((width - iconStroke.getLineWidth()) / oldWidth, (height - iconStroke.getLineWidth()) / oldHeight);
    
        float[] args = new float[6];
    
        while (!iterator.isDone()) {
            // Each coordinate is multiplied by the factor, scaling about the origin, so the path's
            // offset from (0, 0) is scaled too.
            int type = iterator.currentSegment(args);
    
            if (type == PathIterator.SEG_MOVETO) {
                transformedPath.moveTo(args[0] * factor, args[1] * factor);
            } else if (type == PathIterator.SEG_LINETO) {
                transformedPath.lineTo(args[0] * factor, args[1] * factor);
            } else if (type == PathIterator.SEG_QUADTO) {
                transformedPath.quadTo(args[0] * factor, args[1] * factor, args[2] * factor, args[3] * factor);
            } else if (type == PathIterator.SEG_CUBICTO) {
                transformedPath.curveTo(args[0] * factor, args[1] * factor, args[2] * factor, args[3] * factor, args[4] * factor, args[5] * factor);
            } else if (type == PathIterator.SEG_CLOSE) {
                transformedPath.closePath();
            }
            iterator.next();
        }
    
        this.scaledPath = transformedPath;
        repaint();
        currentScaledWidth = width;
        currentScaledHeight = height;
    }
}
