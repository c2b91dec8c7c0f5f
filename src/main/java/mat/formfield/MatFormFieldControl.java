package mat.formfield;

import base.BaseConstants;
import base.core.animation.Animator;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Swing Component to visualize different form field types.
 * Do not instantiate this class directly and use the different
 * Mat*Field classes.
 * <p>
 * This class is package-private.
 */
final class MatFormFieldControl extends JPanel implements MouseListener {
	
	/**
	 * Horizontal inset around the wrapped component; its left value is part of the x returned by
	 * getTextX.
	 */
	private static final Insets COMPONENT_CONTAINER_PADDING = new Insets(0, 4, 0, 4);
	/**
	 * Padding for FILL and BASIC: 20 on top, 10 below, 12 on each side unless a prefix or suffix
	 * takes that side.
	 */
	private static final Insets FILL_PADDING = new Insets(20, 12, 10, 12);
	private static final Insets OUTLINE_PADDING = new Insets(16, 12, 16, 12);
	
	/**
	 * Stroke widths also set how far the outline is inset and how thick the underline is drawn.
	 */
	private final BasicStroke BORDER_STROKE = new BasicStroke(1);
	private final BasicStroke FOCUS_BORDER_STROKE = new BasicStroke(2);
	private final int AREA_RADIUS = 8;
	private final JComponent component;
	private final Animator fillLineAnimator;
	
	private Area fillArea, outLineArea;
	private MatFormType type;
	
	private JComponent prefix, suffix;
	
	private boolean leaveSpaceForLabel;
	private boolean isHovering, isControlFocused;
	
	private float labelWidth;
	
	private Color borderColor;
	private Color borderHoverColor;
	private Color borderFocusedColor;
	private Color fillBackgroundColor;
	private Color hoverColor;
	private Color focusedColor;
	
	/**
	 * Default constructor. This expects you input component to not have an internal border.
	 *
	 * @param component the actual component for the form field
	 * @param type * the type of field to show.
	 *             If the type is fill or basic the component needs to have at least the height of
	 *             {@link #FILL_PADDING} for optimal results
	 *             If type is an outline type the component needs to have at least the height of
	 *             {@link #OUTLINE_PADDING}
	 */
	public MatFormFieldControl(JComponent component, MatFormType type) {
		// Fails fast, because the component is wrapped, listened to and focused throughout.
		if (component == null) {
			throw new IllegalArgumentException("component cannot be null");
		}
		
		this.component = component;
		fillLineAnimator = new Animator();
		fillLineAnimator.addListener(this::repaint);
		this.component.addMouseListener(this);
		// setType installs the padding border before anything reads it; getTextX needs a non-null
		// border.
		setType(type);
		setOpaque(false);
		setLayout(new BorderLayout());
		// Registered on both this panel and the component, so a press on the padding also focuses
		// the component.
		addMouseListener(this);
		
		JPanel componentWrapper = new JPanel(new BorderLayout());
		componentWrapper.setBorder(new EmptyBorder(COMPONENT_CONTAINER_PADDING));
		componentWrapper.setOpaque(false);
		componentWrapper.add(component);
		add(componentWrapper);
	}
	
	/**
	 * @return the borderColor
	 */
	public Color getBorderColor() {
		return borderColor;
	}
	
