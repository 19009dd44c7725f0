/*
 * Single-method callback interface whose implementers are handed an AnimationFrame on each update.
 */
package unnamed;

public interface AnimationUpdateListener {
    void onAnimationUpdate(AnimationFrame animationFrame);
}
