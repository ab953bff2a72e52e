// Stand-in for the Fragmentation library's DefaultHorizontalAnimator (not the real library):
// Fragmentation is served by no Maven registry. The stand-in ships no animation resources, so this
// holder asks for no transition animation; pages still get the type they return.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }
}