	/**
	 * @param borderColor the new value for borderColor
	 */
	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}
	
	/**
	 * @return the borderFocusedColor
	 */
	public Color getBorderFocusedColor() {
		return borderFocusedColor;
	}
	
	/**
	 * @param borderFocusedColor the new value for borderFocusedColor
	 */
	public void setBorderFocusedColor(Color borderFocusedColor) {
		this.borderFocusedColor = borderFocusedColor;
	}
	
	/**
	 * @return the borderHoverColor
	 */
	public Color getBorderHoverColor() {
		return borderHoverColor;
	}
	
	/**
	 * @param borderHoverColor the new value for borderHoverColor
	 */
	public void setBorderHoverColor(Color borderHoverColor) {
		this.borderHoverColor = borderHoverColor;
	}
	
	/**
	 * @return the component
	 */
	public JComponent getComponent() {
		return component;
	}
	
	/**
	 * @return the fillBackgroundColor
	 */
	public Color getFillBackgroundColor() {
		return fillBackgroundColor;
	}
	
	/**
	 * @param fillBackgroundColor the new value for fillBackgroundColor
	 */
	public void setFillBackgroundColor(Color fillBackgroundColor) {
		this.fillBackgroundColor = fillBackgroundColor;
	}
	
	/**
	 * @return the focusedColor
	 */
	public Color getFocusedColor() {
		return focusedColor;
	}
	
	/**
	 * @param focusedColor the new value for focusedColor
	 */
	public void setFocusedColor(Color focusedColor) {
		this.focusedColor = focusedColor;
	}
	
	/**
	 * @return the hoverColor
	 */
	public Color getHoverColor() {
		return hoverColor;
	}
	
	/**
	 * @param hoverColor the new value for hoverColor
	 */
	public void setHoverColor(Color hoverColor) {
		this.hoverColor = hoverColor;
	}
	
	/**
	 * @return the prefix
	 */
	public JComponent getPrefix() {
		return prefix;
	}
	
	/**
	 * @param newPrefix the new value for prefix
	 */
	public void setPrefix(JComponent newPrefix) {
		// The old prefix is removed even when the new one is null, so null clears the WEST slot.
		if (prefix != null) {
			remove(prefix);
		}
		prefix = newPrefix;
		// Runs before the null check so that removing a prefix also restores the left padding.
		resetPadding();
		if (prefix == null) {
			return;
		}
		add(prefix, BorderLayout.WEST);
	}
	
	/**
	 * @return the suffix
	 */
	public JComponent getSuffix() {
		return suffix;
	}
	
	/**
	 * @param newSuffix the new value for suffix
	 */
	public void setSuffix(JComponent newSuffix) {
		// Same as setPrefix, on the EAST slot.
		if (suffix != null) {
			remove(suffix);
		}
		suffix = newSuffix;
		resetPadding();
		if (suffix == null) {
			return;
		}
		add(suffix, BorderLayout.EAST);
	}
	
	/**
	 * @return the position x where the text of the component starts
	 */
	public float getTextX() {
		int prefixSize = 0;
		if (prefix != null) {
			prefixSize = prefix.getWidth();
		}
		// With no prefix and no border change: 0 + 4 + 12 = 16 for every type.
		return prefixSize + COMPONENT_CONTAINER_PADDING.left + getBorder().getBorderInsets(this).left;
	}
	
	/**
	 * @return the type of this control
	 */
	public MatFormType getType() {
		return type;
	}
	
	/**
	 * @param type the new value for type
	 */
	public void setType(MatFormType type) {
		// Null falls back to BASIC, so paint never reaches its default branch.
		this.type = type != null ? type : MatFormType.BASIC;
		resetPadding();
	}
	
	public void handleFocusGain() {
		isControlFocused = true;
		// The outline stroke width depends on focus, so the areas are rebuilt here.
		boundAreas(getX(), getY(), getWidth(), getHeight());
		// Only the underline types animate; the line grows from the middle in paintBasic.
		if (type == MatFormType.BASIC || type == MatFormType.FILL) {
			// A width of 240 passes 20 as both start value and step.
			double step = getWidth() / 12d;
			fillLineAnimator.start(step, getWidth(), step);
		}
		repaint();
	}
	
	public void handleFocusLoss() {
		isControlFocused = false;
		boundAreas(getX(), getY(), getWidth(), getHeight());
		repaint();
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
	
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {
		isHovering = true;
		repaint();
	}
	
	@Override
	public void mouseExited(MouseEvent e) {
		isHovering = false;
		repaint();
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		// Pressing anywhere on the control moves focus to the inner component.
		component.grabFocus();
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
	
	}
	
	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHints(BaseConstants.RENDER_HINTS);
		g2.setClip(null);
		// Decorations are painted before super.paint so that the children draw over them.
		switch (type) {
			case FILL:
				// FILL draws the background first and then the underline on top of it.
				paintFill(g2);
				paintBasic(g2);
				break;
			case BASIC:
				paintBasic(g2);
				break;
			case OUTLINE:
				paintOutline(g2);
				break;
			default:
				throw new IllegalStateException("Unexpected value: " + type);
		}
		super.paint(g2);
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		// Areas are rebuilt before the bounds change, so paint uses shapes that match the new
		// size.
		boundAreas(x, y, width, height);
		super.setBounds(x, y, width, height);
	}
	
	/**
	 * @param width the new value for labelWidth
	 */
	public void setLabelWidth(float width) {
		labelWidth = width;
		// The label gap is cut in boundAreas, so the areas follow the new width at once.
		boundAreas(getX(), getY(), getWidth(), getHeight());
		repaint();
	}
	
	/**
	 * @param leaveSpaceForLabel the new value for leaveSpaceForLabel
	 */
	public void setLeaveSpaceForLabel(boolean leaveSpaceForLabel) {
		this.leaveSpaceForLabel = leaveSpaceForLabel;
	}
	
	private void boundAreas(int x, int y, int width, int height) {
		BasicStroke currentStroke = isControlFocused ? FOCUS_BORDER_STROKE : BORDER_STROKE;
		float offset = currentStroke.getLineWidth();
		// Inset by the stroke width so the stroke, centred on this path, stays inside the bounds.
		// The areas are in this control's own coordinates, as paint uses them.
		Shape outlineShape = new RoundRectangle2D.Double(offset, offset, width - offset * 2F, height - offset * 2F, AREA_RADIUS, AREA_RADIUS);
		outLineArea = new Area(currentStroke.createStrokedShape(outlineShape));
		if (leaveSpaceForLabel) {
			float left = getTextX();
			float labelPadding = 4F;
			// Cuts a gap in the top edge for the label. It runs 4 before the text x and 4 past the
			// label width, and it is 4 stroke widths tall so it cuts fully through the line.
			outLineArea.subtract(new Area(new Rectangle2D.Float(left - labelPadding, 0F, labelWidth + labelPadding * 2F, offset * 4F)));
		}
		fillArea = new Area(new RoundRectangle2D.Double(0, 0, width, height, AREA_RADIUS, AREA_RADIUS));
		// Squares off the lower corners, leaving only the top corners rounded.
		fillArea.add(new Area(new Rectangle2D.Double(0, height / 2d, width, height / 2d)));
	}
	
	private void paintBasic(Graphics2D g2) {
		g2.setColor(isHovering ? borderHoverColor : borderColor);
		int heightOffset = (int) BORDER_STROKE.getLineWidth();
		// The 1-pixel base line is always drawn. When focused, the 2-pixel line is drawn over it.
		g2.fillRect(0, getHeight() - heightOffset, getWidth(), heightOffset);
		if (isControlFocused) {
			heightOffset = (int) FOCUS_BORDER_STROKE.getLineWidth();
			g2.setColor(borderFocusedColor);
			if (fillLineAnimator.isAnimating()) {
				//paint line fill animating
				int fillLength = fillLineAnimator.getCurrentValueInt();
				// The line is centred: width 240 and fillLength 100 give x = 120 - 50 = 70.
				g2.fillRect(getWidth() / 2 - fillLength / 2, getHeight() - heightOffset, fillLength, heightOffset);
			} else {
				//full fill
				g2.fillRect(0, getHeight() - heightOffset, getWidth(), heightOffset);
			}
		}
	}
	
	private void paintFill(Graphics2D g2) {
		if (isControlFocused) {
			g2.setColor(focusedColor);
		} else if (isHovering) {
			g2.setColor(hoverColor);
		} else {
			g2.setColor(fillBackgroundColor);
		}
		g2.fill(fillArea);
	}
	
	private void paintOutline(Graphics2D g2) {
		if (isControlFocused) {
			g2.setColor(borderFocusedColor);
		} else if (isHovering) {
			g2.setColor(borderHoverColor);
		} else {
			g2.setColor(borderColor);
		}
		g2.fill(outLineArea);
	}
	
	private void resetPadding() {
		int left, right, top, bottom;
		if (type == MatFormType.OUTLINE) {
			left = OUTLINE_PADDING.left;
			right = OUTLINE_PADDING.right;
			top = OUTLINE_PADDING.top;
			bottom = OUTLINE_PADDING.bottom;
		} else {
			left = FILL_PADDING.left;
			right = FILL_PADDING.right;
			top = FILL_PADDING.top;
			bottom = FILL_PADDING.bottom;
		}
		// The prefix or suffix sits flush with the edge. With OUTLINE and a prefix, the border
		// becomes (16, 0, 16, 12).
		if (prefix != null) {
			left = 0;
		}
		if (suffix != null) {
			right = 0;
		}
		setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
	}
	
}
