package unnamed;

/**
 * One frame of an animation, shown by a ViewBinder.
 */
public class AnimationFrame {
}
