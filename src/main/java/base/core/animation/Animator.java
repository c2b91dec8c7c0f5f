package base.core.animation;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * A simple animation helper.
 */
public class Animator {
	/**
	 * Tick period in milliseconds, about 66 ticks per second.
	 */
	private static final int DEFAULT_TICK = 15;
	
	private final Timer timer;
	private final List<AnimationListener> listeners = new ArrayList<>();
	
	private double step;
	private double startValue;
	private double endValue;
	private double currentValue;
	private AnimationType currentType;
	
	public Animator() {
		this(DEFAULT_TICK);
	}
	
	public Animator(int tickSpeed) {
		timer = new Timer(tickSpeed, e -> {
			// Listeners see the value before this tick's step is added. It can overshoot the end
			// by up to one step.
			listeners.forEach(AnimationListener::onAnimationTick);
			if(isFinished()) {
				finishAnimation();
			} else {
				approachEnd();
			}
		});
	}
	
	public void addListener(AnimationListener listener) {
		listeners.add(listener);
	}
	
	public double getCurrentValueDouble() {
		return currentValue;
	}
	
	public float getCurrentValueFloat() {
		return (float) currentValue;
	}
	
	public int getCurrentValueInt() {
		return (int) currentValue;
	}
	
	public boolean isAnimating() {
		return timer.isRunning();
	}

	public void removeAllListeners() {
		listeners.clear();
	}
	
	public void removeListener(AnimationListener listener) {
		listeners.remove(listener);
	}
	

	/**
	 * Replaces any running animation and restarts from startValue. A zero step throws, and by then
	 * the old timer is already stopped.
	 */
	public void start(double startValue, double endValue, double step, AnimationType animationType) {
		if(timer.isRunning()) {
			stop();
		}
		
		set(startValue, endValue, step, animationType);
		timer.start();
		
	}
	
	/**
	 * A one time animation, i.e. it will stop once it reaches the endValue.
	 */
	public void start(double startValue, double endValue, double step) {
		start(startValue, endValue, step, AnimationType.ONE_TIME);
	}
	
	public void stop() {
		timer.stop();
	}
	
	private void approachEnd() {
		if(isChangePositive()) {
			currentValue += step;
		} else {
			currentValue -= step;
		}
	}
	
	private void finishAnimation() {
		switch(currentType) {
		case ONE_TIME:
			this.stop();
			break;
		case REPEATING:
			set(startValue, endValue, step, currentType);
			break;
		case REPEATING_CYCLIC:
			// The swap makes the next pass run back toward the old start.
			double temp = startValue;
		 	startValue = endValue;
		 	endValue = temp;
			set(startValue, endValue, step, currentType);
			break;
		case LOOP_AT_END:
			set(endValue, endValue, step, currentType);
			break;
		}
		
	}
	
	/**
	 * Equal start and end count as a decreasing change.
	 */
	private boolean isChangePositive() {
		return endValue - startValue > 0;
	}
	
	/**
	 * The comparisons are inclusive, so an overshoot also ends the pass.
	 */
	private boolean isFinished() {
		if(isChangePositive()) {
			return currentValue >= endValue;
		}
		return currentValue <= endValue;
	}
	
	/**
	 * 
	 * @param startValue the starting value for the animation.
	 * @param endValue the target end value for the animation.
	 * @param step the amount to increase/decrease the values in each tick. Must be non-zero. A negative step size
	 * will be flipped to be positive.
	 * @param type the type of animation to use.
	 */
	private void set(double startValue, double endValue, double step, AnimationType type) {
		// A zero step would never move the value toward the end.
		if(step == 0) {
			throw new IllegalArgumentException("Step cannot be 0");
		}
		
		this.step = Math.abs(step);
		this.startValue = startValue;
		this.endValue = endValue;
		this.currentType = type;
		this.currentValue = startValue;
	}
	
}
