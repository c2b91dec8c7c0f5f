package base.core.ripple;

import base.core.animation.Animator;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * An expanding circle animation for a component. The owner must call paintRipple from its own
 * painting.
 */
public class RippleEffect {
	private static final double RIPPLE_DIVISOR = 12;
	
	private final Animator animator;
	private final JComponent component;
	
	private boolean holding;
	private Color rippleColor;
	private int centerX, centerY;
	
	public RippleEffect(JComponent component, Color rippleColor) {
		this.component = component;
		this.rippleColor = rippleColor;

		this.animator = new Animator();

		// Repaints on every tick so the growing circle is redrawn.
		animator.addListener(component::repaint);
	}

	public Color getRippleColor() {
		return rippleColor;
	}

	public void setRippleColor(Color rippleColor) {
		this.rippleColor = rippleColor;
	}

	public void paintRipple(Graphics2D g2) {
		// A held ripple stays drawn after the one-time animation has stopped.
		if(animator.isAnimating() || holding) {
			g2.setColor(rippleColor);
			// Centers the circle on the trigger point. For value 40 the oval starts at centerX -
			// 20 and is 40 wide.
			g2.fillOval(centerX + animator.getCurrentValueInt() / 2 - animator.getCurrentValueInt(), centerY + animator.getCurrentValueInt() / 2 - animator.getCurrentValueInt(),
					animator.getCurrentValueInt(), animator.getCurrentValueInt());
		}		
	}
	
	/**
	 * 
	 * @param x the x position to start the ripple
	 * @param y the y position to start the ripple
	 * @param holdUntilCanceled whether or not the circle should stay inflated until {@code cancelRipple} is called,
	 * useful for toggleable buttons.
	 * 
	 */
	public void triggerRipple(int x, int y, boolean holdUntilCanceled) {
		// New triggers are ignored while a ripple is held, until cancelRipple.
		if(holding) {
			return;
		}
		this.holding = holdUntilCanceled;
		this.centerX = x;
		this.centerY = y;
		// The diameter grows to four times the larger side. Example: 100x50 gives 400, a step of
		// about 33.3 and 12 ticks.
		double maxValue = Math.max(component.getWidth(), component.getHeight()) * 4;
		double step = maxValue / RIPPLE_DIVISOR;
		
		// A zero-sized component would give step 0, which Animator rejects.
		if(step < 1) {
			step = 1;
		}
		animator.start(0, maxValue, step);
	}
	
	/**
	 * Only releases the hold. The circle disappears at the next repaint once the animation has
	 * stopped.
	 */
	public void cancelRipple() {
		this.holding= false;
	}
}
