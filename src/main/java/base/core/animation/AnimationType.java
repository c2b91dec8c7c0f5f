package base.core.animation;

/**
 * Selects what Animator does once the current value reaches or passes the end value.
 */
public enum AnimationType {
	/**
	 * The animation will play until the end value is reached, then the timer will stop.
	 */
	ONE_TIME,	
	
	/**
	 * The animation will continuously play from the starting value to the end value. If
	 * the end value is smaller than the starting value, the ticks will count down instead of up.
	 */
	REPEATING,
	
	/**
	 * The animation will play from the starting value to the end value, then play from the end value back to the start
	 * value.
	 */
	REPEATING_CYCLIC,
	
	/**
	 * The animation will move progressively towards the end value until it reaches it, then it will stay
	 * at that value, listeners are refreshed on every tick.
	 */
	LOOP_AT_END
}
