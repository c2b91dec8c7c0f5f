/*
 * Callback that Animator invokes on every timer tick, before advancing its value.
 */
package base.core.animation;

public interface AnimationListener {
	void onAnimationTick();
}
